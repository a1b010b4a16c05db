package app.meeting3

/** Where a participant's request (to speak, to join a breakout room) stands with the host. */
enum class ParticipantRequestState {
    YET_TO_REQUEST,
    PENDING,
    ALLOWED,
    REJECTED,
}
