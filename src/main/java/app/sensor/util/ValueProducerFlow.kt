/*
 * Endless flow that cycles through a fixed array, one element per delayMillis after an optional
 * pause; index and reversing persist in the instance, so a later collection resumes where the
 * previous one stopped.
 */
package app.sensor.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

class ValueProducerFlow<T>(
    private val values: Array<T>,
    private val delayMillis: Long,
    private val initialDelay: Long = 0,
    private var index: Int = 0,
    private val bounce: Boolean = true,
    private var reversing: Boolean = false,
) : AbstractFlow<T>() {
    /**
     * Advances before returning, so the starting index itself is skipped: with three values from
     * 0, bounce yields 1,2,1,0,1,2 and wrap-around yields 1,2,0,1.
     */
    private fun getNextIndex(): Int {
        when {
            bounce.not() -> {
                index = if (index == values.size - 1) 0 else index + 1
            }
            reversing -> {
                if (index == 0) {
                    reversing = false
                    index = 1
                } else {
                    index--
                }
            }
            else -> {
                if (index == values.size - 1) {
                    reversing = true
                    index = values.size - 2
                } else {
                    index++
                }
            }
        }
        return index
    }

    override suspend fun collectSafely(collector: FlowCollector<T>) {
        if (initialDelay > 0) delay(initialDelay)
        while (true) {
            collector.emit(values[getNextIndex()])
            delay(delayMillis)
        }
    }
}
