/*
 * Builds the generated database on an Android SQLite driver with the project's column adapters,
 * and checks the pin and spotlight query groups directly, without any repository in between.
 */
package app.meeting4

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.ShareSourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Pins and spotlight kept through the database's query groups. */
@RunWith(RobolectricTestRunner::class)
class LocalPinStoreTest {
    private val db = MeetingsDatabase(
        AndroidSqliteDriver(MeetingsDatabase.Schema, RuntimeEnvironment.getApplication()),
        MeetingTypeAdapters(RoleColumnAdapter(), MeetingStatusConverter(), StringEnumAdapter(), DeviceTypeAdapter()),
        ValueCodecHolder(DatabaseValueCodec()), RequestTypeHolder(RequestTypeAdapter()),
    )

    @Test
    fun repinnedMemberMovesLastAndPinsWithoutMemberAreNotListed() {
        // Only a and b get member rows, so the pin for gone points at no member.
        listOf("a", "b").forEach {
            db.participantQueries.insertMemberIfAbsent("c1", it, it, ShareSourceType.USER, MemberType.ACTIVE,
                CallRole.PARTICIPANT, true, false, false, true, false, 5L, null, null, null, null, DeviceType.UNKNOWN, null, null)
        }
        val pins = db.memberQueries
        pins.insertOrReplace("c1", "a", 1L)
        pins.insertOrReplace("c1", "b", 2L)
        pins.insertOrReplace("c1", "gone", 3L)
        // Re-pinning a with value 4 replaces its row, so a now sorts after b's value 2.
        pins.insertOrReplace("c1", "a", 4L)
        val listed = pins.selectMembersByConfId("c1") { _, _, userId, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _ -> userId!! }
        // The list is ordered by pin value, b (2) then a (4), and gone is left out because it has
        // no member row.
        assertEquals(listOf("b", "a"), listed.executeAsList())
        // The count is 3, because the pin for gone is counted even though it is not listed.
        assertEquals(3L, pins.selectMemberIdsByConfId("c1").executeAsOne())
        pins.deleteByConfIdAndUserId("c1", "b")
        // The same query object is run again and reflects the deletion.
        assertEquals(listOf("a"), listed.executeAsList())
    }

    @Test
    fun spotlightListsTheSevenOldestUntilTheConferenceIsCleared() {
        val spotlight = db.requestQueries
        (1..8).forEach { spotlight.insertMember("c1", "u$it", it.toLong()) }
        // This entry in another conference checks that the listing and the delete stay within c1.
        spotlight.insertMember("c2", "u0", 0L)
        assertEquals((1..7).map { "u$it" }, spotlight.queryMemberUserIds("c1").executeAsList())
        spotlight.deleteByConfId("c1")
        assertEquals(false, spotlight.hasMembers("c1").executeAsOne())
        assertEquals(true, spotlight.hasMembers("c2").executeAsOne())
    }
}
