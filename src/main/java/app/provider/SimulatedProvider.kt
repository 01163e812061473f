/*
 * Replays a fixed float sequence as sensor readings. A ValueProducerFlow built from the values and
 * the interval is collected on a Default-dispatcher scope. Each value is written into the single
 * reused ScalarData and emitted on the Main dispatcher. The provider counts as running only while
 * a collecting job exists, and start and stop are synchronized to keep that job reference
 * consistent.
 */
package app.provider

import app.providerdata.ScalarData
import app.sensor.util.ValueProducerFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class SimulatedProvider(private val values: FloatArray, private val interval: Long,
                        val data: ScalarData = ScalarData()): ManagedSensor() {
    private var job: Job? = null
    private val running: Boolean get() = job != null
    private val scope = CoroutineScope(Dispatchers.Default)

    private val flow = ValueProducerFlow(values.toTypedArray(), interval)
    override fun isRunning() = running

    @Synchronized
    override fun start() {
        super.start()
        // Cancelling any earlier job first leaves only one collector writing into data after a
        // repeated start.
        job?.cancel()

        job = flow
            .onEach {
                data.values[0] = it.toDouble()
                withContext(Dispatchers.Main) {
                    emit(data)
                }
            }
            .launchIn(scope)
    }

    @Synchronized
    override fun stop() {
        super.stop()
        job?.cancel()
        job = null
    }
}
