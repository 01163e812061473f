/*
 * Robolectric tests that drive the tool host activity. Fake sensors are added before the activity
 * is set up, a tool is opened from its list, events are sent and the main looper idled, and then
 * the widgets and on-screen text are checked. Menu choices go through the toolbar and the latest
 * alert dialog. Custom views are also built directly with the app theme and drawn onto a recording
 * canvas to check their rotations, sweeps and colours.
 */
package com.cymeria.providerstools

import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.providerdata.OrientationData
import app.theme.Tool
import com.cymeria.providerstools.display.DisplayParamsAware
import com.cymeria.providerstools.widget.chart.ChartDisplay
import com.cymeria.providerstools.widget.compass.Compass
import com.cymeria.providerstools.widget.compass.CompassView
import com.cymeria.providerstools.widget.gauge.GaugeLayout
import com.cymeria.providerstools.widget.gauge3.GaugeView
import com.dradevel.spy.hidden.camer.detection.MainActivityTools
import com.dradevel.spy.hidden.camer.detection.R
import com.dradevel.spy.hidden.camer.detection.Recorder
import com.dradevel.spy.hidden.camer.detection.forgetApplicationViewModelFactory
import com.dradevel.spy.hidden.camer.detection.tapTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ToolScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * JUnit makes a new instance for each test, so each test gets its own controller; its get()
     * returns the current activity.
     */
    private val controller = Robolectric.buildActivity(MainActivityTools::class.java)

    @Before
    fun newProcess() = forgetApplicationViewModelFactory()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun send(type: Int, vararg values: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensorManager.getDefaultSensor(type)).setValues(values).build())
        // Idling after each event lets the posted screen updates run before the checks.
        idle()
    }

    /** Opens the tool from the tool list, as a tap on its row does. */
    private fun open(tool: Tool, vararg sensors: Int): MainActivityTools {
        // Sensors go in before setup, because a type with no hardware would otherwise be
        // simulated, as the factory tests show.
        sensors.forEach { shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(it)) }
        controller.setup().get().tapTool(tool)
        return controller.get()
    }

    private fun MainActivityTools.widgets(): List<View> {
        val found = mutableListOf<View>()
        // Recurses through the whole tree, so widgets nested inside frames are found too.
        fun walk(view: View) {
            if (view is DisplayParamsAware) found.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(window.decorView)
        return found
    }

    private fun MainActivityTools.value() = findViewById<TextView>(R.id.valueText).text.toString()

    private fun MainActivityTools.pick(menuItem: Int, choice: Int) {
        // The menu action opens its dialog only after the looper runs; the choice is a list
        // position.
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(menuItem, 0)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, choice, 0)
        idle()
    }

    @Test
    fun readingsReachTheWidgetsInTheChosenUnitWhileTracking() {
        val activity = open(Tool.BAROMETER, Sensor.TYPE_PRESSURE)
        assertEquals(2, activity.widgets().size)   // normal: gauge and digits
        send(Sensor.TYPE_PRESSURE, 1000f)
        assertEquals("150.0", activity.value())    // low-pass 0.15 from 0
        assertEquals("hPa", activity.findViewById<TextView>(R.id.unitText).text.toString())

        activity.pick(R.id.action_unit, 1)         // mmHg
        send(Sensor.TYPE_PRESSURE, 1000f)
        // 112.5 is 150 hPa times about 0.75, so after the unit change the filter starts again from
        // zero rather than going on from 150.
        assertEquals("112.5", activity.value())
        assertEquals("mmHg", activity.findViewById<TextView>(R.id.unitText).text.toString())

        val fab = activity.findViewById<View>(R.id.fab)
        // The first click stops tracking, so a new reading leaves the value as it was; the second
        // click resumes tracking.
        fab.performClick()
        send(Sensor.TYPE_PRESSURE, 2000f)
        assertEquals("112.5", activity.value())
        fab.performClick()
        send(Sensor.TYPE_PRESSURE, 2000f)
        assertTrue(activity.value() != "112.5")
    }

    @Test
    fun theHygrometerShowsItsReadingInPercent() {
        val activity = open(Tool.HYGROMETER, Sensor.TYPE_RELATIVE_HUMIDITY)
        send(Sensor.TYPE_RELATIVE_HUMIDITY, 100f)
        // 100 × 0.15 = 15, shown without a decimal place.
        assertEquals("15", activity.value())
        assertEquals("%", activity.findViewById<TextView>(R.id.unitText).text.toString())
    }

    @Test
    fun theLayoutDialogSwitchesBetweenOneTwoAndThreeWidgets() {
        val activity = open(Tool.THERMOMETER, Sensor.TYPE_AMBIENT_TEMPERATURE)
        activity.pick(R.id.layout, 2)
        val rich = controller.get()
        // Choice 2 gives three widgets and choice 0 gives one, while the barometer's default
        // showed two.
        assertEquals(3, rich.widgets().size)
        val chart = rich.widgets().filterIsInstance<ChartDisplay>().single()
        val before = chart.data.entryCount
        send(Sensor.TYPE_AMBIENT_TEMPERATURE, 20f)
        // The chart gains exactly one entry per reading.
        assertEquals(before + 1, chart.data.entryCount)

        rich.pick(R.id.layout, 0)
        assertEquals(1, controller.get().widgets().size)
    }

    @Test
    fun theLevelShowsItsTilt() {
        val activity = open(Tool.LEVEL, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
        send(Sensor.TYPE_ACCELEROMETER, -4.905f, 0f, 8.496f)   // rolled 30°
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f)
        // The accelerometer vector is 9.81 times (-sin 30°, 0, cos 30°). The level shows the roll
        // with one decimal and the pitch near zero, within 0.05 because 8.496 is rounded.
        assertEquals("-30.0", activity.findViewById<TextView>(R.id.rollText).text.toString())
        assertEquals(0.0, activity.findViewById<TextView>(R.id.pitchText).text.toString().toDouble(), 0.05)
    }

    /**
     * Views built directly need a themed context to resolve the app's own attributes.
     */
    private val themed = ContextThemeWrapper(app, R.style.AppTheme)

    @Test
    fun theCompassDialTurnsAgainstTheHeadingWithItsOwnSettings() {
        // Only tick drawing is turned off here; a heading of 90 must turn the dial by -90 first.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.compassViewTicksEnabled, "false").build()
        val dial = CompassView(themed, attrs, 0, 0)
        dial.setCircleColor(Color.BLUE)
        dial.onSensorData(OrientationData(90.0))
        val canvas = Recorder().also { dial.draw(it) }
        assertEquals(-90f, canvas.rotations.first())
        assertEquals(36, canvas.rotations.size - 1)   // the numbers only: no 1° ticks, labels off by default
        // The circle colour set in code is the last circle drawn.
        assertEquals(Color.BLUE, canvas.circles.last())
    }

    /**
     * xhdpi makes one dp two pixels, so a 20dp text size reads back as 40 px.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun gaugesAndTheCompassTakeTheirSettingsAsGiven() {
        val layout = GaugeLayout(themed, null)
        layout.setGaugeMaxValue(100)
        layout.setValue(50.0)

        val gauge = GaugeView(themed)
        gauge.endValue = 100
        gauge.startValue = 50
        gauge.value = 75
        gauge.layout(0, 0, 200, 200)
        // (75 - 50) / (100 - 50) = 0.5, and the second recorded sweep must then be 180°.
        assertEquals(180f, Recorder().also { gauge.draw(it) }.sweeps[1])  // halfway round

        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.compassTextSize, "20dp").build()
        assertEquals(40f, (Compass(themed, attrs).getChildAt(1) as TextView).textSize)
    }

    @Test
    fun theCompassNamesItsHeading() {
        val activity = open(Tool.COMPASS, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // The same vectors gave an azimuth of -90° in the factory tests, so the heading text names
        // west.
        send(Sensor.TYPE_MAGNETIC_FIELD, 20f, 0f, -40f)
        assertTrue(activity.value(), activity.value().contains(app.getString(R.string.west)))
    }
}
