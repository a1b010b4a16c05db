/*
 * Holds one snapshot of everything the meeting screen shows: the session state, layout,
 * participants, media and connection states, polls, knock requests, reactions and audio routing.
 * Every property is a val with a default, so a new instance describes the moment before a session
 * starts: not initialized, still connecting, every reconnect channel CONNECTED and no members. Any
 * change means building a new instance, typically through the data class copy. The only method
 * derives video readiness from three of these fields and a global feature flag.
 */
package app.autojoin

import app.meeting.api.RecordingState
import app.meeting.components.ActiveBadge
import app.meeting3.CallType
import app.session.FeatureFlags
import app.session.model.BreakOutRoomDetails
import app.session.model.ConferenceType
import app.session.model.KnockingParticipant
import meeting.AudioOutputDevice
import meeting.AvailableFeatures
import meeting.CallRole
import meeting.ConnectionState
import meeting.ConnectionState2
import meeting.IxvaLorDetails
import meeting.LockState
import meeting.MediaKind
import meeting.MeetingMember
import meeting.ReactionSource
import meeting.ReconnectState
import meeting.RestrictionState
import meeting.RtcpMeetingPreference
import meeting.SessionLayoutType
import meeting.SessionSettings
import meeting.SessionState
import poll.PollDetail

/**
 * The annotation promises Compose that properties never change after construction, so equal
 * snapshots, compared by the generated data-class equals, can let it skip recomposition.
 */
@androidx.compose.runtime.Immutable
data class MeetingCommonState(
    val meetingTitle: String = "",
    val meetingState: SessionState = SessionState.NotInitialized,
    val increaseTopBannerSize: Boolean = false,
    val pinnedParticipant: MeetingMember? = null,
    val gridMembers: List<MeetingMember> = emptyList(),
    val currentLayout: SessionLayoutType = SessionLayoutType.SINGLE,
    val isVideoDownStreamConnected: Boolean = false,
    val isSSDownStreamConnected: Boolean = false,
    val currentMember: MeetingMember? = null,
    val selfRole: CallRole = CallRole.NONE,
    val isMeetingConnecting: Boolean = true,
    val screenShareMember: MeetingMember? = null,
    val shareMaterialMember: MeetingMember? = null,
    val activeSpeaker: MeetingMember? = null,
    val showActiveSpeakerBanner: Boolean = true,
    val selfScreenSharingState: ConnectionState2 = ConnectionState2.NotInitiated,
    val isSessionOnGoing: Boolean = true,
    val isAudioEnabled: Boolean = false,
    val isVideoEnabled: Boolean = false,
    val audioOutput: AudioOutputDevice? = null,
    val showPipSplitScreen: Boolean = false,
    val conferenceType: ConferenceType = ConferenceType.VIDEO_CONFERENCE,
    val audioConnectionState: ReconnectState = ReconnectState.CONNECTED,
    val videoConnectionState: ReconnectState = ReconnectState.CONNECTED,
    val dataChannelConnectionState: ReconnectState = ReconnectState.CONNECTED,
    val hlsConnectionState: ConnectionState = ConnectionState.NONE,
    val isInternetAvailable: Boolean = true,
    val isInPipMode: Boolean = false,
    val scalingType: ScaleMode = ScaleMode.FILL,
    val showScreenShareStartedBanner: Boolean = false,
    val audioRestrictionState: RestrictionState = RestrictionState.NOT_RESTRICTED,
    val isTitleChangeInProgress: Boolean = false,
    val isCameraFlipAvailableInDeviceLevel: Boolean = false,
    val lockState: LockState = LockState.UN_LOCKED,
    val recordingState: RecordingState = RecordingState.NotInitialized(),
    val features: AvailableFeatures? = null,
    val pollsList: List<PollDetail> = listOf(),
    val pollListRefreshing: Boolean = false,
    val knockList: List<KnockingParticipant> = emptyList(),
    val sessionSettings: SessionSettings = SessionSettings(),
    val isScreenShareBlocked: Boolean = false,
    val isLocalCaptionEnabled: Boolean = false,
    val meetingPreference: RtcpMeetingPreference? = null,
    val breakOutRoomDetails: BreakOutRoomDetails? = null,
    val activeBadgeList: Set<ActiveBadge> = emptySet(),
    val isInitialPermissionsRequested: Boolean = false,
    val isPhoneAudioSupported: Boolean = false,
    val ixvaLorDetails: IxvaLorDetails? = null,
    val selectedCountry: String = "",
    val audioSourceType: CallType = CallType.MOBILE,
    val longPressedEmoji: String? = null,
    val showQuickReactionDropDown: Boolean = false,
    val reactionState: ReactionSource = ReactionSource.NONE,
    val hlsAudioOutputDevice: AudioOutputDevice? = null,
) {
    // Video needs camera flip support and enabled video; when the permission check is on,
    // the current member must also hold the video permission.
    fun isVideoStreamReady(): Boolean {
        // Both device-level camera flip support and the enabled video toggle are required; if
        // either is false, the result is false and the feature flag is never read.
        return if (isCameraFlipAvailableInDeviceLevel && isVideoEnabled) {
            // The flag is read fresh on every call, so the same snapshot can give different
            // answers once the flag changes, which Compose equality cannot detect.
            if (FeatureFlags.current().mediaPermissionCheckEnabled) {
                // Comparing with true turns a null member or null permission set into false; for
                // example, video enabled with no current member yet still yields false.
                currentMember?.mediaPermissions?.contains(MediaKind.VIDEO) == true
            } else {
                // With the check disabled, readiness rests only on the two device and toggle
                // fields, whatever the member's permissions are.
                true
            }
        } else {
            false
        }
    }
}
