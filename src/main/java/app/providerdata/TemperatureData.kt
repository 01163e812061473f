/*
 * Single-value temperature reading whose magnitude returns the stored number unchanged.
 */
package app.providerdata

class TemperatureData(value: Double = 0.0) : ScalarData(value)
