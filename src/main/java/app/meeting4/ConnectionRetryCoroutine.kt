package app.meeting4

/**
 * Throws a NullPointerException if session.customMessage is null.
 */
private suspend fun retryConnection(
    manager: MeetingController, session: MeetingsMediaData,
) {
    manager.state._messageStore.save(
        session.customMessage!!
    )
}
