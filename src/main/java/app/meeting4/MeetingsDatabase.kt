package app.meeting4

import ki.n_2

/**
 * Builds every query group on one shared driver so all of them use the same database.
 */
class MeetingsDatabase(
    driver: n_2,
    MeetingsMemberEntityAdapter: MeetingsMemberEntityAdapter,
    ShareRequestMemberEntityAdapter: ShareRequestMemberEntityAdapter,
    WaitingRequestMemberEntityAdapter: WaitingRequestMemberEntityAdapter
) : app.cash.sqldelight.TransacterImpl(driver), AppDatabase {
    /**
     * The meeting, member, participant and request queries share one member adapter, so all of
     * them map member rows the same way.
     */
    val meetingQueries : MeetingQueries = MeetingQueries(
        driver = driver,
        MeetingsMemberEntityAdapter = MeetingsMemberEntityAdapter
    )

    val memberQueries : MemberQueries = MemberQueries(
        driver = driver,
        MeetingsMemberEntityAdapter = MeetingsMemberEntityAdapter
    )


    val participantQueries : ParticipantQueries = ParticipantQueries(
        driver = driver,
        MeetingsMemberEntityAdapter = MeetingsMemberEntityAdapter
    )

    /**
     * Recording and media queries take the driver cast to ji.f_2, so the driver passed in must be
     * of that type or construction throws.
     */
    val recordingQueries : RecordingQueries = RecordingQueries(
        driver = driver as ji.f_2
    )

    val shareRequestQueries : ShareRequestQueries = ShareRequestQueries(
        driver = driver,
        ShareRequestMemberEntityAdapter = ShareRequestMemberEntityAdapter
    )

    val mediaQueries : MediaQueries = MediaQueries(
        driver = driver as ji.f_2
    )
    val requestQueries : RequestQueries = RequestQueries(
        driver = driver,
        MeetingsMemberEntityAdapter = MeetingsMemberEntityAdapter
    )

    val waitingRequestQueries : WaitingRequestQueries = WaitingRequestQueries(
        driver = driver,
        WaitingRequestMemberEntityAdapter = WaitingRequestMemberEntityAdapter
    )

}
