package meetingserver

import androidx.compose.ui.semantics.SemanticsProperties
import app.chatapi.ChatSessionManager
import app.meeting.api2.WmsDataSource
import app.meeting4.MeetingController
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import meeting.ReconnectState
import meeting.injection.MeetingInjection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Leaving and reconnecting as the app runs them, for a guest joined through the RTC client (the pre-join page's Proceed, as
 * ConferenceStartJoinTest): the in-session page's Leave dialog leaves through the client (the stand-in's member is left);
 * the client's WMS socket lost, the meeting shows reconnecting and, the socket open again, the client rejoins.
 */
@RunWith(RobolectricTestRunner::class)
class RtcClientSessionTest : RtcServerTest() {

    /** A guest's join of a started meeting: the pre-join page's Proceed once the client validated the conference; then [inSession]. */
    private fun joined(inSession: (SessionActivityV1, MeetingController) -> Any?) {
        signIn("Bob", "bob@guest.test")
        proceed(guestJoin) { page, controller ->
            clocked { state(controller).takeIf { it == 1 } } // joined the room
            inSession(page, controller)
        }
    }

    @Test
    fun leaveDialogsLeaveLeavesTheConferenceThroughTheClient() = joined { screen, controller ->
        tap(screen, "Leave", SemanticsProperties.ContentDescription)
        tap(screen, "Leave", SemanticsProperties.Text)
        assertEquals(2, clocked { state(controller).takeIf { it == 2 } }) // left
    }

    @Test
    fun aLostSocketShowsReconnectingAndTheClientRejoinsOnceItIsOpenAgain() = joined { screen, _ ->
        val reconnect = screen.meetingRepository.reconnectState()
        await { screen.meetingRepository.isConnected().takeIf { it } }
        // The network loses the client's WMS socket (no close frame); the session's library opens it again.
        val wmsId = WmsDataSource.getInstance(MeetingInjection.requireDataManager()).getWmsId()
        ChatSessionManager.sessions.getValue(wmsId).connection.socket.cancel()
        clocked { reconnect.value.takeIf { it == ReconnectState.RECONNECTING } }
        assertEquals(ReconnectState.CONNECTED, clocked { reconnect.value.takeIf { it != ReconnectState.RECONNECTING } })
    }
}
