/*
 * Groups one query object per table over a single SqlDriver, and inherits transaction handling
 * from TransacterImpl. Every query object gets the same driver, so they all work on one database.
 * Tables with adapted columns also receive their column adapter.
 */
package app.meeting4

import app.cash.sqldelight.db.SqlDriver

class MeetingsDatabase(
    driver: SqlDriver,
    MeetingsMemberEntityAdapter: MeetingTypeAdapters,
    ShareRequestMemberEntityAdapter: ValueCodecHolder,
    WaitingRequestMemberEntityAdapter: RequestTypeHolder
) : app.cash.sqldelight.TransacterImpl(driver) {
    /**
     * The same MeetingsMemberEntityAdapter goes to four query classes, so their conversions of the
     * shared member columns agree.
     */
    val meetingQueries : GlobalPinMemberQueries = GlobalPinMemberQueries(
        driver = driver,
        MeetingsMemberEntityAdapter = MeetingsMemberEntityAdapter
    )

    val memberQueries : LocalPinMemberQueries = LocalPinMemberQueries(
        driver = driver,
        MeetingsMemberEntityAdapter = MeetingsMemberEntityAdapter
    )


    val participantQueries : MeetingsMemberQueries = MeetingsMemberQueries(
        driver = driver,
        MeetingsMemberEntityAdapter = MeetingsMemberEntityAdapter
    )

    /**
     * The ring-log and speak-request queries take the driver alone: their tables have no adapted
     * columns.
     */
    val recordingQueries : MeetingsMemberRingLogQueries = MeetingsMemberRingLogQueries(
        driver = driver
    )

    /**
     * The share-request adapter is passed by position rather than by name.
     */
    val shareRequestQueries : ShareRequestMemberQueries = ShareRequestMemberQueries(
        driver = driver,
        ShareRequestMemberEntityAdapter
    )

    val mediaQueries : SpeakRequestMemberQueries = SpeakRequestMemberQueries(
        driver = driver
    )
    val requestQueries : SpotLightMemberQueries = SpotLightMemberQueries(
        driver = driver,
        MeetingsMemberEntityAdapter = MeetingsMemberEntityAdapter
    )

    val waitingRequestQueries : WaitingRequestMemberQueries = WaitingRequestMemberQueries(
        driver = driver,
        WaitingRequestMemberEntityAdapter = WaitingRequestMemberEntityAdapter
    )

    companion object {
        /** The schema the drivers create and migrate this database with. */
        val Schema = MeetingsSchema
    }
}
