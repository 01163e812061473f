/*
 * Starts the app the way the system would: it looks up the package's launcher activity in the
 * manifest, starts it through Robolectric with that launch intent, and renders the window's decor
 * view into a PNG file. Native graphics mode makes the bitmap hold real pixels.
 */
package com.dradevel.spy.hidden.camer.detection

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would (the application class, then the launcher activity) and writes
 * the screen it shows to target/screen.png. Not part of the test run: `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The elvis operator stops the run with a message when the manifest names no launcher
        // activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("${app.javaClass.name} started; the manifest names no launcher activity yet")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // After setup and idling, the decor view must be laid out with a non-zero size, or
        // createBitmap throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored. The path is relative to the working
        // directory, and its target folder has to exist already.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.name} shown, written to target/screen.png")
    }
}
