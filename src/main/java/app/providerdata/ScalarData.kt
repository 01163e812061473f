package app.providerdata

/// Type of sensors whose result is literally a number (for example, pH level).
open class ScalarData(value: Double = 0.0) : SensorData(doubleArrayOf(value)) {

    /**
     * The magnitude is the raw value, so it keeps its sign.
     */
    override fun magnitude(): Double {
        return values[0]
    }

}
