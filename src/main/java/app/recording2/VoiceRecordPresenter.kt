/*
 * Presenter that drives a voice recording through a MediaPlayer2: WavFileRecorder when the
 * configured format is WAV, MediaRecorderRecorder otherwise. It registers itself as the recorder's
 * listener at construction and names the target file in voiceMsgsDir from the current date and the
 * lowercased format name. start, pause and stop each forward to the recorder and then update the
 * view, and stop also switches the view to the audio player. view is lateinit, so it must be
 * assigned before any of these calls or any recorder event.
 */
package app.recording2

import android.media.MediaRecorder
import app.files.AppExecutors
import app.files.dateFormat
import app.files.formatSizeInMb
import app.recorder.MediaPlayer2
import app.recorder.MediaRecorderRecorder
import app.recorder.WavFileRecorder
import app.res3.ResourceIds
import app.res3.VoiceMsgConfig
import app.res3.VoiceRecorderContract
import java.io.File
import java.util.Date
import java.util.Locale

class VoiceRecordPresenter(val config: VoiceMsgConfig,
                           private val voiceRecorder: MediaPlayer2 =
                                   if (config.audioFormat == VoiceMsgConfig.AudioFormat.WAV) WavFileRecorder(config) else MediaRecorderRecorder(config)) : VoiceRecorderContract.Presenter, MediaPlayer2.PlayerListener {

    override lateinit var view: VoiceRecorderContract.RecorderView

    init {
        voiceRecorder.setListener(this)

    }

    /**
     * Locale.ENGLISH keeps the extension the same on any device locale, so WAV always becomes
     * ".wav".
     */
    private var file: File = File(config.voiceMsgsDir, "${dateFormat.format(Date())}.${config.audioFormat.name.lowercase(Locale.ENGLISH)}")

    override fun onRecordingPrepared() {
        voiceRecorder.prepare()
        view.onRecordingResumed()
    }

    /**
     * The old extension is kept. The return value of renameTo is ignored, and success is judged
     * only by whether the target exists afterwards. An unchanged name just checks the existing
     * file.
     */
    override fun renameRecording(name: String) {
        var newFile = File(config.voiceMsgsDir, "$name.${file.extension}")
        if(file.name != newFile.name){
            file.renameTo(newFile)
        }else{
            newFile = file
        }
        if (newFile.exists()) {
            view.onRecordingSaved(newFile)
        } else {
            view.showMessage(ResourceIds.StringIds.recordingSaveFailed)
        }
    }

    override fun getFile(): File {

        return file
    }

    override fun setFile(file: File) {
        this.file = file
    }

    override fun start() {
        // The source file is set on every start, so setFile must be called before start to take
        // effect.
        voiceRecorder.setSourceFile(file)
        voiceRecorder.start()
        view.onRecordingStarted()
    }



    override fun pause() {
        voiceRecorder.pause()
        view.onRecordingPaused()
    }

    override fun stop() {
        voiceRecorder.stop()
        view.showAudioPlayer()
    }

    override fun onEvent(event: Int) {
        // View updates are posted to the main thread. Event codes other than the two limits are
        // ignored.
        AppExecutors.runOnMain {
            if (event == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                view.showMessage(ResourceIds.StringIds.maxDurationReached)
                // Stopping here also shows the audio player, just as a user stop does.
                stop()
            } else if (event == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                view.showMessage(ResourceIds.StringIds.maxFileSizeReached, formatSizeInMb(config.maxFileSize, 2))
                stop()
            }
        }
    }

    override fun release() {
        voiceRecorder.release()
    }

}
