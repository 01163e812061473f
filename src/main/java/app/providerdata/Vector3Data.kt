/*
 * Three-axis reading whose magnitude is the Euclidean length, so (3, 4, 0) gives 5.
 */
package app.providerdata

import kotlin.math.sqrt

open class Vector3Data(x: Double, y: Double, z: Double) : SensorData(doubleArrayOf(x, y, z)) {
    fun x() = values[0]
    fun y() = values[1]
    fun z() = values[2]

    override fun magnitude(): Double {
        return sqrt(x() * x() + y() * y() + z() * z())
    }
}
