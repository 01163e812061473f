package app.sensor.live

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.provider.SensorDataListener
import app.providerdata.SensorData
import app.sensor.provider.SensorFactory

/**
 * A [LiveData] that represents a [SensorData].
 *
 * @param context the context.
 * @param sensorType the type of the sensor.
 * @param samplingRate the sampling rate of the sensor.
 */
class SensorLiveData(
    private val context: Context,
    private val sensorType: Int,
    private val samplingRate: Int
): MutableLiveData<SensorData>() {

    /**
     * Assigning value goes through LiveData.setValue, which must run on the main thread, so
     * sources have to notify listeners there.
     */
    private val listener = object : SensorDataListener {
        override fun onSensorData(values: SensorData) {
            value = values
        }
    }

    /**
     * Built eagerly in the constructor, so an unsupported type fails when the LiveData is created.
     */
    private val sensor = SensorFactory.createSensorOrSimulated(context, sensorType, samplingRate)
    private var started = false

    val isStarted: Boolean
        get() = started

    /**
     * Called from onActive and undone in onInactive, which LiveData invokes alternately.
     */
    fun start() {
        sensor.addListener(listener)
        started = true
    }

    fun stop() {
        sensor.removeListener(listener)
        started = false
    }

    override fun onActive() {
        super.onActive()
        // Once the LiveData has any active observers, the sensor is turned on
        // and data starts being received.
        start()
    }

    override fun onInactive() {
        super.onInactive()
        // Once the LiveData does not have active observers, stop listening to the sensor.
        stop()
    }
}
