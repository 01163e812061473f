/*
 * Lists the app's tools. When an entry has a sensorType, ProviderViewModel passes it to
 * SensorFactory; RULER and PROTRACTOR have none, so they get no readings. The entry name also keys
 * each tool's stored choices, because PreferenceHelper names its preferences file "provider_" plus
 * name(). Renaming an entry therefore leaves its stored layout, widgets and unit behind.
 */
package app.theme

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The tools of the tool list: one for each of SensorFactory's sensor types, with that type, and
 * the ruler and protractor, which need no sensor.
 */
enum class Tool(val sensorType: Int?, @StringRes val titleRes: Int, @DrawableRes val iconRes: Int) {
    ACCELEROMETER(0, R.string.tool_accelerometer, R.drawable.ic_tool_accelerometer),
    ALTIMETER(1, R.string.tool_altimeter, R.drawable.ic_tool_altimeter),
    BAROMETER(2, R.string.tool_barometer, R.drawable.ic_tool_barometer),
    COMPASS(3, R.string.tool_compass, R.drawable.ic_tool_compass),
    HYGROMETER(4, R.string.tool_hygrometer, R.drawable.ic_tool_hygrometer),
    LIGHT_METER(5, R.string.tool_light_meter, R.drawable.ic_tool_light_meter),
    INCLINOMETER(6, R.string.tool_inclinometer, R.drawable.ic_tool_inclinometer),
    MAGNETOMETER(7, R.string.tool_magnetometer, R.drawable.ic_tool_magnetometer),
    LEVEL(8, R.string.tool_level, R.drawable.ic_tool_level),
    SPEEDOMETER(9, R.string.tool_speedometer, R.drawable.ic_tool_speedometer),
    SOUND_METER(10, R.string.tool_sound_meter, R.drawable.ic_tool_sound_meter),
    THERMOMETER(11, R.string.tool_thermometer, R.drawable.ic_tool_thermometer),
    RULER(null, R.string.tool_ruler, R.drawable.ic_tool_ruler),
    PROTRACTOR(null, R.string.tool_protractor, R.drawable.ic_tool_protractor)
}
