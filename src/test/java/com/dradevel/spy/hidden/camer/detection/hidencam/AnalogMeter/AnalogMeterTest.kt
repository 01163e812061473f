/*
 * Robolectric tests of the magnetometer meter activity. A helper writes integer settings into the
 * default preferences, installs a fake magnetic field sensor and media info for the tick sound,
 * and then starts the activity. Readings are sent as sensor events to the registered listeners.
 * The assertions follow the magnitude of each (x, y, z) reading through the text, both progress
 * views, the chart, the tick player and the vibrator, together with the pause, refresh and back
 * controls.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam.AnalogMeter

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.Vibrator
import android.preference.PreferenceManager
import android.widget.TextView
import com.dradevel.spy.hidden.camer.detection.R
import com.dradevel.spy.hidden.camer.detection.hidencam.MainActivityCam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AnalogMeterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Preferences are committed, and the sensor is added to the shadow manager, before the
     * activity is built, so both are in place when it starts.
     */
    private fun meter(vararg settings: Pair<String, Int>): AnalogMeterC {
        @Suppress("DEPRECATION")
        val prefs = PreferenceManager.getDefaultSharedPreferences(app).edit()
        settings.forEach { (key, value) -> prefs.putInt(key, value) }
        prefs.commit()
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        // Gives the tick resource a 40 ms duration and no preparation delay, so a MediaPlayer on
        // it can prepare and play.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.tick}"), ShadowMediaPlayer.MediaInfo(40, 0))
        return Robolectric.buildActivity(AnalogMeterC::class.java).setup().get().also { idle() }
    }

    private fun send(x: Float, y: Float, z: Float) {
        // Delivers one event from the default magnetic sensor to every registered listener, then
        // idles so that work posted by the listener runs.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)).setValues(floatArrayOf(x, y, z)).build())
        idle()
    }

    private fun AnalogMeterC.value() = findViewById<TextView>(R.id.value).text.toString()

    @Test
    fun aReadingShowsItsMagnitudeEverywhereAndPauseStopsTheUpdates() {
        val meter = meter()
        val points = meter.lineChart.data.entryCount
        send(30f, 40f, 0f)
        // The magnitude is sqrt(x² + y² + z²), so (30, 40, 0) gives 50. It is shown with three
        // decimals in microtesla and set on both progress views, and the chart gains exactly one
        // entry.
        assertEquals("50.000 \u03bcT", meter.value())
        assertEquals(50f, meter.progress.progress, 0.01f)
        assertEquals(50f, meter.circularProgress.progress, 0.01f)
        assertEquals(points + 1, meter.lineChart.data.entryCount)
        assertFalse(meter.tickPlayer != null)   // below the threshold

        // While paused, a reading of magnitude 5 leaves the text at 50; after the second click the
        // same reading shows 5.000.
        meter.findViewById<android.view.View>(R.id.pause).performClick()
        send(3f, 4f, 0f)
        assertEquals("50.000 \u03bcT", meter.value())
        meter.findViewById<android.view.View>(R.id.pause).performClick()
        send(3f, 4f, 0f)
        assertEquals("5.000 \u03bcT", meter.value())

        meter.findViewById<android.view.View>(R.id.refresh).performClick()
        assertEquals("0", meter.value())
        assertEquals(0f, meter.progress.progress, 0.01f)

        // Back must start MainActivityCam.
        meter.onBackPressed()
        assertEquals(MainActivityCam::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboveTheThresholdItTicksAndVibratesAsTheSettingsSay() {
        val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val meter = meter("Alaram_key" to 1, "Calibration_key" to 2)
        // With Alaram_key 1 and Calibration_key 2, magnitude 100 from (60, 80, 0) stays quiet,
        // while magnitude 500 from (300, 400, 0) starts the tick and the vibrator.
        send(60f, 80f, 0f)   // 100: above the low threshold, below the high one
        assertFalse(meter.tickPlayer != null)
        send(300f, 400f, 0f)
        assertTrue(meter.tickPlayer.isPlaying)
        assertTrue(shadowOf(vibrator).isVibrating)

        meter.findViewById<android.view.View>(R.id.pause).performClick()
        // The first meter is paused, so it does not react to the next event, which every listener
        // receives. With Alaram_key 2, Plug_key 2 and Calibration_key 1, the second meter must
        // stay silent and still at magnitude 500. The vibrator is cancelled beforehand so the
        // earlier vibration does not count.
        val quiet = meter("Alaram_key" to 2, "Plug_key" to 2, "Calibration_key" to 1)
        vibrator.cancel()
        send(300f, 400f, 0f)
        assertFalse(quiet.tickPlayer != null)
        assertFalse(shadowOf(vibrator).isVibrating)
    }
}
