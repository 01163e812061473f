/*
 * Counts listeners so the sensor runs only while someone listens. Start and stop are called only
 * when the listener list changes between empty and non-empty, and emit fans each reading out to
 * every current listener.
 */
package app.provider

import app.providerdata.SensorData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A [SensorSource] that keeps its listeners: it starts when the first listener comes, stops when
 * the last one goes, and publishes each reading to every listener through [emit].
 */
abstract class ManagedSensor : SensorSource {

    private val listeners = CopyOnWriteArrayList<SensorDataListener>()
    private var started = false

    override val isAvailable: Boolean
        get() = true

    open fun isRunning(): Boolean = started

    @Synchronized
    override fun addListener(listener: SensorDataListener) {
        // addIfAbsent returns false for a listener already present, so adding it twice neither
        // duplicates its readings nor restarts the sensor.
        if (listeners.addIfAbsent(listener) && listeners.size == 1) {
            start()
        }
    }

    @Synchronized
    override fun removeListener(listener: SensorDataListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            stop()
        }
    }

    open fun start() {
        started = true
    }

    open fun stop() {
        started = false
    }

    protected fun emit(data: SensorData) {
        // The copy-on-write list lets this loop run while listeners are added or removed; it walks
        // the list as it stood when the loop began.
        for (listener in listeners) {
            listener.onSensorData(data)
        }
    }
}
