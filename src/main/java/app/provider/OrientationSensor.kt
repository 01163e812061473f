package app.provider

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import app.providerdata.OrientationData
import app.sensor.filter.CircularMeanFilter
import app.sensor.filter.Filter

/**
 * Azimuth, pitch and roll in degrees, computed from accelerometer and magnetometer, remapped to
 * the display rotation and smoothed. It is available only if both sensor types register.
 */
class OrientationSensor(
    context: Context,
    samplingRate: Int,
    private val output: OrientationData = OrientationData(),
) : AndroidSensor(context, intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD), samplingRate) {

    private var azimuth = 0.0
    private var pitch = 0.0
    private var roll = 0.0

    private var axisX = 0
    private var axisY = 0

    private val azimuthFilter: Filter = CircularMeanFilter(7) // filter for the azimuth
    private val pitchFilter: Filter = CircularMeanFilter(7) // filter for the pitch
    private val rollFilter: Filter = CircularMeanFilter(7) // filter for the roll

    /**
     * Each event updates one of these arrays and the result is recomputed from both, so a new
     * reading is paired with the latest reading of the other sensor.
     */
    private var gravity = FloatArray(3)
    private var geomagnetic = FloatArray(3)

    // Rotation matrix, calculated from gravity and geomagnetic field
    private val rotationMatrix = FloatArray(9)

    // Rotation matrix remapped to the current display rotation
    private val remappedMatrix = FloatArray(9)

    // Inclination matrix, calculated from gravity and geomagnetic field
    private val inclinationMatrix = FloatArray(9)

    // azimuth, pitch and roll in radians
    private val orientation = FloatArray(3)

    /**
     * Fetched once, but its rotation is read on every update, so display rotation changes are
     * picked up.
     */
    private var display: Display

    init {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        display = windowManager.defaultDisplay
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sensor: Sensor = event.sensor
        // Events of any other type return before recomputation and emit nothing.
        when (sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // copy new accelerometer data into gravity array
                System.arraycopy(event.values, 0, gravity, 0, gravity.size)
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                // copy new magnetometer data into magnet array
                System.arraycopy(event.values, 0, geomagnetic, 0, geomagnetic.size)
            }
            else -> return
        }

        // compute rotation matrix
        updateOrientation()
    }

    /**
     * Retrieves the orientation from the relevant sensors, factors out the
     * remapping of the axes based on the current device rotation, and notifies
     * observers about the device orientation.
     */
    private fun updateOrientation() {
        // compute rotation matrix
        if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic)) {

            // Screen X and Y are mapped onto device axes so the angles follow the screen rather
            // than the natural device orientation. An unknown rotation returns without emitting.
            when (display.rotation) {
                Surface.ROTATION_270 -> {
                    axisX = SensorManager.AXIS_MINUS_Y
                    axisY = SensorManager.AXIS_X
                }
                Surface.ROTATION_180 -> {
                    axisX = SensorManager.AXIS_MINUS_X
                    axisY = SensorManager.AXIS_MINUS_Y
                }
                Surface.ROTATION_90 -> {
                    axisX = SensorManager.AXIS_Y
                    axisY = SensorManager.AXIS_MINUS_X
                }
                Surface.ROTATION_0 -> {
                    axisX = SensorManager.AXIS_X
                    axisY = SensorManager.AXIS_Y
                }
                else -> return
            }

            // remap the axes to the current display rotation before computing
            // azimuth, pitch and roll
            if (SensorManager.remapCoordinateSystem(
                    rotationMatrix,
                    axisX, axisY,
                    remappedMatrix)) {
                // compute orientation based on the remapped rotation-matrix
                SensorManager.getOrientation(remappedMatrix, orientation);

                // in degrees, filtered
                azimuth = Math.toDegrees(azimuthFilter.filter(orientation[0].toDouble()));
                // Angles are smoothed in radians and then converted. If the rotation matrix or the
                // remap fails, the previous angles are emitted again.
                pitch = Math.toDegrees(pitchFilter.filter(orientation[1].toDouble()));
                roll = Math.toDegrees(rollFilter.filter(orientation[2].toDouble())); // in degrees

                // fold angles beyond ±90 degrees back into range
                if (pitch > 90) {
                    // The fold is meant for values up to 180: 100 becomes 90 - 10 = 80, and 170
                    // becomes 10.
                    pitch = 90 - pitch % 90;
                } else if (pitch < -90) {
                    // Kotlin % keeps the dividend's sign: -100 % 90 = -10, so -100 becomes -90 +
                    // 10 = -80.
                    pitch = -90 - pitch % 90;
                }

                // Roll uses the same fold as pitch.
                if (roll > 90) {
                    roll = 90 - roll % 90;
                } else if (roll < -90) {
                    roll = -90 - roll % 90;
                }
            }
        }
        // notify listeners
        output.values[0] = azimuth
        output.values[1] = pitch
        output.values[2] = roll
        // All three values are written before emit, and listeners receive the same output instance
        // every time.
        emit(output)
    }
}
