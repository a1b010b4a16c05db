package meetingserver

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 21 live: the host, on the in-session page after its start, opens the participants page; a guest joins the
 * conference's room at the RTC server (the stand-in pushes the arrival over the host's WMS session) and is listed, then
 * leaves and is no longer listed.
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantsLiveTest : RtcServerTest() {

    @Test
    fun hostsParticipantsPageListsAGuestWhileItIsInTheRoom() {
        hostInSession { screen, host, key ->
            openParticipants(screen)
            clocked { texts(screen).takeIf { "You" in it } } // the own member's row

            val token = guestToken(key)
            guest(key, token, "room/join")
            clocked { texts(screen).takeIf { "bob" in it } }
            guest(key, token, "leave")
            clocked { texts(screen).takeIf { "You" in it && "bob" !in it } }
        }
    }
}
