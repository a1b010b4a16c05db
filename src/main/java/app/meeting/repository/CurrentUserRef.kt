/*
 * Exposes the repository's local participant as a no-argument function that returns a nullable
 * member.
 */
package app.meeting.repository

import meeting.MeetingMember

internal class CurrentUserRef(
    private val repo: MeetingRepositoryRTCPImpl
) : () -> MeetingMember? {

    override fun invoke(): MeetingMember? {
        return repo.getLocalParticipant()
    }
}
