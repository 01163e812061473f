/*
 * Holds three orientation values, and magnitude returns the private cachedMagnitude field,
 * initialised to 0.0.
 */
package app.providerdata

class OrientationData(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0) :
    SensorData(doubleArrayOf(x, y, z)) {
    private var cachedMagnitude = 0.0

    fun x() = values[0]

    override fun magnitude(): Double {
        return cachedMagnitude
    }
}
