package app.meeting.api2

/**
 * Audio settings of a session: whether the microphone is muted at join and whether sound goes to
 * the loudspeaker.
 */
data class DiagonalPointCalculator(
    val muteOnJoin: Boolean = false,
    val speakerOn: Boolean = true
)
