package app.meeting.repository

import app.session.model.SessionInfo

/**
 * Looks up the session on every call, so the result follows the current repository state.
 */
class SessionDetailsRef(
    private val repo: MeetingRepositoryRTCPImpl
) : () -> SessionInfo? {

    override fun invoke(): SessionInfo? = repo.getSessionDetails()
}
