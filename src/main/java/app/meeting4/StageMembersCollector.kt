/*
 * Builds the ordered list of stage members and sets each one's video state before returning it.
 * collect puts spotlight members first; when speakers are not restricted, it fills the slots left
 * under participantCount (7 if null) with stage members. Without spotlight, it uses every stage
 * member. attachVideo sets stateInfo from the media controller and pushes videoEnabled to the
 * resulting sink.
 */
package app.meeting4

import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember

/**
 * Collects stage members (spotlight or raw) and attaches video sinks.
 */
internal class StageMembersCollector(private val session: MeetingController) {

    /**
     * Computes the list of stage members and attaches a video sink to each of them.
     * @param triggerFlow only logged.
     */
    suspend fun collect(
        spotLightFlag: Boolean,
        speakersRestricted: Boolean,
        stageUsers: List<RtcpMeetingsMember>,
        spotLightUsers: List<RtcpMeetingsMember>,
        triggerFlow: Boolean,
    ): List<RtcpMeetingsMember> {
        MeetingsLogger.logWithTag(message = "getStageMembers called spotLightEnabled = $spotLightFlag, speakersRestricted = $speakersRestricted, stageMembers = $stageUsers, spotLightMembers = $spotLightUsers, triggerFlow = $triggerFlow")
        val members = mutableListOf<RtcpMeetingsMember>()

        if (spotLightFlag) {
            // onEach attaches video one member at a time, in list order, before the members are
            // added.
            members.addAll(spotLightUsers.onEach { attachVideo(it) })
            // When speakers are restricted, or exactly 7 are spotlighted, only spotlight members
            // are shown.
            if (!speakersRestricted && spotLightUsers.size != 7) {
                // room left on stage after the spotlight members
                val remainingSlots = ((session.state.participantCount ?: 7) - spotLightUsers.size).coerceAtLeast(0)
                // Example: participantCount 5 with 3 spotlight members leaves 2 slots, so only the
                // first 2 of 4 stage users are added. A negative count is clamped to 0 and adds
                // none.
                if (stageUsers.size <= remainingSlots)
                    members.addAll(stageUsers.onEach { attachVideo(it) })
                else
                    members.addAll(stageUsers.subList(0, remainingSlots).onEach { attachVideo(it) })
            }

        } else
            members.addAll(stageUsers.onEach { attachVideo(it) })

        // Returns a read-only copy.
        return members.toList()
    }

    private suspend fun attachVideo(user: RtcpMeetingsMember) {
        // The local user, matched by meetingInfo's userId, gets its own sink. copy marks
        // isMobileScreenShare when the platform is "mobile".
        user.stateInfo = if (user.rtcpUserId == session.state.meetingInfo?.userId) {
            session.mediaController.updateVideoSink(
                session.state.meetingInfo?.userId!!,
                session.state.meetingInfo?.mediaSettings?.isSinkOptionEnabled == true
            )
                ?.copy(
                    isMobileScreenShare = session.state.platform == "mobile"
                )
        } else {
            val stageStreamId = user.stageStreamId
            // Other members need a stageStreamId and type USER; otherwise stateInfo is set to
            // null.
            if (stageStreamId != null && user.memberType == MemberType.USER)
                session.mediaController.getStreamOrNull(
                    stageStreamId,
                    user.rtcpUserId,
                    session.state.meetingInfo?.mediaSettings?.isSinkOptionEnabled == true
                )
                    ?.copy(
                        isMobileScreenShare = session.state.platform == "mobile"
                    )
            else
                null
        }
        // Does nothing when stateInfo or its sink is null.
        user.stateInfo?.videoSink?.updateVideoTrackState(
                user.videoEnabled
            )
    }
}
