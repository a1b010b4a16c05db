/*
 * Runs MediaSender with the PRIMARY_ADMIN role, the request's conference id and the admin's user
 * id on Dispatchers.IO, suspending until it finishes; a null id throws before dispatch.
 */
package app.meeting4

import app.meeting3.CallRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun primaryAdminUpdate(controller: MeetingController, request: MeetingEvent, adminInfo: MeetingAccessInfo) {
    // The role write is MediaSender's transaction, as RequestPrimaryAdminJob's.
    withContext(Dispatchers.IO, MediaSender(controller.repository, CallRole.PRIMARY_ADMIN, request.conferenceId!!, adminInfo.userId!!, null) as suspend CoroutineScope.() -> Unit)
}
