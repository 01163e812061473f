/*
 * Decides once, when the model is made, which tools the device supports, and publishes a pair of
 * supported and unsupported lists that is rebuilt from the stored flag.
 */
package com.dradevel.spy.hidden.camer.detection.home

import android.app.Application
import android.content.Context
import android.hardware.SensorManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sensor.provider.SensorFactory
import app.theme.Tool

/**
 * The tool list: the supported tools (their sensor is on the device, or they need none) and the
 * unsupported ones, which are dropped once the user hides them.
 */
class HomeViewModel(app: Application) : AndroidViewModel(app) {

    private val prefs = app.getSharedPreferences("bittools", Context.MODE_PRIVATE)

    /**
     * Tools that need no sensor count as supported; for the others a sensor is created just to ask
     * whether it is available. If every tool lands on one side, the other key is absent, hence
     * orEmpty below.
     */
    private val supported: Map<Boolean, List<Item>> = Tool.values().groupBy { tool ->
        tool.sensorType == null ||
            SensorFactory.createSensor(app, tool.sensorType, SensorManager.SENSOR_DELAY_UI).isAvailable
    }.mapValues { (_, tools) -> tools.map { Item(it.titleRes, it.iconRes, it) } }

    private val _tools = MutableLiveData(listing())

    val tools: LiveData<Pair<List<Item>, List<Item>>> get() = _tools

    private fun listing(): Pair<List<Item>, List<Item>> = Pair(
        supported[true].orEmpty(),
        if (prefs.getBoolean(HIDE_UNSUPPORTED, false)) emptyList() else supported[false].orEmpty()
    )

    fun hideUnsupportedTools() {
        prefs.edit().putBoolean(HIDE_UNSUPPORTED, true).apply()
        // apply writes to disk later but updates the in-memory value at once, so listing already
        // sees the flag.
        _tools.value = listing()
    }

    private companion object {
        const val HIDE_UNSUPPORTED = "hide_unsupported_tools"
    }
}
