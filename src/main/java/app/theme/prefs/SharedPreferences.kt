/*
 * Exposes one preference key as a flow: current value first, then a fresh read on each change.
 */
package app.theme.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Reactive sharedPrefs
fun <T> SharedPreferences.getFlow(key: String, getter: (key: String) -> T): Flow<T> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            trySend(getter(key))
        }
    }
    // Registered before the initial read so no change in between is lost.
    registerOnSharedPreferenceChangeListener(listener)
    // Initial value
    trySend(getter(key))
    // Keeps the flow open until collection ends, then unregisters the listener.
    awaitClose {
        unregisterOnSharedPreferenceChangeListener(listener)
    }
}

fun SharedPreferences.getStringFlow(key: String, default: String? = null): Flow<String?> =
    getFlow(key) { this.getString(it, default) }
