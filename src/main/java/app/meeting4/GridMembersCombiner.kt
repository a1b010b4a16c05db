/*
 * Builds the ordered member list for the video grid: global pins first, then local pins, then the
 * current member if it qualifies, then the grid members except the local user. apply changes each
 * member object in place by setting its stateInfo from the media controller. Each video sink is
 * then told whether that member's video is enabled. triggerFlow is only logged.
 */
package app.meeting4

import app.meeting3.RtcpMeetingsMember
import app.meeting3.MemberType
import app.meeting3.ShareSourceType

internal class GridMembersCombiner(
    private val controller: MeetingController,
) {
    suspend operator fun invoke(
        gridMembers: List<RtcpMeetingsMember>,
        globalPinMembers: List<RtcpMeetingsMember>,
        localPinMembers: List<RtcpMeetingsMember>,
        currentMember: RtcpMeetingsMember?,
        triggerFlow: Boolean,
    ): List<RtcpMeetingsMember> {
        MeetingsLogger.log(
            message = "getGridMembers called gridMembers = $gridMembers, globalPinMembers=$globalPinMembers, localPinMembers=$localPinMembers currentMember = $currentMember, triggerFlow = $triggerFlow"
        )
        // The local user's tile takes its sink from updateVideoSink, and other users get a stream
        // only when they have a grid stream and are USER shares. Everyone else ends up with null
        // stateInfo.
        val globalPinUserMembers = globalPinMembers.map { pinMember ->
            pinMember.apply {
                // isMobileScreenShare is true only when deviceType is exactly "mobile". Echo
                // cancellation falls back to false when settings are missing.
                stateInfo = if (controller.state.meetingInfo?.userId == pinMember.rtcpUserId) {
                    controller.mediaController.updateVideoSink(
                        controller.state.meetingInfo?.userId!!,
                        csrcEnabled = controller.state.meetingInfo?.settings?.isEchoCancellationEnabled ?: false
                    )?.copy(
                        isMobileScreenShare = controller.state.deviceType == "mobile"
                    )
                } else {
                    if (pinMember.gridStreamId != null && pinMember.viewType == ShareSourceType.USER) {
                        controller.mediaController.getStreamOrNull(
                            pinMember.gridStreamId,
                            userId = pinMember.rtcpUserId,
                            enabled = controller.state.meetingInfo?.settings?.isEchoCancellationEnabled ?: false
                        )
                            ?.copy(
                                isMobileScreenShare = controller.state.deviceType == "mobile"
                            )
                    } else {
                        null
                    }
                }
            }.also {
                // This runs after stateInfo is assigned, so members left with null stateInfo get
                // no track-state update.
                it.stateInfo?.videoSink?.updateVideoTrackState(it.videoEnabled)
            }
        }
        // The resolution rules match the global pass. Because apply mutates the shared objects, a
        // member in both pin lists keeps the stateInfo set in this second pass.
        val localPinUserMembers = localPinMembers.map { pinMember ->
            pinMember.apply {
                stateInfo = if (controller.state.meetingInfo?.userId == pinMember.rtcpUserId) {
                    controller.mediaController.updateVideoSink(
                        controller.state.meetingInfo?.userId!!,
                        csrcEnabled = controller.state.meetingInfo?.settings?.isEchoCancellationEnabled ?: false
                    )?.copy(
                        isMobileScreenShare = controller.state.deviceType == "mobile"
                    )
                } else {
                    if (pinMember.gridStreamId != null && pinMember.viewType == ShareSourceType.USER) {
                        controller.mediaController.getStreamOrNull(
                            pinMember.gridStreamId,
                            userId = pinMember.rtcpUserId,
                            enabled = controller.state.meetingInfo?.settings?.isEchoCancellationEnabled ?: false
                        )
                            ?.copy(
                                isMobileScreenShare = controller.state.deviceType == "mobile"
                            )
                    } else {
                        null
                    }
                }
            }.also {
                it.stateInfo?.videoSink?.updateVideoTrackState(it.videoEnabled)
            }
        }
        // The current member is added only when it is ACTIVE and neither globally nor locally
        // pinned. For example, an ACTIVE member with isLocalPinned true adds nothing here.
        val combinedPinUsers = globalPinUserMembers + localPinUserMembers + if (currentMember != null && currentMember.memberType == MemberType.ACTIVE && !currentMember.isGlobalPinned && !currentMember.isLocalPinned) {
            listOf(currentMember)
        } else {
            listOf()
        }
        // Only the local user's id is filtered out of the grid members, which are then appended
        // after all pinned entries.
        return combinedPinUsers + gridMembers.filter { member ->
            member.rtcpUserId != controller.state.meetingInfo?.userId
        }.map { gridMember ->
            gridMember.apply {
                // Grid members never use updateVideoSink. Only USER shares with a grid stream id
                // get a stream, and a null echo-cancellation setting counts as false through ==
                // true.
                stateInfo = if (gridMember.gridStreamId != null && gridMember.viewType == ShareSourceType.USER) controller.mediaController.getStreamOrNull(
                    gridMember.gridStreamId!!,
                    gridMember.rtcpUserId,
                    enabled = controller.state.meetingInfo?.settings?.isEchoCancellationEnabled == true
                )
                    ?.copy(
                        isMobileScreenShare = controller.state.deviceType == "mobile"
                    ) else null
            }.also {
                it.stateInfo?.videoSink?.updateVideoTrackState(it.videoEnabled)
            }
        }
    }

}
