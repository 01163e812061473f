/*
 * Cold, endless flow: emits Unit after an optional initial pause, then every delayMillis until its
 * collector is cancelled.
 */
package app.sensor.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// A ticker with delay of 1 second: ticks(1000)

fun ticks(delayMillis: Long, initialDelay: Long = 0): Flow<Unit> {
    return flow {
        if (initialDelay > 0) delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(delayMillis)
        }
    }
}
