/*
 * Builds the meeting repository over the Robolectric application and inserts members directly
 * through its conference DAO. It then checks pins, roles, raised hands and the spotlight through
 * the repository's own methods, reading the first value of each flow they return.
 */
package app.meeting4

import app.context.AppContextHolder
import app.meeting3.CallRole
import app.meeting3.DeviceType
import app.meeting3.MemberType
import app.meeting3.ShareSourceType
import app.meeting3.WaitingRoomState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The store's repository: pins, roles, raised hands and the spotlight kept through its own reads and writes. */
@RunWith(RobolectricTestRunner::class)
class MeetingRepositoryTest {
    private val repo = RuntimeEnvironment.getApplication().let {
        // The application context is stored before the repository is constructed, in the same
        // initializer. The lambda given to the repository always returns 7.
        AppContextHolder.setApplicationContext(it)
        MeetingRepository(false) { 7L }
    }

    /**
     * Each helper member joins c1 as an active participant named n plus the user id, so a is named
     * na.
     */
    private fun add(userId: String, role: CallRole) = repo.conferenceDao.insertMemberIfAbsent(
        "c1", userId, "n$userId", ShareSourceType.USER, MemberType.ACTIVE, role, true, false, false, true, false,
        5L, null, null, null, null, DeviceType.UNKNOWN, null, null,
    )

    @Test
    fun globalPinsFollowTheServersList() = runBlocking {
        add("a", CallRole.PARTICIPANT)
        add("b", CallRole.PARTICIPANT)
        repo.mergeEntries("c1", listOf("a", "b"))
        // Merging a and b and then replacing the list with b alone must leave only b globally
        // pinned.
        repo.replaceUsers("c1", listOf("b"))
        // a was dropped from the server's list, so isAllowed is expected to be false for it.
        assertEquals(false, repo.isAllowed("c1", "a").valueOrNull)
        val pinned = repo.observeStreams("c1").valueOrNull!!.first()
        assertEquals(listOf("b" to true), pinned.map { it.rtcpUserId to it.isGlobalPinned })
    }

    @Test
    fun listedCoHostsAreDemotedAndTheHostKeepsTheRole() = runBlocking {
        add("h", CallRole.PRIMARY_ADMIN)
        add("co", CallRole.SECONDARY_ADMIN)
        add("co2", CallRole.SECONDARY_ADMIN)
        // The list names the host and co. co is demoted to participant and the host keeps primary
        // admin. co2, the co-host not in the list, is the only user returned as active.
        repo.insertUsers("c1", listOf("h", "co"))
        assertEquals(CallRole.PARTICIPANT, repo.getUserRole("c1", "co").valueOrNull!!.first())
        assertEquals(CallRole.PRIMARY_ADMIN, repo.getUserRole("c1", "h").valueOrNull!!.first())
        assertEquals(listOf("co2"), repo.getActiveUsers("c1").valueOrNull!!.first())
    }

    @Test
    fun raisedHandsAreListedNewestFirstAsSpeakRequests() = runBlocking {
        add("a", CallRole.PARTICIPANT)
        repo.mediaDao.insertMember("c1", "a", 1L)
        // b has no member row, so its name is null. With value 2 it is the newest, so it is listed
        // before a.
        repo.mediaDao.insertMember("c1", "b", 2L)
        val hands = repo.observeRequests("c1").valueOrNull!!.first()
        assertEquals(listOf("b" to null, "a" to "na"), hands.map { it.rtcpUserId to it.name })
        assertEquals(setOf(WaitingRoomState.SPEAK), hands.map { it.requestType }.toSet())
    }

    @Test
    fun spotlightedMembersAreMarkedUntilTheConferenceIsCleared() = runBlocking {
        add("a", CallRole.PARTICIPANT)
        // After removeUser, a is expected among the requests and marked as in the spotlight.
        repo.removeUser("c1", "a")
        assertEquals(listOf("a" to true), repo.getRequests("c1").valueOrNull!!.first().map { it.rtcpUserId to it.isInSpotlight })
        repo.deleteUsers("c1")
        // deleteUsers clears the conference, so no pending requests remain.
        assertEquals(false, repo.getPendingRequests("c1").valueOrNull!!.first())
    }
}
