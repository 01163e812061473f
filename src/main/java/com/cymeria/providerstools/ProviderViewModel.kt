/*
 * Connects one tool's live sensor to the screen. init builds a source for the tool, mapped into
 * the chosen unit when that unit converts. The tracking methods then attach that source to
 * sensorData, which the screen observes, or detach it. unitChanges reports the unit that init was
 * last given.
 */
package com.cymeria.providerstools

import android.app.Application
import android.hardware.SensorManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.providerdata.ScalarData
import app.providerdata.SensorData
import app.sensor.exception.UnsupportedSimulatedSensorException
import app.sensor.provider.SensorFactory
import app.theme.Tool
import com.cymeria.providerstools.display.MeasurementUnit

/**
 * The readings of one tool in its chosen unit, while tracking is on. A tool whose sensor is
 * missing gets the simulated readings where there are some, and none otherwise.
 */
class ProviderViewModel(app: Application) : AndroidViewModel(app) {

    val sensorData = MediatorLiveData<SensorData>()
    private val _unitChanges = MutableLiveData<MeasurementUnit?>()
    val unitChanges: LiveData<MeasurementUnit?> get() = _unitChanges

    private var source: LiveData<SensorData>? = null
    private var tracking = false

    fun init(tool: Tool, unit: MeasurementUnit?) {
        // Detaches the previous tool's source before source is replaced; after the swap,
        // stopTracking could no longer reach it.
        stopTracking()
        val live = tool.sensorType?.let { type ->
            try {
                SensorFactory.createLiveSensor(getApplication(), type, SensorManager.SENSOR_DELAY_UI)
            } catch (e: UnsupportedSimulatedSensorException) {
                null
            }
        }
        // A converting unit keeps only the first value of each reading, converted, as a
        // ScalarData. A null unit, or a unit without a converter, passes readings through
        // unchanged.
        source = if (unit == null || !unit.converts) live else live?.map { ScalarData(unit.convert(it.values[0])) }
        _unitChanges.value = unit
        startTracking()
    }

    fun isTracking() = tracking

    fun startTracking() {
        if (!tracking) {
            // When there is no source, tracking still becomes true and sensorData simply gets no
            // values.
            source?.let { live -> sensorData.addSource(live) { sensorData.value = it } }
            tracking = true
        }
    }

    fun stopTracking() {
        source?.let { sensorData.removeSource(it) }
        tracking = false
    }
}
