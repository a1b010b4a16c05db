/*
 * Resolves a media stream for each speaking member and attaches it to that member. The local user
 * is matched by comparing rtcpUserId with the meeting info's userId and gets its stream from
 * updateVideoSink. Everyone else is looked up by stage or grid stream id, chosen by the layout.
 * Each stream found is copied with the mobile screen-share flag, stored in stateInfo and told
 * whether that member's video is on.
 */
package app.meeting4

import app.meeting3.LayoutMode
import app.meeting3.RtcpMeetingsMember

class ActiveSpeakerMapper(private val owner: MeetingController) {

    operator fun invoke(
        userIds: List<String>,
        speakingMembers: List<RtcpMeetingsMember>,
        layout: LayoutMode,
        triggerFlow: Boolean
    ): List<RtcpMeetingsMember> {
        MeetingsLogger.logWithTag(
            msg = "getActiveSpeakingMembers called userIds = $userIds, speakingMembers = $speakingMembers, layout = $layout, triggerFlow = $triggerFlow"
        )
        val conferenceInfo = owner.state.meetingInfo
        val activeMembers = mutableListOf<RtcpMeetingsMember>()
        speakingMembers.forEach { speakingMember ->
            val disableVP9 = conferenceInfo?.settings?.disableVp9 == true
            // This flag is the same for every member in the call and is true only when the
            // platform string is exactly "mobile".
            val isScreenShare = owner.state.platform == "mobile"
            val stream = when {
                speakingMember.rtcpUserId == conferenceInfo?.userId -> owner.mediaController
                    .updateVideoSink(conferenceInfo?.userId!!, disableVP9)?.copy(
                        isMobileScreenShare = isScreenShare
                    )

                else -> when (layout) {
                    LayoutMode.STAGE -> speakingMember.stageStreamId?.let { owner.mediaController.getStreamOrNull(it,speakingMember.rtcpUserId,disableVP9)?.copy(
                        isMobileScreenShare = isScreenShare
                    )}
                    LayoutMode.GRID -> speakingMember.gridStreamId?.let { owner.mediaController.getStreamOrNull(it,speakingMember.rtcpUserId,disableVP9)?.copy(
                        isMobileScreenShare = isScreenShare
                    ) }
                }
            }
            // This is set even when no stream was found, so a stream from an earlier call is
            // replaced with null.
            speakingMember.stateInfo = stream
            stream?.videoSink?.updateVideoTrackState(speakingMember.videoEnabled)
            // Members are returned in input order whether or not a stream was resolved.
            activeMembers.add(speakingMember)
        }
        return activeMembers
    }
}
