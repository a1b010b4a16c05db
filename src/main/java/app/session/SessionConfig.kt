/*
 * Holds one immutable set of switches for a session, built with named arguments so callers
 * override only what differs from the defaults. Most values are fixed booleans. Two values are
 * functions instead: a layout lookup that maps an Int to a SessionLayoutType, and a multi-chat
 * check that is run each time it is called, so its answer can change while the config stays the
 * same.
 */
package app.session

import meeting.SessionLayoutType

/**
 * As a data class it gives copy() for tweaking single values. equals() compares the two function
 * values by reference, so configs built with separate but identical lambdas are not equal.
 * getLayout defaults to null, so callers must handle having no layout function.
 */
data class SessionConfig(
    val skipPreviewScreen: Boolean = false,
    val showWaitingScreenAtInsession: Boolean = false,
    val userCanRequestToJoin: Boolean = true,
    val canConnectChatOnInitialization: Boolean = false,
    val canConnectMediaServerOnInitialization: Boolean = false,
    val showReportAbuse: Boolean = true,
    val canShowAdminActionsInMoreOptions: Boolean = true,
    val canShowSelfRenameOption: Boolean = true,
    val showParticipantBottomBarForHost: Boolean = true,
    val canHostAccessMoreActionForParticipant: Boolean = true,
    val getLayout: ((Int) -> SessionLayoutType)? = null,
    val canShowMultiChat: () -> Boolean = { false },
    val allowOnlyWebSocketWhenWmsDisabled: Boolean = true,
    val showHostActionInPreferenceScreen: Boolean = true,
    val showMeetingDetailsHostAction: Boolean = true,
    val observeMsEventsOnInitialization: Boolean = false,
    val observeWmsEventsOnInitialization: Boolean = false,
    val observeInSessionEventsOnInitialization: Boolean = false,
    val canShowAttendeesLeftJoin: Boolean = true,
    val allowHostToEditTitle: Boolean = true,
    val allowHostToLowerOthersHand: Boolean = true,
    val canScreenShare: Boolean = true,
    val checkInstanceIdForWms: Boolean = true,
    val canObserveWaitingRoomRequests: Boolean = true,
    val useWaitingRoomRequestsAsSilentMembers: Boolean = false,
    val canShowLockStateInToolbar: Boolean = true,
    val allowToRedirectExternalUrl: Boolean = false,
    val canShowIxvaLorOption: Boolean = true,
    val useRTCPDBEncryption: Boolean = false,
    val phoneAudioRestricted: Boolean = false,
    val isChatRestricted: Boolean = false,
    val isReportBugRestricted: Boolean = false,
    val isShareMaterialSupported: Boolean = false,
    val isWhiteboardSupported: Boolean = false,
    val showRaisedHandForOthers: Boolean = true,
    val isAllowToTalkSupported: Boolean = false,
    val canShowStopSharingOption: Boolean = true,
    val isMediaPermissionRequired: Boolean = false,
    val canHostRequestToUnmuteAttendees: Boolean = true,
    val canUseNewPptImplementation: Boolean = false,
    val isHandoutSupported: Boolean = false
)
