package app.provider

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

/**
 * Base class for sensors backed by the Android [SensorManager].
 */
abstract class AndroidSensor(
    context: Context,
    sensors: IntArray,
    private val samplingRate: Int
) : ManagedSensor(), SensorEventListener {

    /**
     * Each type is registered separately. A failed registration is only logged, so the sensor can
     * run with some types missing.
     */
    @Synchronized
    override fun start() {
        super.start()
        for (sensor in sensorTypes) {
            if (sensorManager.registerListener(
                    this,
                    sensorManager.getDefaultSensor(sensor),
                    samplingRate
                )
            ) {
                Log.d(TAG, "register to android system")
            } else {
                Log.d(TAG, "Cannot register sensor $sensor to SensorManager. Check if sensor is supported.")
            }
        }
    }

    @Synchronized
    override fun stop() {
        // unregisterListener(this) removes every registration of this listener at once.
        super.stop()
        // unregister listener
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // no-op
    }

    /**
     * Evaluated once, on first access. The probe ends with unregisterListener(this), which would
     * also drop registrations made by start, so read it before starting.
     */
    override val isAvailable: Boolean by lazy {
        registerAll()
    }

    // available only if every sensor type can be registered; unregisters again afterwards
    private fun registerAll(): Boolean {
        // getDefaultSensor returns null for a missing type, which counts as a failure even where
        // the host accepts the registration; on the first failure everything already registered
        // is undone.
        for (sensor in sensorTypes) {
            val defaultSensor = sensorManager.getDefaultSensor(sensor)
            if (defaultSensor == null || !sensorManager.registerListener(this, defaultSensor, samplingRate)) {
                sensorManager.unregisterListener(this)
                return false
            }
        }
        sensorManager.unregisterListener(this)
        return true
    }

    private val sensorManager: SensorManager
    private val sensorTypes: IntArray

    companion object {

        private val TAG = AndroidSensor::class.java.simpleName
    }

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The copy keeps later changes to the caller's array from altering which types are
        // registered.
        sensorTypes = sensors.copyOf()
    }
}
