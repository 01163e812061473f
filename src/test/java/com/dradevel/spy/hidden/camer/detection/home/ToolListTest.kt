/*
 * Robolectric tests of the tools activity's home list and toolbar menu: the order of supported and
 * unsupported tools, the hide action, no recreation on start, the settings screen and the theme
 * picker. Each test resets the view model factory, starts a fresh activity and idles. A second
 * start in the same test sees the preferences written by the first, and this is how the tests
 * check that hidden tools and the picked theme are kept.
 */
package com.dradevel.spy.hidden.camer.detection.home

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.theme.Tool
import app.theme.model.AppTheme
import app.theme.colors.ThemeColors
import com.dradevel.spy.hidden.camer.detection.MainActivityTools
import com.dradevel.spy.hidden.camer.detection.R
import com.dradevel.spy.hidden.camer.detection.forgetApplicationViewModelFactory
import com.dradevel.spy.hidden.camer.detection.toolRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ToolListTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun newProcess() = forgetApplicationViewModelFactory()

    private fun start(): MainActivityTools {
        val activity = Robolectric.buildActivity(MainActivityTools::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivityTools.list() = findViewById<RecyclerView>(R.id.recyclerView)

    /** The rows' texts in order; the separator shows as "-". */
    private fun MainActivityTools.rows(): List<String> =
        toolRows().map { it.findViewById<TextView>(R.id.name_text)?.text?.toString() ?: "-" }

    private fun MainActivityTools.destination() =
        findViewById<android.view.View>(R.id.nav_host_fragment).findNavController().currentDestination!!.id

    private fun MainActivityTools.menu(id: Int) {
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun supportedToolsComeBeforeTheSeparatorAndHidingDropsTheOthers() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Adding a pressure sensor makes the barometer supported; no temperature sensor is added,
        // so the thermometer must come after the separator.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE))
        val activity = start()
        // On start the activity requests record audio and then both location permissions, in
        // exactly this order.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        val rows = activity.rows()
        val separator = rows.indexOf("-")
        val barometer = app.getString(Tool.BAROMETER.titleRes)
        val thermometer = app.getString(Tool.THERMOMETER.titleRes)
        // With the separator at index s, supported tools fall in 0 until s and the others above s.
        // A missing row gives indexOf −1, which fails these checks.
        assertTrue(rows.indexOf(barometer) in 0 until separator)
        assertTrue(rows.indexOf(app.getString(Tool.RULER.titleRes)) in 0 until separator)
        assertTrue(rows.indexOf(thermometer) > separator)

        // findViewById on the list returns the first hide_action found among its rows.
        activity.list().findViewById<android.view.View>(R.id.hide_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.rows().none { it == "-" || it == thermometer })
        // The snackbar text is a CharSequence, so it is compared by content.
        assertTrue(activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            .text.contentEquals(app.getString(R.string.unsupported_tools_hidden_msg)))

        // A new activity must still leave out the thermometer, which shows that hiding outlives
        // the activity.
        val restarted = start().rows()
        assertTrue(barometer in restarted)
        assertFalse(thermometer in restarted)
    }

    @Test
    fun aStartWithAnUnchangedNightModeIsNotRecreated() {
        start()
        val controller = Robolectric.buildActivity(MainActivityTools::class.java)
        val activity = controller.get()
        controller.setup()
        // After an earlier start, setup must leave the controller holding the same activity
        // object, which would not be the case if setup had recreated it.
        assertSame(activity, controller.get())
    }

    @Test
    fun settingsOpensFromTheMenuAndBackReturns() {
        val activity = start()
        activity.menu(R.id.settings)
        assertEquals(R.id.settings, activity.destination())
        // Back through the dispatcher returns from settings to home.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.home, activity.destination())
    }

    @Test
    fun aPickedThemeIsStoredAndWornOnTheNextStart() {
        val activity = start()
        activity.menu(R.id.theme)
        assertEquals(R.id.theme, activity.destination())
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        grid.measure(0, 0)
        // The tall layout binds the grid's holders; the picker must offer 29 themes, and position
        // 0 is clicked.
        grid.layout(0, 0, 1000, 10000)
        assertEquals(29, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()  // red and blue

        val restarted = start()
        // A fresh activity must resolve colorPrimary to the picked theme's primary colour, which
        // shows that the choice was stored and applied when the activity was created.
        assertEquals(Color.parseColor("#F44336"),
            ThemeColors.resolveColor(restarted, com.google.android.material.R.attr.colorPrimary, 0))
    }
}
