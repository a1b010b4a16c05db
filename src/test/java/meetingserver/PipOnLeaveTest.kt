package meetingserver

import android.content.pm.PackageManager
import android.os.Looper
import app.events.handlers.MeetingHandlerImpl
import meeting.SessionEvent
import meeting.dialog.MeetingDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenMode
import java.time.Duration

/** Job 26: leaving the app from the in-session page keeps the meeting on in picture-in-picture (not under a session dialog). */
@RunWith(RobolectricTestRunner::class)
class PipOnLeaveTest : ServerTest() {

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    @Test
    fun leavingTheAppFromTheInSessionPageEntersPictureInPicture() {
        // A device with picture-in-picture.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val controller = startMeetingScreen("Pia", "Lee", "Pip")
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            await { screen.viewModel.screenMode.value.takeIf { it == ScreenMode.IN_SESSION_SCREEN } }
            // Home (the system tells the screen the user leaves it) while a session dialog shows: no picture-in-picture.
            screen.meetingRepository.showDialog(MeetingDialog.ExitDialog)
            shadowOf(Looper.getMainLooper()).idle()
            controller.userLeaving()
            assertFalse(screen.isInPictureInPictureMode)
            // Without the dialog, home shrinks the screen.
            screen.meetingRepository.hideDialog(MeetingDialog.ExitDialog)
            shadowOf(Looper.getMainLooper()).idle()
            controller.userLeaving()
            assertTrue(screen.isInPictureInPictureMode)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
