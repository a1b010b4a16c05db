package meetingserver

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import app.audio2.CaptureTarget
import app.audio2.PermissionRequest
import app.events.handlers.MeetingHandlerImpl
import app.meeting.notification.SessionNotifier
import app.meeting.schedule.NotificationActions
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.core.service.SessionService
import meeting.AudioUserState
import meeting.CallRole
import meeting.SessionEvent
import meeting.model.ConnectionStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import screen.ScreenMode
import java.time.Duration

/** Job 16 from the session notification: its Unmute, while the microphone's permission is not given, has the session screen ask for it. */
@RunWith(RobolectricTestRunner::class)
class NotificationUnmuteTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    @Test
    fun notificationsUnmuteAsksForTheMicrophone() {
        shadowOf(context).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = startMeetingScreen("Mo", "Ute", "Sync")
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            screen.meetingRepository.setMeetingState(PermissionRequest(CaptureTarget.NONE) {})
            // The session service's Unmute without the permission opens the session screen with its code.
            val unmute = SessionNotifier(context).buildActivityActionButton(context, "Unmute", NotificationActions.NOTIFICATION_ACTION_UNMUTE, 2016)
            controller.newIntent(shadowOf(unmute.actionIntent).savedIntent)
            val asked = await { screen.meetingRepository.observeMeetingState().value.permission.takeIf { it != CaptureTarget.NONE } }
            assertEquals(CaptureTarget.RECORD_AUDIO, asked)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun mutedMembersNotificationOffersUnmute() {
        // The session screen's bind, its connection and its member's mute reach the service as its event collector hands them on.
        val bind = Intent(context, SessionService::class.java)
        val service = Robolectric.buildService(SessionService::class.java, bind).create().get()
        service.onBind(bind)
        val button = { shadowOf(Looper.getMainLooper()).idle(); shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1001).actions.first().title.toString() }
        service.updateConnectionState(context.getString(R.string.connecting_meeting), ConnectionStatus.CONNECTED, true)
        service.refreshMuteState(true)
        assertEquals("Unmute", button())
        // a new role rebuilds the buttons: still muted
        service.updateRole(CallRole.SECONDARY_ADMIN, AudioUserState.ACTIVE)
        assertEquals("Unmute", button())
    }
}
