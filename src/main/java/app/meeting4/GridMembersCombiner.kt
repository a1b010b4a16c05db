package app.meeting4

import app.meeting3.RtcpMeetingsMember
import app.meeting3.MemberType
import app.meeting3.ShareSourceType

/**
 * Builds the grid order: global pins, then local pins, then the current member, then the remaining
 * grid members. Members are mutated in place, so callers see the updated stateInfo on their own
 * objects.
 */
private class GridMembersCombiner(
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
        // only when they have a speakingOwner and are USER shares. Everyone else ends up with null
        // stateInfo.
        val globalPinUserMembers = globalPinMembers.map { pinMember ->
            pinMember.apply {
                stateInfo = if (controller.state.meetingInfo?.userId == pinMember.rtcpUserId) {
                    controller.mediaController.updateVideoSink(
                        controller.state.meetingInfo?.userId!!,
                        isPinned = controller.state.meetingInfo?.settings?.isPinned ?: false
                    )?.copy(
                        isMobile = controller.state.meetingInfo?.platform == "mobile"
                    )
                } else {
                    if (pinMember.speakingOwner != null && pinMember.memberType == ShareSourceType.USER) {
                        controller.mediaController.getStreamOrNull(
                            pinMember.speakingOwner,
                            rtcpUserId = pinMember.rtcpUserId,
                            isPinned = controller.state.meetingInfo?.settings?.isPinned ?: false
                        )
                            ?.copy(
                                isMobile = controller.state.meetingInfo?.platform == "mobile"
                            )
                    } else {
                        null
                    }
                }
            }.also {
                // This runs after stateInfo is assigned, so the sink reflects the member's current
                // videoEnabled flag. If there is no sink, nothing happens.
                it.stateInfo?.videoSink?.updateVideoTrackState(it.videoEnabled)
            }
        }
        val localPinUserMembers = localPinMembers.map { pinMember ->
            pinMember.apply {
                stateInfo = if (controller.state.meetingInfo?.userId == pinMember.rtcpUserId) {
                    controller.mediaController.updateVideoSink(
                        controller.state.meetingInfo?.userId!!,
                        isPinned = controller.state.meetingInfo?.settings?.isPinned ?: false
                    )?.copy(
                        isMobile = controller.state.meetingInfo?.platform == "mobile"
                    )
                } else {
                    if (pinMember.speakingOwner != null && pinMember.memberType == ShareSourceType.USER) {
                        controller.mediaController.getStreamOrNull(
                            pinMember.speakingOwner,
                            rtcpUserId = pinMember.rtcpUserId,
                            isPinned = controller.state.meetingInfo?.settings?.isPinned ?: false
                        )
                            ?.copy(
                                isMobile = controller.state.meetingInfo?.platform == "mobile"
                            )
                    } else {
                        null
                    }
                }
            }.also {
                it.stateInfo?.videoSink?.updateVideoTrackState(it.videoEnabled)
            }
        }
        // The current member is added only when active and not already pinned, which keeps it from
        // appearing twice among the pins.
        val combinedPinUsers = globalPinUserMembers + localPinUserMembers + if (currentMember != null && currentMember.memberState == MemberType.ACTIVE && !currentMember.isGlobalPinned && !currentMember.isLocalPinned) {
            listOf(currentMember)
        } else {
            listOf()
        }
        // The local user is dropped from the grid tail, so it shows only when pinned or passed in
        // as currentMember. A grid member that is also pinned is not removed and can appear twice.
        return combinedPinUsers + gridMembers.filter { member ->
            member.rtcpUserId != controller.state.meetingInfo?.userId
        }.map { gridMember ->
            gridMember.apply {
                // Unlike the pin branches, this path never calls updateVideoSink, since the local
                // user was filtered out above.
                stateInfo = if (gridMember.speakingOwner != null && gridMember.memberType == ShareSourceType.USER) controller.mediaController.getStreamOrNull(
                    gridMember.speakingOwner!!,
                    gridMember.rtcpUserId,
                    isPinned = controller.state.meetingInfo?.settings?.isPinned == true
                )
                    ?.copy(
                        isMobile = controller.state.meetingInfo?.platform == "mobile"
                    ) else null
            }.also {
                it.stateInfo?.videoSink?.updateVideoTrackState(it.videoEnabled)
            }
        }
    }

}
