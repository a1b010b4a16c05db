package meeting

import app.autojoin.ScaleMode
import app.meeting.api.buildContactsUrl
import app.meeting.repository.afterLastUnderscore
import app.meeting.repository.endsWithSmSuffix
import app.meeting.repository.endsWithSsSuffix

/**
 * All fields except backgroundColour have defaults, so a member can be built from backgroundColour
 * alone; avatarUrl is derived from userId at construction and is not recomputed by copy() when
 * only userId changes.
 */
data class MeetingMember(
    val userId: String = "",
    val name: String = "",
    val viewType: ViewType = ViewType.USER,
    val memberType: AudioUserState = AudioUserState.SILENT,
    val role: CallRole = CallRole.NONE,

    val audioEnabled: Boolean = false,
    val enableAudioRestricted: Boolean = false,
    val videoEnabled: Boolean = false,
    val speaking: Boolean = false,
    val stageStreamId: String? = null,
    val gridStreamId: String? = null,

    val meetingVideo: RemoteVideo? = null,

    val shareMaterial: ShareMaterial? = null,

    val ringing: Boolean = false,
    val isInSpotlight: Boolean = false,

    val isGuest: Boolean = true,
    val isSelf: Boolean = false,
    val backgroundColour: Long,
    val isScreenShare: Boolean = false,
    val isHandRaised: Boolean = false,
    val isPinned: Boolean = false,
    val joinedTime: Long = -1,

    val deviceType: AudioConnectionType = AudioConnectionType.UNKNOWN,
    val scaleType: ScaleMode = ScaleMode.FILL,
    val avatarUrl: String = buildContactsUrl(afterLastUnderscore(userId)),
    val aclName: String? = null,
    val sourceId: String? = null,
    val isIxvaLorActiveUser: Boolean = false,
    val mediaPermissions: Set<MediaKind> = emptySet(),
    /** Whether the member's screen share carries video (local view state, kept across updates). */
    val screenHasVideo: Boolean = false,
    /** Local view state the member list keeps across the client's updates. */
    val retainedFlag: Boolean = false,
    /** Whether the member's audio follows the host's mute (set by the host). */
    val followHost: Boolean = false,
    /** The member's sign-in name (the email), beside the display name. */
    val userName: String = "",
) {
    /**
     * An empty mediaPermissions set makes this, hasAudioAndVideo and hasPermission all false.
     */
    fun isAudioOnly(): Boolean = mediaPermissions.contains(MediaKind.AUDIO) && !mediaPermissions.contains(MediaKind.VIDEO)
    fun hasAudioAndVideo(): Boolean = mediaPermissions.contains(MediaKind.AUDIO) && mediaPermissions.contains(MediaKind.VIDEO)
    fun hasPermission(permission: MediaKind): Boolean = mediaPermissions.contains(permission)

    val isAdmin: Boolean
        get() = role.isAdmin()

    val isCoHost: Boolean
        get() = role.isCoHost()

    val isHost: Boolean
        get() = role.isHost()

    val isNotAdmin: Boolean
        get() = role.isNotAdmin()

    val isParticipant: Boolean
        get() = role.isParticipant()

    /**
     * Validity depends only on the userId suffix, so the default empty userId is judged by
     * endsWithSmSuffix alone.
     */
    fun isUserIdValid(): Boolean = this.userId.endsWithSmSuffix()

    /**
     * True for an endsWithSsSuffix userId even when isPinned is false.
     */
    val isPinnedOrFlagged: Boolean
        get() = this.userId.endsWithSsSuffix() || isPinned

    /**
     * Whether the member's tile offers its options button: rememberParticipantOptionList gives an
     * `_SM` id no options.
     */
    val showActionButton: Boolean
        get() = !this.userId.endsWithSmSuffix()
}
