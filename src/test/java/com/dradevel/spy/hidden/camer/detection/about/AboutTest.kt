/*
 * Robolectric tests of the about section, reached from the tools activity's toolbar: the about
 * screen's texts with its feedback and source-code intents, the list of licenses, and the bundled
 * privacy policy page. Navigation is checked through the id of the nav host's current destination.
 * Each outgoing intent is taken, in order, from the shadow application's queue of started
 * activities. Every step that navigates is followed by idling the main looper, so fragment changes
 * are complete before the next lookup.
 */
package com.dradevel.spy.hidden.camer.detection.about

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dradevel.spy.hidden.camer.detection.MainActivityTools
import com.dradevel.spy.hidden.camer.detection.R
import com.dradevel.spy.hidden.camer.detection.forgetApplicationViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun newProcess() = forgetApplicationViewModelFactory()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! throws when the nav controller has no current destination.
     */
    private fun MainActivityTools.destination() =
        findViewById<View>(R.id.nav_host_fragment).findNavController().currentDestination!!.id

    private fun MainActivityTools.back() {
        // Going through the dispatcher lets navigation's back handling pop the stack, and the idle
        // finishes the fragment change.
        onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * Each call takes one intent off the queue, so calls must follow the clicks one for one and in
     * the same order.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    private fun openAbout(): MainActivityTools {
        val activity = Robolectric.buildActivity(MainActivityTools::class.java).setup().get()
        idle()
        // performIdentifierAction fires the menu item as a tap would, with no need to open or draw
        // the menu.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.about, 0)
        idle()
        assertEquals(R.id.about, activity.destination())
        return activity
    }

    /** The about screen's row whose title is the string. */
    private fun MainActivityTools.row(title: Int): View {
        // Only direct children of main_layout are searched, by comparing each child's title text
        // with the string; first throws when no child matches.
        val main = findViewById<ViewGroup>(R.id.main_layout)
        return (0 until main.childCount).map { main.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text == app.getString(title) }
    }

    @Test
    fun aboutShowsTheAppAndItsLinks() {
        val activity = openAbout()
        assertEquals(app.getString(R.string.app_name), activity.findViewById<TextView>(R.id.title).text)
        assertEquals("Version 1.3.5", activity.findViewById<TextView>(R.id.version).text)
        assertEquals(app.getString(R.string.app_description), activity.findViewById<TextView>(R.id.description).text)

        // Feedback must open a chooser that wraps a mailto intent with the author address and a
        // subject taken from resources.
        activity.row(R.string.about_send_feedback).performClick()
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:" + app.getString(R.string.author_email), mail.dataString)
        assertEquals(app.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        activity.findViewById<View>(R.id.source_code).performClick()
        val source = started()
        assertEquals(Intent.ACTION_VIEW, source.action)
        assertEquals(app.getString(R.string.source_code_url), source.dataString)
        // Back from the about screen returns to home, the tool list.
        activity.back()
        assertEquals(R.id.home, activity.destination())
    }

    @Test
    fun licensesOpenTheirSites() {
        val activity = openAbout()
        activity.row(R.string.about_licenses).performClick()
        idle()
        assertEquals(R.id.licenses, activity.destination())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Laying the list out binds its rows. Positions 1 to 3 are clicked, one per site in the
        // list below, and position 0 is not checked.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 10000)
        val sites = listOf(R.string.android_jetpack_website, R.string.kotlin_website, R.string.mp_android_chart_website)
        for ((i, site) in sites.withIndex()) {
            list.findViewHolderForAdapterPosition(i + 1)!!.itemView.performClick()
            val view = started()
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(app.getString(site), view.dataString)
        }
        activity.back()
        assertEquals(R.id.about, activity.destination())
    }

    @Test
    fun thePrivacyPolicyShowsTheBundledPageAndOpensItsLink() {
        val activity = openAbout()
        activity.row(R.string.privacy_policy).performClick()
        idle()
        assertEquals(R.id.privacyPolicy, activity.destination())
        // The WebView's shadow keeps the last URL loaded, which must be the bundled asset page.
        val page = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("file:///android_asset/privacy_policy.html", page)
        // The asset is also read directly, to check that it really is the policy text.
        assertTrue(app.assets.open("privacy_policy.html").reader().readText().contains("Privacy policy"))
        // The toolbar's open-in-browser item must start an intent for the policy URL resource.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.open_in_browser, 0)
        assertEquals(app.getString(R.string.privacy_policy_url), started().dataString)
        activity.back()
        assertEquals(R.id.about, activity.destination())
    }
}
