package app.session.model

/**
 * Domain model that represents a user's media information.
 */
data class UserMediaInfo(
    val type: StreamType,
    var state: MuteAction,
    var isEnabled: Boolean,
)
