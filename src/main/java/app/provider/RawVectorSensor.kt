/*
 * Copies the x, y and z values of each event into one shared Vector3Data output and emits it, with
 * no filtering.
 */
package app.provider

import android.content.Context
import android.hardware.SensorEvent
import app.providerdata.Vector3Data

/**
 * Provides the first three unfiltered values of a sensor.
 */
open class RawVectorSensor(
    context: Context,
    sensors: IntArray,
    samplingRate: Int,
    private val output: Vector3Data
) : AndroidSensor(context, sensors, samplingRate) {

    private fun publish(x: Float, y: Float, z: Float) {
        output.values[0] = x.toDouble()
        output.values[1] = y.toDouble()
        output.values[2] = z.toDouble()
        emit(output)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The event must carry at least three values, or indexing below throws.
        val value: FloatArray = event.values.copyOf()
        publish(value[0], value[1], value[2])
    }
}
