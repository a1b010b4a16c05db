/*
 * Turns a session-status response and a shouldTryAutoJoin flag into an AutoJoinState. Status
 * strings are matched case-insensitively against the companion constants. The branches are checked
 * in order, so the first match wins.
 */
package autojoin

import network.parsers.GetSessionStatusNetworkResponse

class SessionStateMapper {

    fun toSessionState(
        sessionInfo: GetSessionStatusNetworkResponse,
        shouldTryAutoJoin: Boolean
    ): AutoJoinState {
        return when {
            // This branch comes first, so when join-before-host is allowed the result is
            // SessionStarted even if the status is still not_started.
            sessionInfo.status.equals(STATUS_STARTED, true) || sessionInfo.isJoinBeforeHostAllowed -> {
                AutoJoinState.SessionStarted(sessionInfo.isLocked)
            }
            !sessionInfo.isAutoJoinTimeReached && sessionInfo.status.equals(STATUS_NOT_STARTED, true) &&
                !sessionInfo.isJoinBeforeHostAllowed -> {
                AutoJoinState.NotStarted(sessionInfo.isStaticMeetingType)

            }
            // Once the auto-join time is reached, shouldTryAutoJoin picks NotStarted over Waiting;
            // the ended and static branches below make the same split.
            sessionInfo.isAutoJoinTimeReached && sessionInfo.status.equals(STATUS_NOT_STARTED, true) -> {
                if (shouldTryAutoJoin) {
                    AutoJoinState.NotStarted(sessionInfo.isStaticMeetingType)
                } else {
                    AutoJoinState.Waiting(sessionInfo.isStaticMeetingType)
                }
            }
            sessionInfo.status.equals(STATUS_ENDED, true) -> {
                // An ended static meeting is handled like one not yet started, so only non-static
                // meetings report Ended.
                if (sessionInfo.isStaticMeeting) {
                    if (shouldTryAutoJoin) {
                        AutoJoinState.NotStarted(sessionInfo.isStaticMeetingType)
                    } else {
                        AutoJoinState.Waiting(sessionInfo.isStaticMeetingType)
                    }
                } else {
                    AutoJoinState.Ended(sessionInfo.isStaticMeetingType)
                }
            }
            // Reached for a status matching no constant: static meetings still go by the flag,
            // while non-static ones fall to Unknown.
            sessionInfo.isStaticMeeting -> {
                if (shouldTryAutoJoin) {
                    AutoJoinState.NotStarted(sessionInfo.isStaticMeetingType)
                } else {
                    AutoJoinState.Waiting(sessionInfo.isStaticMeetingType)
                }
            }
            else -> AutoJoinState.Unknown
        }
    }

    companion object {
        const val STATUS_STARTED = "started"
        const val STATUS_NOT_STARTED = "not_started"
        const val STATUS_ENDED = "ended"
    }
}
