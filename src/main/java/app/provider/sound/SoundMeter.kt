/*
 * Microphone amplitude source that the level provider starts, polls, then stops.
 */
package app.provider.sound

import java.io.IOException

interface SoundMeter {
    val isRecording: Boolean

    fun getAmplitude(): Double

    @Throws(IOException::class)
    fun start()

    fun stop()
}
