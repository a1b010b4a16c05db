/*
 * Exposes the repository's session info as a nullable function, returning null for any result that
 * is not Success.
 */
package app.meeting.repository

import app.session.model.SessionInfo
import meeting.result.MeetingResult

internal class SessionDetailsRef(
    private val repo: MeetingRepositoryRTCPImpl
) : () -> SessionInfo? {

    override fun invoke(): SessionInfo? = (repo.getSessionInfo() as? MeetingResult.Success)?.data
}
