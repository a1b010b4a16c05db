package app.meeting.repository

/**
 * The state controllerState() publishes; no caller reads it yet.
 */
sealed class ControllerState {
    /** The repository's state before any controller work. */
    data object Idle : ControllerState()
}
