package meetingserver

import androidx.compose.ui.semantics.SemanticsActions
import app.events.handlers.MeetingHandlerImpl
import app.meeting.api.RecordingState
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 23: on the in-session page the host's more tools start the recording, which goes through the RTC client to the RTC
 * server; the server's push over the meeting's WMS session marks the page recorded (stopped once confirmed, the mark
 * goes), and asks a member in the meeting for consent, whose answer reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class RecordingTest : RtcServerTest() {

    private fun tapMore(screen: SessionActivityV1) = clocked { moreButton(screen) }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun hostRecordsFromTheMoreToolsAndAMemberIsAskedForConsent() {
        signIn("Bob", "bob@guest.test")
        // A member in the meeting its host records from elsewhere is asked for consent, and continues.
        inSession(guestJoin) { screen, guest ->
            withWms.startRecording(guest.state.meetingName.value!!)
            tap(screen, "Continue")
            clocked { screen.meetingRepository.observeDialogs().value.takeIf { it.isEmpty() } }
            clocked { member(guest).takeIf { it.optInt("recordingConsent") == 1 } } // the answer at the server
        }
        MeetingHandlerImpl.handler.stop()

        // The host starts the recording from the bar's more tools: the page shows it recorded; then stops it.
        inSession(hostStart("Cy", "Standup")) { screen, _ ->
            tapMore(screen)
            tap(screen, "Start recording")
            // the state the top bar's recording mark reads, from the server's push
            clocked { screen.viewModel.meetingStateFlow.value.recordingState as? RecordingState.Started }
            tapMore(screen)
            tap(screen, "Stop recording")
            tap(screen, "Stop") // the confirmation
            clocked { screen.viewModel.meetingStateFlow.value.recordingState as? RecordingState.Stopped }
        }
    }
}
