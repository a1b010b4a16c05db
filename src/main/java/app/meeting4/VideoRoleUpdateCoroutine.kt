/*
 * Sends a video answer SDP with the sub-category's quota; a null meeting name or SDP throws
 * NullPointerException before sending.
 */
package app.meeting4

internal suspend fun MeetingController.videoRoleUpdate(callRequest: MeetingsMediaData, subCategory: SubCategory) {
    repository2.sendAnswerSdpCoroutine(
        meetingName = state.meetingName.value!!,
        streamType = StreamType.VIDEO,
        sdp = callRequest.sdp!!,
        streamId = callRequest.iceCandidate?.streamId,
        retry = callRequest.retry,
        quota = getQuota(subCategory)
    )
}
