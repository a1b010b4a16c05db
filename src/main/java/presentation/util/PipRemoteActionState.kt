/*
 * Snapshot of meeting and user state that buildRemoteActions reads to decide which
 * picture-in-picture buttons to show.
 */
package presentation.util

import app.session.model.ConferenceType
import meeting.AudioUserState
import meeting.MediaKind

data class PipRemoteActionState(
    val conferenceType: ConferenceType,
    val isAudioEnabled: Boolean,
    val isVideoEnabled: Boolean,
    val canShowSelfVideo: Boolean,
    val showSelfVideo: Boolean,
    val showExit: Boolean,
    val userType: AudioUserState,
    val selfMediaPermissions: Set<MediaKind>,
) {
    /**
     * Produces PipRemoteActionState(conferenceType=…, …, selfMediaPermissions=…) with all eight
     * properties in declaration order, comma separated, and the permission set printed by its own
     * toString.
     */
    override fun toString(): String {
        return buildString {
            append("PipRemoteActionState(")
            append("conferenceType=$conferenceType, ")
            append("isAudioEnabled=$isAudioEnabled, ")
            append("isVideoEnabled=$isVideoEnabled, ")
            append("canShowSelfVideo=$canShowSelfVideo, ")
            append("showSelfVideo=$showSelfVideo, ")
            append("showExit=$showExit, ")
            append("userType=$userType, ")
            append("selfMediaPermissions=$selfMediaPermissions")
            append(")")
        }
    }
}
