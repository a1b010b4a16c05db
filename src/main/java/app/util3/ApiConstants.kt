package app.util3

/** Values the meeting API helpers (MeetingApiUtils) hand their callers. */
object ApiConstants {

    /** What an error callback receives when a call failed. */
    object ErrorKey {
        /** The request did not reach the server or got no reply. */
        const val NETWORK_ERROR = "NETWORK_ERROR"
    }
}
