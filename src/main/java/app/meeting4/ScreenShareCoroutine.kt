/*
 * Requests screen share for the given id as SCREEN_SHARE media source.
 */
package app.meeting4

import model.MediaSourceType

private suspend fun MeetingController.screenShareCoroutine(screenShareId: String) {
    requestScreenShare(screenShareId, MediaSourceType.SCREEN_SHARE)
}
