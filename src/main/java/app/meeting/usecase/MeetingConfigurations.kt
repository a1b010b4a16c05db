/*
 * Groups lock state with two flags; only canSkipWaitingRoom has a default, false.
 */
package app.meeting.usecase

import meeting.LockState

data class MeetingConfigurations(
    val lockState: LockState,
    val canSkipWaitingRoom: Boolean = false,
    val isSilentMember: Boolean
)
