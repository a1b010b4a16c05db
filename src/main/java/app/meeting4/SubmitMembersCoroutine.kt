package app.meeting4

suspend fun submitMembers(
    meetingState: MeetingController,
    remoteStreamType: StreamType,
    meetingConnectionInfo: MeetingConnectionInfo
) {
    // Throws if routeId is null or the sessions cannot be converted, before any routing is
    // attempted.
    val routeId = meetingConnectionInfo.routeId!!
    val sessionInfos = meetingConnectionInfo.sessions.toSessionInfos()!!
    meetingState.routeCandidates(remoteStreamType, routeId, sessionInfos)
}
