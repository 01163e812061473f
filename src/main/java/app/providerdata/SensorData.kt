/*
 * Base for sensor readings stored in a DoubleArray. Equality requires the same concrete class and
 * element-wise equal values. hashCode combines contents, magnitude and size, so equal readings
 * hash alike.
 */
package app.providerdata

abstract class SensorData(val values: DoubleArray) {

    abstract fun magnitude(): Double
    private val size = values.size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SensorData

        if (!values.contentEquals(other.values)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = values.contentHashCode()
        result = 31 * result + magnitude().hashCode()
        result = 31 * result + size
        return result
    }
}
