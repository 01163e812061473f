/*
 * Single-value proximity reading whose magnitude returns the stored number unchanged.
 */
package app.providerdata

class ProximityData(value: Double = 0.0) : ScalarData(value)
