package app.meeting4

import app.meeting3.StreamType

suspend fun submitMembers(
    meetingState: MeetingController,
    remoteStreamType: StreamType,
    meetingConnectionInfo: MeetingConnectionInfo
) {
    // Throws if routeId is null or the sessions cannot be converted, before any routing is
    // attempted.
    // The answer (HandleAnswerSdpResponse) names the route's SDP answerSdp; its candidates come as JSON text.
    val routeId = meetingConnectionInfo.answerSdp!!
    val sessionInfos = SessionConverter.toSessionInfos(meetingConnectionInfo.remoteIceCandidates?.map {
        MeetingApiUtils.json.decodeFromString(RemoteIceCandidatesResponse.serializer(), it)
    })!!
    meetingState.routeCandidates(remoteStreamType, routeId, sessionInfos)
}
