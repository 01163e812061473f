/*
 * Robolectric tests of the thermometer's settings sheet. Every check of a stored setting opens a
 * fresh activity, so a pass means the choice outlived the screen it was made on.
 */
package com.cymeria.providerstools

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.theme.Tool
import com.cymeria.providerstools.display.getWidgets
import com.cymeria.providerstools.widget.chart.ChartDisplay
import com.dradevel.spy.hidden.camer.detection.MainActivityTools
import com.dradevel.spy.hidden.camer.detection.R
import com.dradevel.spy.hidden.camer.detection.home.HomeDirections
import com.dradevel.spy.hidden.camer.detection.forgetApplicationViewModelFactory
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ToolSettingsTest {

    @Before
    fun newProcess() = forgetApplicationViewModelFactory()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The thermometer's screen; its readings are simulated. */
    private fun openTool(): MainActivityTools {
        // Builds a fresh activity on each call; idling first lets the navigation host set up its
        // start destination before navigating.
        val activity = Robolectric.buildActivity(MainActivityTools::class.java).setup().get()
        idle()
        // Navigates straight to the tool rather than tapping its row in the list.
        activity.findViewById<View>(R.id.nav_host_fragment).findNavController()
            .navigate(HomeDirections.actionHomeToProviderTool(Tool.THERMOMETER))
        idle()
        return activity
    }

    /** The thermometer's screen, then its settings sheet. */
    private fun openSheet(): Pair<MainActivityTools, NavigationView> {
        val activity = openTool()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.settings, 0)
        idle()
        // The settings menu item opens a dialog holding the navigation view whose menu carries the
        // setting actions.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        return activity to sheet.findViewById(R.id.navigationView)
    }

    private fun choose(choice: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, choice, 0)
        idle()
    }

    @Test
    fun personalisingPutsThePickedWidgetOnTheToolScreen() {
        val (activity, nav) = openSheet()
        nav.menu.performIdentifierAction(R.id.action_personalize, 0)
        idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The list has one row for each widget the thermometer offers.
        assertEquals(getWidgets(Tool.THERMOMETER).size, list.adapter!!.itemCount)
        // Measuring and laying out the list creates its view holders; without this, the lookup by
        // position finds none. The wide bounds give every row room.
        list.measure(0, 0)
        list.layout(0, 0, 5000, 1000)
        val chart = getWidgets(Tool.THERMOMETER).indexOfFirst { it.id == "chart" }
        list.findViewHolderForAdapterPosition(chart)!!.itemView.performClick()
        idle()
        // Picking a row shows that widget first in the preview container.
        assertTrue(activity.findViewById<View>(R.id.widgetsContainer).let { it is android.view.ViewGroup && it.getChildAt(0) is ChartDisplay })

        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val frame = activity.findViewById<android.view.ViewGroup>(R.id.widget1_frame)
        // Back returns to the tool screen, whose first widget frame now holds the chart, and a
        // newly opened screen shows the chart too.
        assertTrue(frame.getChildAt(0) is ChartDisplay)
        assertTrue(openTool().findViewById<android.view.ViewGroup>(R.id.widget1_frame).getChildAt(0) is ChartDisplay)
    }

    @Test
    fun theSheetChangesTheUnitAndKeepsTheDirection() {
        val (_, nav) = openSheet()
        nav.menu.performIdentifierAction(R.id.action_unit, 0)
        idle()
        choose(1)   // °F
        // A newly opened screen shows the chosen unit, so the unit was stored.
        assertEquals("°F", openTool().findViewById<TextView>(R.id.unitText).text.toString())

        val (_, again) = openSheet()
        again.menu.performIdentifierAction(R.id.action_direction, 0)
        idle()
        choose(2)
        val (_, third) = openSheet()
        third.menu.performIdentifierAction(R.id.action_direction, 0)
        idle()
        val directions: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The third sheet opens the direction dialog with choice 2 still checked.
        assertEquals(2, directions.checkedItemPosition)
    }
}
