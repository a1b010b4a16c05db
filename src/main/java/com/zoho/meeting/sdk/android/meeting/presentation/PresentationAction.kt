/*
 * Defines the closed set of presentation-screen actions. Each is either a payload-free data object
 * or a data class carrying the member, user IDs, device or index it applies to. Because the
 * interface is sealed, a when over it can be exhaustive without an else branch.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import meeting.AudioOutputDevice
import meeting.MeetingMember

sealed interface PresentationAction {
    data class UpdateScalingType(val member: MeetingMember) : PresentationAction
    /**
     * Data class equality compares list contents, so two instances with the same IDs in the same
     * order are equal.
     */
    data class OnVisibleGridsChanged(val userIds: List<String>) : PresentationAction
    data class AudioOutputChanged(val audioOutputDevice: AudioOutputDevice) : PresentationAction

    data class ShowParticipantOptionsBottomSheet(val userId: String) : PresentationAction
    data object ToggleToolbar : PresentationAction
    data object StartToolBarVisibilityJob : PresentationAction
    data object ShowToolBar : PresentationAction

    data object LeaveMeeting : PresentationAction
    data object ToggleFaceToFaceVideo : PresentationAction
    data object StopSelfScreenShare : PresentationAction
    data object AcceptWhiteBoardViewOnlyConsent : PresentationAction

    data object ToggleExpandCollapse : PresentationAction

    data object ResetToTiledLayout : PresentationAction
    data object CloseActivity : PresentationAction

    data class LowerHand(val member: MeetingMember) : PresentationAction
    data class UpdateSideBarVisibleIndex(val index: Int) : PresentationAction

    /**
     * member defaults to null, so UnPinMemberSpec() with no argument is valid and equals any other
     * instance built without a member.
     */
    data class UnPinMemberSpec(val member: MeetingMember? = null) : PresentationAction

}
