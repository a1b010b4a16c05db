/*
 * Builds the ordered list of actions offered for the chosen meeting participant, cached by
 * remember until any of its six inputs changes. No selection, or a selected user whose id passes
 * endsWithSmSuffix, yields an empty list. Pin or unpin comes first, then stop sharing for ids
 * passing endsWithSsSuffix. For all other ids, switch, scale, mic, rename and remove follow in
 * that order.
 */
package app.meeting.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.autojoin.ScaleMode
import app.meeting.action.ParticipantAction as ParticipantOption
import app.meeting.repository.endsWithSmSuffix
import app.meeting.repository.endsWithSsSuffix
import meeting.CallRole
import meeting.MeetingMember
import meeting.SessionLayoutType

@Composable
fun rememberParticipantOptionList(
    isHost: Boolean,
    totalMembers: Int,
    currentLayout: SessionLayoutType,
    selectedParticipant: MeetingMember?,
    visibleUserIdForScreenShare: MeetingMember?,
    hasSelfScreenShare: Boolean,
): List<ParticipantOption> {
    // remember compares each key by equality, so the list is rebuilt only when one of them
    // differs.
    return remember(isHost, totalMembers, currentLayout, selectedParticipant, visibleUserIdForScreenShare, hasSelfScreenShare) {
        buildList {
            if (selectedParticipant != null && !selectedParticipant.userId.endsWithSmSuffix()) {

                // Pinning needs more than two members and a layout other than self screen share.
                // The visible screen-share member must be absent or have an id failing
                // endsWithSmSuffix. For example, with totalMembers 2 no pin option appears.
                if (totalMembers > 2 && !currentLayout.isSelfScreenShare() && (visibleUserIdForScreenShare == null || !visibleUserIdForScreenShare.userId.endsWithSmSuffix())) {
                    // UN_PIN appears only for a member already pinned in SIDE_BAR; a pinned member
                    // in any other layout gets PIN.
                    if (currentLayout == SessionLayoutType.SIDE_BAR && selectedParticipant.isPinned) {
                        add(ParticipantOption.UN_PIN)
                    } else {
                        add(ParticipantOption.PIN)
                    }
                }

                // Only a host may stop a share; a non-host selecting such an id gets at most the
                // pin option.
                if (selectedParticipant.userId.endsWithSsSuffix() && isHost) {
                    add(ParticipantOption.STOP_SHARING)
                }

                // Ids passing endsWithSsSuffix skip every action below.
                if (!selectedParticipant.userId.endsWithSsSuffix()) {
                    // Switching needs exactly two members in FACE_TO_FACE.
                    if (totalMembers == 2 && currentLayout == SessionLayoutType.FACE_TO_FACE) {
                        add(ParticipantOption.SWITCH_SCREENS)
                    }

                    // Scale flips the current mode, so FILL offers SCALE_TO_FIT and any other
                    // scale offers SCALE_TO_FILL; it is hidden while self shares a screen or the
                    // member's video is off.
                    if (!hasSelfScreenShare && selectedParticipant.videoEnabled) {
                        if (selectedParticipant.scaleType == ScaleMode.FILL) {
                            add(ParticipantOption.SCALE_TO_FIT)
                        } else {
                            add(ParticipantOption.SCALE_TO_FILL)
                        }
                    }

                    if (selectedParticipant.isSelf) {
                        if (!selectedParticipant.audioEnabled) {
                            add(ParticipantOption.UNMUTE_MIC)
                        } else {
                            add(ParticipantOption.MUTE_MIC)
                        }
                    }

                    // The self and non-self checks exclude each other, so MUTE_MIC is added at
                    // most once; hosts get no mic action for a PRIMARY_ADMIN.
                    if (isHost && !selectedParticipant.isSelf && selectedParticipant.role != CallRole.PRIMARY_ADMIN) {
                        if (selectedParticipant.audioEnabled) {
                            add(ParticipantOption.MUTE_MIC)
                        } else {
                            add(ParticipantOption.REQUEST_TO_UNMUTE)
                        }
                    }

                    if (selectedParticipant.isSelf) {
                        add(ParticipantOption.RENAME)
                    }

                    // Removal is host-only and never targets oneself.
                    if (!selectedParticipant.isSelf && isHost) {
                        add(ParticipantOption.REMOVE_PARTICIPANT)
                    }
                }
            }
        }
    }
}
