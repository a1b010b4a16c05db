/*
 * Feeds a single member list through LoggingCollector and checks that its first emission groups
 * the members by call role.
 */
package app.meeting4

import app.meeting3.CallRole
import app.meeting3.RtcpMeetingsMember
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The member list a meeting publishes reaches its collectors grouped by call role, in list order. */
class MemberGroupingTest {
    @Test
    fun membersAreGroupedByRole() = runBlocking {
        val host = RtcpMeetingsMember("RT_1", role = CallRole.PRIMARY_ADMIN)
        val first = RtcpMeetingsMember("RT_2", role = CallRole.PARTICIPANT)
        val second = RtcpMeetingsMember("RT_3", role = CallRole.PARTICIPANT)
        // The host sits between the two participants, and the participant group must keep the list
        // order: first, then second.
        val grouped = LoggingCollector(flowOf(listOf(first, host, second))).first()
        assertEquals(mapOf(CallRole.PARTICIPANT to listOf(first, second), CallRole.PRIMARY_ADMIN to listOf(host)), grouped)
    }
}
