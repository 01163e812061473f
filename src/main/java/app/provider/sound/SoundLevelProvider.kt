/*
 * Periodically samples microphone loudness. Each tick from ticks(interval) reads the recorder's
 * amplitude, passes it through the filter, converts it to decibels and emits the result in the
 * reused LightData. start readies the recorder before launching the ticker, and stop cancels the
 * ticker before stopping the recorder. Running reflects only whether a ticker job exists.
 */
package app.provider.sound

import app.provider.ManagedSensor
import app.providerdata.LightData
import app.sensor.filter.Filter
import app.sensor.util.ticks
import kotlin.math.log10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class SoundLevelProvider(
    private val interval: Long,
    private val filter: Filter,
    private val data: LightData = LightData()) : ManagedSensor() {

    private var job: Job? = null
    private var recorder: SoundMeter = SoundMeterImpl()
    private val scope = CoroutineScope(Dispatchers.Default)
    private val running: Boolean get() = job != null

    /**
     * Decibels relative to an amplitude of 1: an amplitude of 1000 gives 20 * 3 = 60, and zero
     * gives negative infinity.
     */
    private fun toDecibels(amplitude: Double): Double {
        return 20 * log10(amplitude)
    }

    private fun sample() {
        data.values[0] = toDecibels(filter.filter(recorder.getAmplitude()));
        emit(data)
    }

    override fun isRunning() = running

    override fun start() {
        super.start()
        // If the recorder fails to prepare or start, no ticker is launched, nothing is sampled and
        // the provider does not report running.
        if (!recorder.isRecording) {
            try {
                recorder.start()
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }

        // Cancelling any previous ticker keeps a second start from running two samplers into the
        // same data.
        job?.cancel()
        job = ticks(interval)
            // Ticks arrive on Default; listeners are notified on Main.
            .onEach { withContext(Dispatchers.Main) { sample() } }
            .launchIn(scope)
    }

    override fun stop() {
        super.stop()
        job?.cancel()
        job = null
        recorder.stop()
    }
}
