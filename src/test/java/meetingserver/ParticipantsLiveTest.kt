package meetingserver

import app.context.MeetingClient
import app.meeting4.MeetingsClientImpl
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

    /** Jobs 15 and 21 for a later joiner: the host, in before the guest, muted itself and turned its camera on; the guest's tile of it shows so. */
    @Test
    fun guestJoiningLaterSeesTheHostsMicrophoneAndCameraAsTheyAre() {
        signIn("Bob", "bob@guest.test")
        proceed(guestJoin, before = {
            val key = (MeetingClient.getInstance() as MeetingsClientImpl).client!!.state.meetingName.value!!
            val host = guestToken(key, "host@host.test").also { guest(key, it, "room/join") }
            guest(key, host, "video/enable"); guest(key, host, "avstatus", """{"ecsPreferred":true}""")
        }) { screen, _ -> clocked { screen.viewModel.meetingStateFlow.value.gridMembers.firstOrNull { it.userId == "host@host.test" }?.takeIf { !it.audioEnabled && it.videoEnabled } } }
    }

    /** Jobs 15, 16 and 21 live: the guest in, the host's device turns its camera on, unmutes and mutes; the guest's tile of it follows. */
    @Test
    fun guestSeesTheHostsCameraAndMicrophoneChangeLive() {
        guestWithHost { screen, _, key, host ->
            val tile = { screen.viewModel.meetingStateFlow.value.gridMembers.firstOrNull { it.userId == "host@host.test" } }
            clocked { tile()?.takeIf { !it.videoEnabled } }
            guest(key, host, "video/enable")
            clocked { tile()?.takeIf { it.videoEnabled } }
            guest(key, host, "avstatus", """{"ecsPreferred":false}""")
            clocked { tile()?.takeIf { it.audioEnabled && it.videoEnabled } }
            guest(key, host, "avstatus", """{"ecsPreferred":true}""")
            clocked { tile()?.takeIf { !it.audioEnabled && it.videoEnabled } }
        }
    }
}
