/*
 * Starts a meeting through the SDK from MeetingHandlerImpl, then unmutes through a new
 * PreviewViewModel. The repository held by MeetingInjection must then ask for the microphone.
 * After the SDK's leave, building another PreviewViewModel must throw, which shows the repository
 * is gone.
 */
package meetingserver

import app.audio2.CaptureTarget
import app.events.handlers.MeetingHandlerImpl
import app.util3.SdkHostProvider
import com.zoho.meeting.sdk.android.meeting.presentation.PreviewAction
import com.zoho.meeting.sdk.android.meeting.presentation.PreviewViewModel
import kotlinx.coroutines.runBlocking
import meeting.injection.MeetingInjection
import meeting.result.MeetingResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 10 up to the pre-join page: the SDK's start builds the meeting repository the preview works on; the host's leave drops it. */
@RunWith(RobolectricTestRunner::class)
class PreviewAfterStartTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same handler is stopped by stopSdk after each test.
     */
    private val sdk = MeetingHandlerImpl.handler.getSdk()

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    @Test
    fun startGivesThePreviewItsRepositoryAndLeaveDropsIt() = runBlocking {
        @Suppress("DEPRECATION")
        val started = sdk.startNewMeeting(context, "", "Ann", "", null, "ann@host.test", false, SdkHostProvider(context), "Ann", "Lee", "Standup", skipAuth = true)
        assertEquals(MeetingResult.Success(Unit), started)
        // The unmute must leave RECORD_AUDIO as the permission the repository's state asks for.
        PreviewViewModel().onAction(PreviewAction.ToggleMic(context, isMute = false))
        assertEquals(CaptureTarget.RECORD_AUDIO, MeetingInjection.requireMeetingRepository().observeMeetingState().value.permission)
        assertEquals(MeetingResult.Success(Unit), sdk.leaveMeeting())
        // Any Exception subtype passes; construction must fail once leave has dropped the
        // repository.
        assertThrows(Exception::class.java) { PreviewViewModel() }
        // Makes runBlocking, and so the test method, return Unit, since JUnit runs only methods
        // that return nothing.
        Unit
    }
}
