package app.meeting.repository

/**
 * The state controllerState() publishes; no caller reads it yet.
 */
sealed class ControllerState
