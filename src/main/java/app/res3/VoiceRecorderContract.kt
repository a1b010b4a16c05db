package app.res3

import java.io.File

/**
 * The voice recorder dialog and its presenter.
 */
interface VoiceRecorderContract {

    interface RecorderView {
        fun onRecordingStarted()
        fun onRecordingPaused()
        fun onRecordingResumed()

        /** Recording stopped: the recorded file can be played back and named. */
        fun showAudioPlayer()

        fun onRecordingSaved(file: File)
        fun showMessage(resourceId: Int, vararg args: Any)
    }

    interface Presenter {
        var view: RecorderView

        fun getFile(): File
        fun setFile(file: File)
        fun start()
        fun pause()

        /** Resumes a paused recording. */
        fun onRecordingPrepared()

        fun stop()
        fun renameRecording(name: String)
        fun release()
    }
}
