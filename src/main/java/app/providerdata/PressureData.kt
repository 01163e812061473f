/*
 * Single-value pressure reading whose magnitude returns the stored number unchanged.
 */
package app.providerdata

class PressureData(value: Double = 0.0) : ScalarData(value)
