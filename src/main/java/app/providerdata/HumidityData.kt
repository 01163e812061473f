/*
 * Single-value humidity reading whose magnitude returns the stored number unchanged.
 */
package app.providerdata

class HumidityData(value: Double = 0.0) : ScalarData(value)
