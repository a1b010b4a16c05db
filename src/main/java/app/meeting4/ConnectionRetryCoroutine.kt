package app.meeting4

/**
 * Throws a NullPointerException if session.customMessage is null.
 */
internal suspend fun retryConnection(
    manager: MeetingController, session: MeetingsMediaData,
) {
    // The meeting's custom messages (the flow the client reads); _messageStore is in no file.
    manager.state.customMessages.emit(
        session.customMessage!!
    )
}
