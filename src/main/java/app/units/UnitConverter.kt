/*
 * Pure unit conversions; pressure uses 101325 Pa = 1 atm = 760 mmHg, so 1013.25 hPa gives 760.
 */
package app.units

fun hectopascalsToMmHg(mb: Double) = mb * 100 * 760 / 101325
fun hectopascalsToAtmospheres(mb: Double) = mb * 100 / 101325
fun celsiusToFahrenheit(degCelcius: Double): Double = (degCelcius * 1.8) + 32
fun celsiusToKelvin(degCelcius: Double) = degCelcius + 273.15
