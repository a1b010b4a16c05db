/*
 * Changes one member's role in a conference by mapping the role name through MemberType.fromValue
 * and sending it with sendSetting on the IO dispatcher.
 */
package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.meeting3.MemberType

/**
 * Sends a member role change for the conference on the IO dispatcher.
 */
internal class MemberRoleUpdate(
    private val session: MeetingController,
    private val params: MemberRoleParams,
) {
    suspend fun run() {
        val repo = session.repository
        // Any null among sessionId, userId or roleName throws here, before the request is sent.
        val confId = params.sessionId!!
        val targetUser = params.userId!!
        val role = MemberType.fromValue(params.roleName!!)

        withContext(Dispatchers.IO) {
            repo.sendSetting(
                target = Target(id = targetUser),
                toRole = role,
                confId = confId,
            )
        }
    }
}
