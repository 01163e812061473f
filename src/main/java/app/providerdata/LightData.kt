/*
 * Single-value reading that the sound level provider fills with decibels.
 */
package app.providerdata

class LightData(value: Double = 0.0) : ScalarData(value)
