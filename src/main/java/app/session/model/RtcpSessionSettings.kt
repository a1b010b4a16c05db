/*
 * Carries per-session RTCP settings and hands each breakout-room query to the optional
 * BreakOutRoomDetails, so callers never null-check it.
 */
package app.session.model

import meeting.util2.RoomNoUtil

data class RtcpSessionSettings(
    val isOrgVideo: Boolean,
    val isJBH: Boolean,
    val presenterRtcpUserId: String,
    val isRecordingPauseStop: Boolean,
    val isZVPLiveTranscriptionEnabled: Boolean,
    val breakOutRoomDetails: BreakOutRoomDetails? = null,
    val isQADisabled: Boolean,
    val showAttendeeList: Boolean,
    val isAllowToTalkGiven: Boolean,
    val phoneAudioOnly: Boolean,
    val isRecordingPauseResumeAllowed: Boolean,
    val isRecordingStopAllowed: Boolean,
    val viewerId: String,
    val wssurl: String,
    val lstoken: String,
    /** The session's layout mode and whether the host locked it (its WMS events set them). */
    val layoutMode: String? = null,
    val isLayoutModeLocked: Boolean = false
) {
    fun hasBreakOutRoomActive(): Boolean {
        // Without details, no breakout room counts as active.
        return breakOutRoomDetails?.isBoRActive() ?: false
    }

    fun canAccessBreakOutRoom(): Boolean {
        // Missing details default to accessible and matching, the same result an inactive breakout
        // setup gives.
        return breakOutRoomDetails?.isRoomAccessible() ?: true
    }

    fun matchesBreakOutRoomNo(mRoomNo: String): Boolean {
        return breakOutRoomDetails?.matchesRoomNo(mRoomNo) ?: true
    }

    /**
     * Null only when no details exist; otherwise the base form of the stored room number.
     */
    fun getBreakOutRoomNoDisplay(): String? {
        return breakOutRoomDetails?.let { RoomNoUtil.roomBaseNo(it.roomNo) }
    }
}
