package app.meeting.api

/**
 * The meeting's cloud recording as the session sees it. The settled states are classes, so each
 * notification is a new value that a state flow passes on even when the state repeats; the
 * transitional and failure states are single objects.
 */
sealed class RecordingState {
    class NotInitialized : RecordingState()
    class Started : RecordingState()
    class Paused : RecordingState()
    class Resumed : RecordingState()
    class Stopped : RecordingState()

    object Starting : RecordingState()
    object Resuming : RecordingState()
    object PauseFailed : RecordingState()
    object ResumeFailed : RecordingState()

    /** A recording is on: started, paused or resumed (not before it starts, nor once stopped). */
    fun isActive(): Boolean = this is Started || this is Paused || this is Resumed
}
