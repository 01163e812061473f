/*
 * Three-axis gyroscope reading stored as x, y, z with Euclidean magnitude.
 */
package app.providerdata

class GyroscopeData(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0) : Vector3Data(x, y, z)
