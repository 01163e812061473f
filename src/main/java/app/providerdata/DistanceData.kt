/*
 * Single-value distance reading whose magnitude is the stored value itself.
 */
package app.providerdata

class DistanceData(value: Double = 0.0) : ScalarData(value)
