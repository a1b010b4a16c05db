/*
 * Wraps an Android MediaRecorder behind the MediaPlayer2 interface to record microphone audio into
 * a file. setSourceFile must run first: it builds a recorder from the VoiceMsgConfig and stores it
 * in mediaRecorder, which every other method uses. start then prepares and starts it, pause and
 * prepare (API 24 and up) pause and resume it, and recorder info events are forwarded by code to
 * the listener.
 */
package app.recorder

import android.media.MediaRecorder
import android.os.Build
import androidx.annotation.RequiresApi
import app.res3.VoiceMsgConfig
import java.io.File

class MediaRecorderRecorder(private val voiceMsgConfig: VoiceMsgConfig) : MediaPlayer2 {
    private var listener: MediaPlayer2.PlayerListener? = null
    override fun setListener(pl: MediaPlayer2.PlayerListener?) { listener = pl }
    override fun getListener(): MediaPlayer2.PlayerListener? = listener
    lateinit var mediaRecorder: MediaRecorder

    override fun getFormat(): VoiceMsgConfig = voiceMsgConfig

    @RequiresApi(Build.VERSION_CODES.N)
    override fun prepare() {
        mediaRecorder.resume()
    }

    override fun setSourceFile(file: File) {
        val recorder = MediaRecorder()

        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFile(file.absolutePath)
        recorder.setAudioSamplingRate(voiceMsgConfig.samplingRate)
        // A config value of 32 becomes 32000.
        recorder.setAudioEncodingBitRate(voiceMsgConfig.encodingBitRate * 1000) // Convert to Bits Per Second
        when (voiceMsgConfig.audioFormat) {
            VoiceMsgConfig.AudioFormat.AMR -> {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_WB)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB)
            }
            VoiceMsgConfig.AudioFormat.AAC -> {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            }
            VoiceMsgConfig.AudioFormat.M4A -> {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            }
            VoiceMsgConfig.AudioFormat.WAV -> {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT)
            }
        }

        recorder.setAudioChannels(voiceMsgConfig.channels)
        // Zero or negative limits skip the call, so the recorder keeps no duration cap.
        if (voiceMsgConfig.maxVoiceMsgDuration > 0)
            recorder.setMaxDuration(voiceMsgConfig.maxVoiceMsgDuration)

        if (voiceMsgConfig.maxRecordableFileSize > 0)
            recorder.setMaxFileSize(voiceMsgConfig.maxRecordableFileSize)

        // Only the info code is passed on; the extra argument is dropped.
        recorder.setOnInfoListener(object : MediaRecorder.OnInfoListener {
            override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
                listener?.onEvent(what)
            }
        })

        // Each call builds a new recorder; until the first call, the other methods throw because
        // the lateinit field is unset.
        this.mediaRecorder = recorder
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun pause() {
        mediaRecorder.pause()
    }

    override fun release() {
        // Any exception, including the one from an unset recorder, is swallowed.
        try {
            mediaRecorder.release()
        } catch (ignored: Exception) {}
    }

    override fun start() {
        // MediaRecorder needs prepare after all setters and before start.
        mediaRecorder.prepare()
        mediaRecorder.start()
    }

    override fun stop() {
        mediaRecorder.stop()
    }
}
