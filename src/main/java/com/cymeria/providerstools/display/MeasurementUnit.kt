/*
 * Each unit may carry a conversion from its tool's first unit. convert applies it, and a unit
 * without one returns its input unchanged. ProviderViewModel maps readings through convert when
 * converts is true, and PreferenceHelper converts a tool's range the same way.
 */
package com.cymeria.providerstools.display

import androidx.annotation.StringRes
import app.units.celsiusToFahrenheit
import app.units.celsiusToKelvin
import app.units.hectopascalsToAtmospheres
import app.units.hectopascalsToMmHg
import com.dradevel.spy.hidden.camer.detection.R

/**
 * The units readings are shown in. Readings arrive in the first unit of each tool; the others
 * convert them.
 */
enum class MeasurementUnit(@StringRes val labelRes: Int, private val converter: ((Double) -> Double)? = null) {
    /**
     * Entries without a converter are base units, so their readings are shown as they arrive.
     */
    METERS_PER_SECOND_SQUARED(R.string.unit_meters_per_second_squared),
    METERS(R.string.unit_meters),
    HECTOPASCALS(R.string.unit_hectopascals),
    MILLIMETERS_OF_MERCURY(R.string.unit_millimeters_of_mercury, ::hectopascalsToMmHg),
    ATMOSPHERES(R.string.unit_atmospheres, ::hectopascalsToAtmospheres),
    DEGREES(R.string.unit_degrees),
    PERCENT(R.string.unit_percent),
    LUX(R.string.unit_lux),
    MICROTESLA(R.string.unit_microtesla),
    METERS_PER_SECOND(R.string.unit_meters_per_second),
    DECIBELS(R.string.unit_decibels),
    CELSIUS(R.string.unit_celsius),
    FAHRENHEIT(R.string.unit_fahrenheit, ::celsiusToFahrenheit),
    KELVIN(R.string.unit_kelvin, ::celsiusToKelvin);

    val converts: Boolean get() = converter != null

    fun convert(value: Double): Double = converter?.invoke(value) ?: value
}
