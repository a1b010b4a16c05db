package app.meeting3

/**
 * Signals on the client's initialization channel.
 */
sealed class LogManager {
    /** The client has to be initialized (again) before it is used. */
    data object OnInitializationRequired : LogManager()
}
