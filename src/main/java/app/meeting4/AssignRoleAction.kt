package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.meeting3.CallRole

/**
 * Sends the role assignment for a member on the IO dispatcher.
 * The member gets [CallRole.SECONDARY_ADMIN] when listed among the co-hosts,
 * otherwise [CallRole.PARTICIPANT].
 */
internal class AssignRoleAction(
    private val session: MeetingController,
    private val member: ConferenceHostEvent,
) {
    /**
     * Both the conference id and the previous host id must be present, or this throws before
     * sending.
     */
    suspend fun run() {
        val repo = session.repository
        val confId = member.conferenceId!!
        val target = member.previousHostId!!
        val details = member.coHostsDetails
        // A missing co-host list counts as not listed, so the previous host is demoted to
        // PARTICIPANT.
        val role = if (details?.userIds?.contains(member.previousHostId) == true) CallRole.SECONDARY_ADMIN else CallRole.PARTICIPANT
        // The role write is MediaSender's transaction (updateRole of the target in the conference).
        withContext(Dispatchers.IO, MediaSender(repo, role, confId, target, null) as suspend CoroutineScope.() -> Unit)
    }
}
