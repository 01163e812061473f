/*
 * Describes each tool for display: the units it can show, its scale range and number pattern, and
 * the widgets it offers and shows by default. Each widget is tied to a layout by a string id.
 * PreferenceHelper stores these ids and turns them back into widgets, and getWidgetLayout maps an
 * id to its layout for WidgetsFragment.
 */
package com.cymeria.providerstools.display

import android.content.Context
import androidx.annotation.StringRes
import app.theme.Tool
import com.dradevel.spy.hidden.camer.detection.R

/** A tool's range in its first unit, and the number pattern its readings are shown with. */
class ToolRange(val min: Int, val max: Int, val pattern: String)

/**
 * Every tool other than the compass and level tools uses these gauge widgets, including the ruler
 * and protractor.
 */
private val gaugeWidgets = listOf(
    WidgetItem("gauge", R.layout.widget_gauge),
    WidgetItem("needle_gauge", R.layout.widget_needle_gauge),
    WidgetItem("simple_gauge", R.layout.widget_simple_gauge),
    WidgetItem("digital", R.layout.widget_compact_digital),
    WidgetItem("chart", R.layout.widget_chart)
)
/**
 * The id "chart" appears in all three lists with the same layout, so getWidgetLayout returns the
 * same layout whichever list holds the match. An unknown id makes first throw
 * NoSuchElementException.
 */
private val compassWidgets = listOf(
    WidgetItem("compass", R.layout.widget_compass),
    WidgetItem("compass_variant", R.layout.widget_compass_variant),
    WidgetItem("digital_compass", R.layout.widget_compass_digital),
    WidgetItem("chart", R.layout.widget_chart)
)
/**
 * This list has exactly three entries, so getDefaultWidgets uses it directly as the three default
 * slots.
 */
private val levelWidgets = listOf(
    WidgetItem("circular_level", R.layout.widget_circular_level),
    WidgetItem("level_digital", R.layout.widget_level_digital),
    WidgetItem("chart", R.layout.widget_chart)
)

fun getPreferenceHelper(tool: Tool, context: Context) = PreferenceHelper(tool, context)

@StringRes
fun getTitleRes(tool: Tool): Int = tool.titleRes

/** The units a tool's readings can be shown in; the first is the one they arrive in. */
fun getUnits(tool: Tool): List<MeasurementUnit> = when (tool) {
    Tool.ACCELEROMETER -> listOf(MeasurementUnit.METERS_PER_SECOND_SQUARED)
    Tool.ALTIMETER -> listOf(MeasurementUnit.METERS)
    Tool.BAROMETER -> listOf(MeasurementUnit.HECTOPASCALS, MeasurementUnit.MILLIMETERS_OF_MERCURY, MeasurementUnit.ATMOSPHERES)
    Tool.COMPASS, Tool.INCLINOMETER, Tool.LEVEL -> listOf(MeasurementUnit.DEGREES)
    Tool.HYGROMETER -> listOf(MeasurementUnit.PERCENT)
    Tool.LIGHT_METER -> listOf(MeasurementUnit.LUX)
    Tool.MAGNETOMETER -> listOf(MeasurementUnit.MICROTESLA)
    Tool.SPEEDOMETER -> listOf(MeasurementUnit.METERS_PER_SECOND)
    Tool.SOUND_METER -> listOf(MeasurementUnit.DECIBELS)
    Tool.THERMOMETER -> listOf(MeasurementUnit.CELSIUS, MeasurementUnit.FAHRENHEIT, MeasurementUnit.KELVIN)
    Tool.RULER, Tool.PROTRACTOR -> emptyList()
}

/**
 * Ranges are in the tool's first unit, and PreferenceHelper converts them into the chosen one.
 * Each pattern is a DecimalFormat pattern, so "0.0" shows one decimal.
 */
fun getRange(tool: Tool): ToolRange = when (tool) {
    Tool.ACCELEROMETER -> ToolRange(0, 20, "0.00")
    Tool.ALTIMETER -> ToolRange(0, 3000, "0")
    Tool.BAROMETER -> ToolRange(950, 1050, "0.0")
    Tool.COMPASS -> ToolRange(0, 360, "0")
    Tool.INCLINOMETER, Tool.LEVEL -> ToolRange(-90, 90, "0.0")
    Tool.HYGROMETER -> ToolRange(0, 100, "0")
    Tool.LIGHT_METER -> ToolRange(0, 1000, "0")
    Tool.MAGNETOMETER -> ToolRange(0, 100, "0.0")
    Tool.SPEEDOMETER -> ToolRange(0, 50, "0.0")
    Tool.SOUND_METER -> ToolRange(0, 120, "0")
    Tool.THERMOMETER -> ToolRange(-20, 50, "0.0")
    Tool.RULER, Tool.PROTRACTOR -> ToolRange(0, 100, "0")
}

/** The widgets a tool can show. */
fun getWidgets(tool: Tool): List<WidgetItem> = when (tool) {
    Tool.COMPASS -> compassWidgets
    Tool.INCLINOMETER, Tool.LEVEL -> levelWidgets
    else -> gaugeWidgets
}

/** The widgets of slots widget1 to widget3 until the user picks others. */
fun getDefaultWidgets(tool: Tool): List<WidgetItem> = when (tool) {
    // Each default list needs at least three entries because PreferenceHelper indexes it by slot,
    // 0 to 2. The compass defaults are the compass, the digital compass and the compass variant,
    // in that order.
    Tool.COMPASS -> listOf(compassWidgets[0], compassWidgets[2], compassWidgets[1])
    Tool.INCLINOMETER, Tool.LEVEL -> levelWidgets
    else -> listOf(gaugeWidgets[0], gaugeWidgets[3], gaugeWidgets[4])
}

/** The layout of the widget with this id. */
fun getWidgetLayout(id: String): Int = (gaugeWidgets + compassWidgets + levelWidgets).first { it.id == id }.layout
