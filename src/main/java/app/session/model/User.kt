package app.session.model

/**
 * Domain model that represents a conversation participant.
 */
data class User(
    var displayName: String,
    val role: ParticipantRole,
    var audioInfo: UserMediaInfo,
    var videoInfo: UserMediaInfo,
    var audioDeviceType: AudioRoute,
    var zuid: String? = null,
    var ixvaLorCountry: String? = null,
    var emailID: String? = null
)
