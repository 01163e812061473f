/*
 * Takes the first value of each event from the registered sensors, passes it through the given
 * Filter and emits the result in slot 0 of one shared ScalarData output.
 */
package app.provider

import android.content.Context
import android.hardware.SensorEvent
import app.providerdata.ScalarData
import app.sensor.filter.Filter

/**
 * Provides data from filtered sensors.
 */
open class FilteredSensor(
    context: Context,
    sensors: IntArray,
    samplingRate: Int,
    private val filter: Filter,
    private val output: ScalarData
) : AndroidSensor(context, sensors, samplingRate) {

    private fun publish(value: Float) {
        output.values[0] = filter.filter(value.toDouble())
        emit(output)
    }

    /**
     * Only values[0] is read; any further values in the event are ignored.
     */
    override fun onSensorChanged(event: SensorEvent) {
        publish(event.values[0])
    }
}
