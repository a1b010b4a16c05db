/*
 * Sends updateRequest for the participant twice, with SCREEN_SHARE then CONTENT_SHARE. A null
 * conferenceId throws before either call.
 */
package app.meeting4

import app.meeting3.ShareSourceType

suspend fun shareRole(store: MeetingController, conference: ScreenShareInfo, participantId: String) {
    store.repository.updateRequest(conference.conferenceId!!, participantId, ShareSourceType.SCREEN_SHARE)
    store.repository.updateRequest(conference.conferenceId, participantId, ShareSourceType.CONTENT_SHARE)
}
