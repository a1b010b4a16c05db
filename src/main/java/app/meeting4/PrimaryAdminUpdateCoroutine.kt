package app.meeting4

import app.meeting3.CallRole

/**
 * Both conferenceId and userId must be non-null; `!!` throws before anything is sent.
 */
suspend fun primaryAdminUpdate(controller: MeetingController, request: MeetingEvent2, adminInfo: MeetingAccessInfo) {
    controller.repository.sendsend(CallRole.PRIMARY_ADMIN, request.conferenceId!!, adminInfo.userId!!)
}
