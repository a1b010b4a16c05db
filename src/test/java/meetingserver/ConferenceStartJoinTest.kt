package meetingserver

import app.context.MeetingClient
import app.events.handlers.MeetingHandlerImpl
import app.meeting3.ConnectionState
import app.meeting3.StreamType
import app.meeting4.MeetingsClientImpl
import com.zoho.meeting.sdk.android.meeting.presentation.ScreenState
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screen.ScreenMode

/**
 * Jobs 10 and 8 past the RTC client's validation: the host's Proceed on the pre-join page starts the conference at the RTC
 * server, a guest's joins its room; each goes on over the meeting's WMS session, which then brings the member the
 * server's callback (the start's, the join's offer) to the client's controller, which then joins the conference; with the
 * microphone on, the start's audio goes up over the WebRTC stand-in's connection, answered by the stand-in's media server.
 */
@RunWith(RobolectricTestRunner::class)
class ConferenceStartJoinTest : RtcServerTest() {

    @Test
    fun guestsProceedJoinsTheRoomAndHostsStartsTheConference() {
        signIn("Bob", "bob@guest.test")
        // A guest's join of a meeting its host started elsewhere: the page's Proceed joins the conference's room.
        proceed(guestJoin) { _, controller ->
            clocked { state(controller).takeIf { it == 1 } } // joined the room
            // the join's offer callback reached the controller: its TURN URLs as one group
            assertEquals(listOf(listOf("turn:127.0.0.1:3478")), clocked { controller.mediaController.participantIds })
        }
        MeetingHandlerImpl.handler.stop()

        // The host's start through the SDK: the page's Proceed starts the conference.
        proceed(hostStart("Cy", "Standup")) { screen, controller ->
            assertEquals(ScreenState.SessionScreen(ScreenMode.IN_SESSION_SCREEN), clocked { screen.screenState.value?.takeIf { it != ScreenState.SessionScreen(ScreenMode.PREVIEW_SCREEN) } })
            assertEquals(1, state(controller)) // joined, as the conference's host started it
            // the start's WMS callback reached the controller: its TURN URL groups, the stand-in's one (no relay runs there)
            assertEquals(listOf(listOf("turn:127.0.0.1:3478")), clocked { controller.mediaController.participantIds })
        }
    }

    /**
     * Jobs 10 and 11: the host's start with the page's microphone on joins the call. The start's audio upstream connects (its
     * offer answered over WMS by the stand-in's media server), and the join completes: the meeting is active and the client's
     * store holds the host's own member, as the server lists it. Past its retry interval (10 s) the upstream is the same
     * connection: its relay candidate (the TURN server the start named) made the retry a success.
     */
    @Test
    fun hostsStartWithTheMicrophoneOnConnectsItsAudioAndJoins() {
        signIn("Bob", "bob@guest.test")
        val micOn = { page: SessionActivityV1 -> tap(page, "Turn on microphone"); clocked { nodes(page).firstOrNull { it.label() == "Turn off microphone" } }; Unit }
        proceed(hostStart("Cy", "Standup"), micOn) { _, controller ->
            val client = MeetingClient.getInstance() as MeetingsClientImpl
            clocked { (client.getSessionUpdates(StreamType.AUDIO_UP_STREAM).valueOrNull as? StateFlow<*>)?.value?.takeIf { it == ConnectionState.CONNECTED } }
            assertEquals(true, runBlocking { client.isMeetingActive.valueOrNull?.first() })
            assertEquals("cy@host.test", clocked { runBlocking { client.fetchLocalMember() }.valueOrNull }.rtcpUserId)
            val upstream = controller.mediaController.audioConnection!!
            val connection = upstream.peerConnection
            val retry = upstream.retryJob!!
            clocked { retry.takeIf { it.isCompleted } }
            assertSame(connection, upstream.peerConnection)
        }
    }

    /** A join after a start (one run of the app) joins under its own user, not the start's e-mail. */
    @Test
    fun aJoinAfterAStartJoinsUnderItsOwnUser() {
        signIn("Bob", "bob@guest.test")
        proceed(hostStart("Cy", "Standup")) { _, controller -> clocked { state(controller).takeIf { it == 1 } } }
        MeetingHandlerImpl.handler.stop()
        proceed(guestJoin) { _, controller -> assertEquals("bob@guest.test", clocked { controller.state.participantIdFlow.value }) }
    }
}
