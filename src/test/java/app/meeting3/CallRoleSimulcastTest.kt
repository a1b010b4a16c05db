/*
 * Checks that call role details come from the roles last stored through setRoles, that clearing
 * them drops those details while the empty value keeps a fixed label, and that a simulcast profile
 * refuses a resolution placed in another level's slot.
 */
package app.meeting3

import app.meeting4.CallRoles
import app.meeting4.ResourceLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import rtcp.meetings.result.MeetingsClientException

class CallRoleSimulcastTest {
    @Test
    fun roleLabelsFollowTheStoredCallRoles() {
        CallRole.setRoles(CallRoles(ResourceLabel("k1", "Host", "Hosts"), null, ResourceLabel("k3", "Guest", "Guests")))
        assertEquals("Host", CallRole.PRIMARY_ADMIN.getDetails()?.name)
        // The secondary slot was stored as null, so that role has no name.
        assertNull(CallRole.SECONDARY_ADMIN.getDetails()?.name)
        assertEquals("Guests", CallRole.fromValue("CALL_PARTICIPANT").getDetails()?.collectiveName)
        CallRole.setRoles(null)
        assertNull(CallRole.PRIMARY_ADMIN.getDetails())
        // Even after the roles are cleared, the empty value still maps to the "Yet to join" label.
        assertEquals("Yet to join", CallRole.fromValue("").getDetails()?.name)
    }

    @Test(expected = MeetingsClientException::class)
    fun simulcastRejectsAResolutionInAnotherLevelsSlot() {
        SimulcastProfile(high = Resolution.RES_480P)
    }
}
