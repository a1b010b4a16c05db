/*
 * Inserts one member directly through the conference DAO and then hands the repository a fetched
 * list holding that member and a new one. Both are read back through getUserState to check that
 * the known row is refreshed and the new one is added.
 */
package app.meeting4

import app.context.AppContextHolder
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.RtcpMeetingsMember
import app.meeting3.ShareSourceType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The fetched participant list in the member store: a known member's row is refreshed, a new member is added. */
@RunWith(RobolectricTestRunner::class)
class ParticipantListSyncTest {
    private val repo = RuntimeEnvironment.getApplication().let {
        AppContextHolder.setApplicationContext(it)
        MeetingRepository(false) { 7L }
    }

    /**
     * The helper takes the first value of the user state flow and casts it to a member, so a
     * missing row fails at the null check or the cast.
     */
    private suspend fun member(userId: String) = repo.getUserState("sync1", userId).valueOrNull!!.first() as RtcpMeetingsMember

    @Test
    fun fetchedListRefreshesKnownMembersAndAddsNewOnes() = runBlocking {
        // a starts with the name unknown and an unknown device type, so every field the fetched
        // list changes can be checked.
        repo.conferenceDao.insertMemberIfAbsent(
            "sync1", "a", "unknown", ShareSourceType.USER, MemberType.ACTIVE, CallRole.PARTICIPANT, true, false, false, true,
            false, 5L, null, null, null, null, DeviceType.UNKNOWN, null, null,
        )
        // The fetched a brings a new name, device type, ACL name and ACL value. The fetched b
        // brings only a name and has no row yet.
        repo.updateParticipants(
            "sync1",
            listOf(
                RtcpMeetingsMember(rtcpUserId = "a", name = "Ann", deviceType = DeviceType.MOBILE, aclName = "host", aclValue = 3),
                RtcpMeetingsMember(rtcpUserId = "b", name = "Ben"),
            ),
        )
        val ann = member("a")
        // All four fields of a must carry the fetched values, not the ones inserted first.
        assertEquals(listOf<Any?>("Ann", DeviceType.MOBILE, "host", 3), listOf(ann.name, ann.deviceType, ann.aclName, ann.aclValue))
        assertEquals("Ben", member("b").name)
    }
}
