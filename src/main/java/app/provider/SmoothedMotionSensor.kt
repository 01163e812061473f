/*
 * Turns three-axis events into a smoothed high-pass signal. Each event's x, y and z go through
 * filter, which updates the running filtered and previous arrays. It then writes the result into
 * the shared Vector3Data output and emits it.
 */
package app.provider

import android.content.Context
import android.hardware.SensorEvent
import app.providerdata.Vector3Data
import kotlin.math.sqrt

/**
 * Provides filtered motion sensor data.
 */
class SmoothedMotionSensor(
    context: Context,
    sensors: IntArray,
    private val output: Vector3Data,
    samplingRate: Int
) : AndroidSensor(context, sensors, samplingRate) {

    private var previous: FloatArray = FloatArray(3)
    private var filtered: FloatArray = FloatArray(3)
    private var firstEvent = true

    private fun magnitude(x: Double, y: Double, z: Double): Double {
        return sqrt(x * x + y * y + z * z)
    }

    private fun clamp(x: Double, min: Double, max: Double): Double {
        var x0 = x
        if (x0 > max) {
            x0 = max
        } else if (x0 < min) {
            x0 = min
        }
        return x0
    }

    private fun publish(x: Float, y: Float, z: Float) {
        output.values[0] = x.toDouble()
        output.values[1] = y.toDouble()
        output.values[2] = z.toDouble()
        emit(output)
    }

    private fun filter(x: Float, y: Float, z: Float) {
        // smoothing factor; it drops towards a third of its value when the
        // magnitude of the signal changes quickly
        var alpha = 0.9823183f
        // Worked example: if the magnitude moves by 0.0495, delta is 1.5 and ratioA is 0.5, so
        // alpha is about 0.655. A move of 0.033 or less keeps alpha at 0.982, and a move of 0.066
        // or more gives about 0.327.
        if (firstEvent) {
            val delta: Double = Math.abs(
                magnitude(
                    previous[0].toDouble(),
                    previous[1].toDouble(),
                    previous[2].toDouble()
                ) - magnitude(x.toDouble(), y.toDouble(), z.toDouble())
            ) / 0.033f
            val ratioA =
                clamp(delta - 1, 0.0, 1.0)
                    .toFloat()
            val ratioB = 1 - ratioA

            alpha = ratioA * 0.9823183f / 3.0f + ratioB * 0.9823183f
        }
        // Each axis adds the change since the last sample to the decayed sum, so a steady input
        // fades toward zero. For example, with alpha 0.98 and a constant x, filtered shrinks by 2
        // percent per event.
        filtered[0] = (filtered[0] + x - previous[0]) * alpha
        filtered[1] = (filtered[1] + y - previous[1]) * alpha
        filtered[2] = alpha * (filtered[2] + z - previous[2])
        previous[0] = x
        previous[1] = y
        previous[2] = z
        publish(filtered[0], filtered[1], filtered[2])
    }

    override fun onSensorChanged(event: SensorEvent) {
        filter(event.values[0], event.values[1], event.values[2])
    }
}
