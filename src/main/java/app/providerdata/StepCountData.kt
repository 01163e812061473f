/*
 * Single-value step count reading whose magnitude returns the stored count unchanged.
 */
package app.providerdata

class StepCountData(value: Double = 0.0) : ScalarData(value)
