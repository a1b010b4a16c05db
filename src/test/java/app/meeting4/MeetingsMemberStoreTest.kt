/*
 * Runs the generated member, waiting room, count and ring log queries on one Android SQLite
 * driver. Rows are inserted through a helper on the member queries and read back through mappers,
 * so each assertion checks a query's own filtering and ordering.
 */
package app.meeting4

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.ShareSourceType
import app.meeting3.WaitingRoomState
import kotlin.jvm.functions.FunctionN
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The member store: members written through the member queries come back through them, by the queries' rules. */
@RunWith(RobolectricTestRunner::class)
class MeetingsMemberStoreTest {
    private val driver = AndroidSqliteDriver(MeetingsSchema, RuntimeEnvironment.getApplication())

    /**
     * Every helper row is an active member of c1. Only the user id, name and role vary.
     */
    private fun MeetingsMemberQueries.add(userId: String, name: String, role: CallRole) = insertMemberIfAbsent(
        "c1", userId, name, ShareSourceType.USER, MemberType.ACTIVE, role, true, false, false, true, false,
        5L, null, null, null, null, DeviceType.UNKNOWN, null, null,
    )

    private val adapters = MeetingTypeAdapters(RoleColumnAdapter(), MeetingStatusConverter(), StringEnumAdapter(), DeviceTypeAdapter())

    @Test
    fun membersComeBackSortedWithoutRolelessGuests() {
        val queries = MeetingsMemberQueries(driver, adapters)
        queries.add("RT_1_b", "bob", CallRole.PARTICIPANT)
        // RT_1_b already exists, so this insert is expected to leave bob's participant row in
        // place.
        queries.add("RT_1_b", "robert", CallRole.NONE)
        queries.add("RT_1_a", "Alice", CallRole.PRIMARY_ADMIN)
        queries.add("RT_1_n", "9", CallRole.NONE)
        queries.add("RT_2_g", "guest", CallRole.NONE)
        // FunctionN receives all 31 columns as varargs. Columns 3 and 6 are the name and the role.
        val names = queries.searchMembers("c1", "%", object : FunctionN<String> {
            override val arity = 31
            override fun invoke(vararg args: Any?) = "${args[3]}/${args[6]}"
        }).executeAsList()
        // The expected order is Alice, bob, 9. The NONE-role row named 9 is kept, while the row
        // for RT_2_g is left out.
        assertEquals(listOf("Alice/PRIMARY_ADMIN", "bob/PARTICIPANT", "9/NONE"), names)
        assertEquals(true, queries.queryMemberRow("c1", "RT_1_b").executeAsOne())
        assertEquals(false, queries.queryMemberRow("c1", "RT_1_a").executeAsOne())
        // Conference c2 has no rows, so the state query is false.
        assertEquals(false, queries.queryMemberState("c2", "RT_1_a").executeAsOne())
    }

    @Test
    fun approvingAllAdmitsOnlyThoseStillWaiting() {
        val members = MeetingsMemberQueries(driver, adapters)
        val waiting = WaitingRequestMemberQueries(driver, RequestTypeHolder(RequestTypeAdapter()))
        listOf("a", "b").forEach {
            members.add(it, it, CallRole.PARTICIPANT)
            waiting.insertRequest("c1", it, WaitingRoomState.WAITING_ROOM, 1L)
        }
        waiting.rejectUser("c1", "b")
        // b is rejected before the approval of everyone, so only a is admitted and the count is 1.
        waiting.approveAllInConference("c1")
        assertEquals(1L, MeetingsCountQuery(members, "c1") { it.getLong(0)!! }.executeAsOne())
    }

    @Test
    fun onlyANewerRingMessageIsValid() {
        val ringLog = MeetingsMemberRingLogQueries(driver)
        ringLog.insertRing("c1", "u", true, 100L)
        assertEquals(1L, ringLog.selectRingLog(101L, "c1", "u").executeAsOne())
        // The ring is stored at time 100. A message at 101 is newer and counts as 1, while one at
        // the same time counts as 0.
        assertEquals(0L, ringLog.selectRingLog(100L, "c1", "u").executeAsOne())
    }
}
