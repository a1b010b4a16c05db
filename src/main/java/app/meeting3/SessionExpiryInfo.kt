package app.meeting3

/** The session's time limit as the conference reports it: when it was read and how long is left. */
data class SessionExpiryInfo(
    val currentTime: Long,
    val expiry: Long,
)
