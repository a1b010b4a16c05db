package meetingserver

import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 5, 8 and 9 with nobody signed in: the host started the meeting and is in it; on the launcher its link is pasted, the
 * name form's Join and the pre-join page's Proceed take the guest in session, its own tile named as it joined, the host
 * listed (its WMS session opened on the guest access token of its participant token); the host's raised hand reaches it
 * over WMS, and Leave leaves.
 */
@RunWith(RobolectricTestRunner::class)
class GuestLinkJoinTest : RtcServerTest() {

    @Test
    fun guestWithNoAccountJoinsByLinkIntoTheSession() = guestByLink { screen, member, key, host, form ->
        val hostTile = { screen.viewModel.meetingStateFlow.value.gridMembers.firstOrNull { it.userId == "host@host.test" } }
        clocked { hostTile()?.takeIf { !it.isHandRaised } }
        clocked { texts(screen).takeIf { "Tariq Aziz" in it } } // its own tile, named as the guest joined
        guest(key, host, "speakrequest", """{"userId":"host@host.test"}""")
        clocked { hostTile()?.takeIf { it.isHandRaised } }
        tap(screen, "Leave", SemanticsProperties.ContentDescription)
        tap(screen, "Leave", SemanticsProperties.Text)
        assertEquals(2, clocked { state(member).takeIf { it == 2 } }) // left
        assertTrue(form.isFinishing)
    }
}
