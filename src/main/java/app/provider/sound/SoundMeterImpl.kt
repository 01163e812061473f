/*
 * Records mono microphone audio to /dev/null with MediaRecorder so that its peak amplitude can be
 * read. start configures, prepares and starts the recorder and sets isRecording. stop resets the
 * recorder so that a later start can configure it again.
 */
package app.provider.sound

import android.media.MediaRecorder
import android.util.Log
import java.io.IOException

class SoundMeterImpl : SoundMeter, MediaRecorder.OnErrorListener {
    override var isRecording: Boolean = false
    private val recorder: MediaRecorder = MediaRecorder()

    override fun getAmplitude(): Double {
        // MediaRecorder.maxAmplitude is the peak since the previous call, so each poll covers the
        // span since the last one.
        return recorder.maxAmplitude.toDouble()
    }

    override fun onError(mr: MediaRecorder, what: Int, extra: Int) {
        Log.e("SoundMeterImpl", "Error!")
    }

    @Throws(IOException::class)
    override fun start() {
        with(recorder) {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile("/dev/null")
            setAudioChannels(1)
            prepare()
            start()
            isRecording = true
        }
    }

    override fun stop() {
        // MediaRecorder.stop throws unless it is recording: after a failed start or a second stop.
        if (isRecording) recorder.stop()
        recorder.reset()
        isRecording = false
    }
}
