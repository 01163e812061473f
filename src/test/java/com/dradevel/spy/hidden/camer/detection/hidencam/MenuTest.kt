/*
 * Robolectric tests of the camera detection screens: the launcher and its menu, the calibration
 * dialog, the menu buttons, the settings boxes, help, the location pages and the camera preview.
 * Most tests start an activity with setup and idle, click a view, and read the class name of the
 * next started activity from the shadow application. Settings are read back as integers from the
 * default preferences, where 0 means a key that was never written.
 */
package com.dradevel.spy.hidden.camer.detection.hidencam

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.preference.PreferenceManager
import android.view.SurfaceView
import android.widget.TextView
import com.dradevel.spy.hidden.camer.detection.MainActivityTools
import com.dradevel.spy.hidden.camer.detection.R
import com.dradevel.spy.hidden.camer.detection.hidencam.AnalogMeter.AnalogMeterC
import com.dradevel.spy.hidden.camer.detection.hidencam.CamerInfrared.CamerInfrared
import com.dradevel.spy.hidden.camer.detection.hidencam.InstNew.Bathroom_new
import com.dradevel.spy.hidden.camer.detection.hidencam.InstNew.Bedroom_new
import com.dradevel.spy.hidden.camer.detection.hidencam.InstNew.Changing_Room_new
import com.dradevel.spy.hidden.camer.detection.hidencam.InstNew.Location_new
import com.dradevel.spy.hidden.camer.detection.hidencam.InstNew.Outside_new
import com.dradevel.spy.hidden.camer.detection.hidencam.Instruction.InstructionActivity
import com.dradevel.spy.hidden.camer.detection.hidencam.Setting.ActivitySetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private val app = RuntimeEnvironment.getApplication()

    @Suppress("DEPRECATION")
    private fun stored(key: String) = PreferenceManager.getDefaultSharedPreferences(app).getInt(key, 0)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the next started activity off the queue and returns its class name; this throws when
     * nothing was started.
     */
    private fun started(): String = shadowOf(app).nextStartedActivity.component!!.className

    private fun <T : Activity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { idle() }

    @Test
    fun theLauncherLeadsToTheMenuWhoseCalibrationDialogShowsUntilAnswered() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MenuActivityAd::class.java.name, launch.component!!.className)
        // The start view on the launcher screen must open MainActivityCam.
        Robolectric.buildActivity(MenuActivityAd::class.java, launch).setup().get().findViewById<TextView>(R.id.start).performClick()
        assertEquals(MainActivityCam::class.java.name, started())

        // The loop runs once per answer. After the preferences are cleared, the dialog shows on
        // start; ok stores 1 and don't-show stores 2 under dialoug_key. A further start must then
        // show no new dialog.
        for ((button, answer) in listOf(R.id.okbuttton to 1, R.id.dontshowbuttton to 2)) {
            @Suppress("DEPRECATION")
            PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
            start(MainActivityCam::class.java)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<TextView>(button).performClick()
            idle()
            assertFalse(dialog.isShowing)
            assertEquals(answer, stored("dialoug_key"))
            start(MainActivityCam::class.java)
            // Comparing by identity works because any dialog shown by the second start would
            // replace the latest one.
            assertTrue(ShadowDialog.getLatestDialog() === dialog)
        }
    }

    @Test
    fun eachMenuButtonOpensItsScreenAndBackOpensTheLauncher() {
        val menu = start(MainActivityCam::class.java)
        // Each menu button maps to the activity it must start: the instruction button opens
        // Location_new and the device info button opens the tools activity.
        val screens = mapOf(
            R.id.magnometerbtn to AnalogMeterC::class.java, R.id.camerbtn to CamerInfrared::class.java,
            R.id.instructionbtn to Location_new::class.java, R.id.deviceinfo to MainActivityTools::class.java)
        for ((button, screen) in screens) {
            menu.findViewById<TextView>(button).performClick()
            assertEquals(screen.name, started())
        }
        // Back from the menu must start the launcher activity.
        menu.onBackPressed()
        assertEquals(MenuActivityAd::class.java.name, started())
    }

    @Test
    fun settingsStoreTheirBoxesAndLeadOn() {
        val settings = start(ActivitySetting::class.java)
        // Each box starts checked, so the first click stores 2 and the second click stores 1.
        for ((box, key) in listOf(R.id.vibration_check to "Alaram_key", R.id.sound_check to "Plug_key", R.id.clibratio_check to "Calibration_key")) {
            settings.findViewById<TextView>(box).performClick()   // checked at start: unchecks
            assertEquals(2, stored(key))
            settings.findViewById<TextView>(box).performClick()
            assertEquals(1, stored(key))
        }
        // The calibration box is re-checked last, which leaves its toast as the latest.
        assertEquals("Calibration Will High", ShadowToast.getTextOfLatestToast())
        settings.findViewById<android.view.View>(R.id.instructiontouser).performClick()
        assertEquals(InstructionActivity::class.java.name, started())
        // Back from settings must open the meter.
        settings.onBackPressed()
        assertEquals(AnalogMeterC::class.java.name, started())
    }

    @Test
    fun helpShowsItsTextAndBackGoesToTheMenu() {
        val help = start(InstructionActivity::class.java)
        assertTrue(help.findViewById<TextView>(R.id.texthelp).text.contains("hidden camera"))
        help.onBackPressed()
        assertEquals(MainActivityCam::class.java.name, started())
    }

    @Test
    fun locationRowsOpenPagesWhoseBackButtonsCloseThem() {
        val locations = start(Location_new::class.java)
        val pages = mapOf(R.id.ll_bedroom to Bedroom_new::class.java, R.id.ll_bathroom to Bathroom_new::class.java,
            R.id.ll_changing to Changing_Room_new::class.java, R.id.ll_outside to Outside_new::class.java)
        // Robolectric only records a started activity, so each page is started separately before
        // its back button is clicked; that click must finish the page.
        for ((row, page) in pages) {
            locations.findViewById<android.view.View>(row).performClick()
            assertEquals(page.name, started())
            val opened = start(page)
            opened.findViewById<android.view.View>(R.id.bk_btn).performClick()
            assertTrue(opened.isFinishing)
        }
    }

    @Test
    fun theCameraPreviewStartsOnceThePermissionIsGranted() {
        val camera = start(CamerInfrared::class.java)
        // Starting the activity requests the camera permission, and the shadow keeps that
        // request's code and permission list.
        val request = shadowOf(camera).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.CAMERA))
        // Without the grant, creating the surface must leave the private camera field null; the
        // field is read through reflection.
        camera.surfaceCreated(camera.findViewById<SurfaceView>(R.id.camera_preview).holder)
        val field = CamerInfrared::class.java.getDeclaredField("camera").apply { isAccessible = true }
        assertEquals(null, field.get(camera))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is recorded on the shadow application first, and the result callback is then
        // replayed with 0, PERMISSION_GRANTED. After that a camera must exist and be previewing.
        camera.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        assertTrue(shadowOf(field.get(camera) as Camera).isPreviewing)
    }
}
