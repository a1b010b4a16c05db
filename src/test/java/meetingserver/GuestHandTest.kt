package meetingserver

import androidx.compose.ui.semantics.SemanticsActions
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 20, the others' side: on the host's participants page (set up as ParticipantsLiveTest's) a joined guest raises its
 * hand (its speak request at the RTC server, as its app sends it); the guest's row shows the hand (still after another
 * guest's arrival relists the members), the host's tap on it lowers it (the reject at the stand-in, whose push alone takes
 * the hand off: nothing lowers it on this side) and it goes; raised again, the meeting's lower-all takes it off.
 */
@RunWith(RobolectricTestRunner::class)
class GuestHandTest : RtcServerTest() {

    private fun labels(screen: SessionActivityV1) = nodes(screen).mapNotNull { it.label() }

    @Test
    fun hostSeesAGuestsRaisedHandAndLowersIt() {
        hostInSession { screen, host, key ->
            openParticipants(screen)

            val token = guestToken(key)
            guest(key, token, "room/join")
            clocked { labels(screen).takeIf { "bob" in it && "Hand Raise" !in it } }
            guest(key, token, "speakrequest", """{"userId":"bob@guest.test"}""")
            clocked { labels(screen).takeIf { "Hand Raise" in it } }
            // Another member's arrival relists the members: the hand stays.
            guest(key, guestToken(key, "al@guest.test"), "room/join")
            clocked { labels(screen).takeIf { "al" in it } }
            clocked { nodes(screen).firstOrNull { it.label() == "Hand Raise" && SemanticsActions.OnClick in it.config } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            clocked { labels(screen).takeIf { "bob" in it && "Hand Raise" !in it } }
            // Raised again, the host's lower-all from another device (LOWER_HAND_ALL) lowers it; the host stays.
            guest(key, token, "speakrequest", """{"userId":"bob@guest.test"}""")
            clocked { labels(screen).takeIf { "Hand Raise" in it } }
            withWms.lowerAllHands(key)
            clocked { labels(screen).takeIf { "bob" in it && "Hand Raise" !in it } }
            assertTrue(host.state.isJoined.value)
        }
    }
}
