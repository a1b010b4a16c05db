/*
 * Holds one on/off flag per call-screen control or option, grouped in one immutable value. Every
 * flag defaults to false, so a control stays off unless the caller sets it to true. Because it is
 * a data class, equality compares all the flags. copy can change a single flag and keep the rest.
 */
package app.meeting3

/**
 * A no-argument constructor turns everything off. All 34 parameters are Booleans, so passing them
 * by position lets a swapped pair compile without error; named arguments avoid that.
 */
data class UiPreference(
    val showBtnPreviewClose: Boolean = false,
    val showBtnScreenShare: Boolean = false,
    val showBtnMuteAudio: Boolean = false,
    val showOptionMakeHost: Boolean = false,
    val showTitleInConference: Boolean = false,
    val showOptionPinVideo: Boolean = false,
    val showBtnMinimize: Boolean = false,
    val showBtnStageView: Boolean = false,
    val showBtnDisplayNameInPreview: Boolean = false,
    val showEndBtn: Boolean = false,
    val showBtnMuteVideo: Boolean = false,
    val showBtnChat: Boolean = false,
    val showBtnStartStreaming: Boolean = false,
    val allowAssignAndLeave: Boolean = false,
    val showBtnSettings: Boolean = false,
    val showBtnGridView: Boolean = false,
    val showOptionMakeCoHost: Boolean = false,
    val editDisplayNameInPreview: Boolean = false,
    val showBackBtn: Boolean = false,
    val showOptionSpotlight: Boolean = false,
    val showBtnStartRecording: Boolean = false,
    val showAudioOutputDropdown: Boolean = false,
    val showUserOptionMute: Boolean = false,
    val showBtnParticipants: Boolean = false,
    val showActiveSpeakerGridView: Boolean = false,
    val showOptionUpdateRole: Boolean = false,
    val showSmileyBtn: Boolean = false,

    val showMinimizedViewByDefault : Boolean = false,

    val showTownHallOption : Boolean = false,

val showInviteUserOption : Boolean = false,

    val showRemoveUserOption : Boolean = false,

    val showYetToJoinGuest : Boolean = false,
val showContainerUserOption : Boolean = false,
    val showRingBtn : Boolean = false
)
