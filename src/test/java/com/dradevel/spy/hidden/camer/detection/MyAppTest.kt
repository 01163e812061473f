/*
 * Robolectric tests of process-wide parts: how the application reacts when the process reaches the
 * foreground, the heartbeat answers of a Firebase component, a reported Kotlin version, and the
 * OneSignal notification-opened activity. Each test builds what it needs from this test's
 * application. The foreground test replays lifecycle events on a private registry instead of the
 * shared ProcessLifecycleOwner.
 */
package com.dradevel.spy.hidden.camer.detection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.n.d_2
import com.google.firebase.n.f_2
import com.onesignal.NotificationOpenedReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyAppTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun comingToTheForegroundAsksForAnAppOpenAdThatGetsNoFill() {
        Robolectric.buildActivity(Activity::class.java).setup()
        // ProcessLifecycleOwner is one static registry for every test's application, so the
        // process's events are played on a registry of this test's own
        val process = LifecycleRegistry.createUnsafe(ProcessLifecycleOwner.get())
        // createUnsafe skips the main-thread checks, and moving the state to STARTED replays
        // ON_CREATE and then ON_START to the newly added MyApp observer.
        process.addObserver(app as MyApp)
        process.currentState = Lifecycle.State.STARTED
        // Idling runs the queued main-thread work, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onAdFailedToLoad", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun heartbeatComponentTellsWhichHeartbeatIsDueToday() {
        // Runnable::run executes component work on the calling thread, and the runtime is given
        // the application as its Context component together with the component from d_2.b().
        val components = ComponentRuntime.builder(Runnable::run)
            .addComponent(Component.of(app as Context, Context::class.java))
            .addComponent(d_2.b())
            .build()
        val heartbeats = components.get(f_2::class.java)
        // On the same day, the first query for a key must answer COMBINED, a repeat of that key
        // NONE, and a new key SDK. Moving the stored global time back by exactly 24 hours then
        // turns the answer for the first key into GLOBAL.
        assertEquals(f_2.a.COMBINED, heartbeats.a("fire-core"))
        assertEquals(f_2.a.NONE, heartbeats.a("fire-core"))
        assertEquals(f_2.a.SDK, heartbeats.a("fire-other"))
        // the global heartbeat last went out yesterday
        app.getSharedPreferences("heartbeats", Context.MODE_PRIVATE).edit()
            .putLong("global", System.currentTimeMillis() - 24 * 3600 * 1000L).commit()
        assertEquals(f_2.a.GLOBAL, heartbeats.a("fire-core"))
    }

    @Test
    fun kotlinVersionIsTheRunningOne() {
        // KotlinVersion.CURRENT.toString() gives the running standard library's major.minor.patch.
        assertEquals(KotlinVersion.CURRENT.toString(), com.google.firebase.q.f_2.a())
    }

    @Test
    fun notificationReceiverPassesItsIntentOnAndFinishes() {
        val intent = Intent(app, NotificationOpenedReceiver::class.java).putExtra("custom", "opened")
        // create() alone suffices: the activity must be finishing already and must have logged a
        // message naming the receiver under the OneSignal tag.
        val receiver = Robolectric.buildActivity(NotificationOpenedReceiver::class.java, intent).create().get()
        assertTrue(receiver.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("OneSignal").any { it.msg.contains("NotificationOpenedReceiver") })
    }
}
