/*
 * Carries recording lifecycle events from the send methods to whoever collects events. Each send
 * method wraps its input in one RecordingEvent subtype and passes it to tryEmit on a shared flow
 * that replays the latest event, so a collector that starts late still receives the most recent
 * one. Completed and restored results travel inside a Bundle under KEY_RECORDING_RESULT and are
 * read back through the recordingResult getters.
 */
package app.recording3

import android.app.Activity
import android.os.Bundle
import com.zoho.quartz.core.interfaces.RecordingErrorCode
import com.zoho.quartz.core.model.RecordingResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class RecordingViewModel {

    /**
     * A replay size of 1 means new subscribers receive only the last emitted event, not the
     * earlier history.
     */
    private val mutableEvents = MutableSharedFlow<RecordingEvent>(1)

    val events: SharedFlow<RecordingEvent> = mutableEvents

    var activity: Activity ?= null

    fun sendInitScreenRecording(zaqData: ZAQData) {
        mutableEvents.tryEmit(
            RecordingEvent.InitScreenRecording(
                zaqData
            )
        )
    }

    @Suppress("DEPRECATION")
    fun sendRecordingCompleted(recordingResult: RecordingResult) {
        mutableEvents.tryEmit(
            RecordingEvent.RecordingCompleted(
                Bundle().apply { putParcelable(KEY_RECORDING_RESULT, recordingResult) }
            )
        )
    }

    fun sendRecordingError(recordingErrorCode: RecordingErrorCode) {
        mutableEvents.tryEmit(
            RecordingEvent.RecodingError(recordingErrorCode)
        )
    }

    fun sendReset() {
        mutableEvents.tryEmit( RecordingEvent.ResetEvent)
    }

    fun sendRestorePendingSession(recordingResult: RecordingResult) {
        mutableEvents.tryEmit(
            RecordingEvent.RestorePendingSession(
                Bundle().apply {
                    putParcelable(KEY_RECORDING_RESULT, recordingResult)
                }
            )
        )
    }
    /**
     * Represents the events that can occur in the recording process,
     * including initializing screen recording and receiving recording results.
     */
    sealed interface RecordingEvent {

        data class InitScreenRecording(val zaqData: ZAQData): RecordingEvent
        data class RecodingError(val recordingErrorCode: RecordingErrorCode) : RecordingEvent
        data class RestorePendingSession(val resultBundle: Bundle) : RecordingEvent {

            /**
             * Read from the bundle on each access; the nullable cast yields null when the key is
             * absent.
             */
            val recordingResult: RecordingResult?
                @Suppress("DEPRECATION")
                get() = resultBundle.getParcelable(KEY_RECORDING_RESULT) as RecordingResult?

        }

        /**
         * Represents a successful screen recording event, containing a [RecordingResult].
         *
         * @property recordingResult The result of the completed recording.
         */
        data class RecordingCompleted(val resultBundle: Bundle) : RecordingEvent {

            val recordingResult: RecordingResult?
                @Suppress("DEPRECATION")
                get() = resultBundle.getParcelable(KEY_RECORDING_RESULT) as RecordingResult?

        }

         object ResetEvent : RecordingEvent
    }

    companion object {
        /**
         * Used both by the send methods that write the bundle and by the getters that read it, so
         * both sides must use this key.
         */
        const val KEY_RECORDING_RESULT = "recordingResult"
    }
}
