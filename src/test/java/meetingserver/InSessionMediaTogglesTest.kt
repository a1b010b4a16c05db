package meetingserver

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.context.MeetingClient
import app.events.handlers.MeetingHandlerImpl
import app.media.webrtc.TrackKind
import app.media.webrtc.TrackState
import app.meeting.notification.SessionNotifier
import app.meeting.repository.MeetingRepositoryRTCPImpl
import app.meeting.schedule.NotificationActions
import app.meeting4.MediaController
import app.meeting4.MeetingsClientImpl
import com.zoho.meeting.sdk.android.meeting.presentation.util.PipActionReceiver
import com.zoho.rtcp_core.connection.WebRtc
import meeting.SessionEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import presentation.util.PipRemoteActions
import screen.ScreenMode
import java.time.Duration

/**
 * Job 16's own microphone on the in-session page: after the host's start, the session notification's Unmute (the
 * permission given) reaches the RTC client the start made and validated, whose controller then holds an enabled local
 * audio track; its Mute ends and releases the track (the WebRTC engine is the stubs' stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class InSessionMediaTogglesTest : ServerTest() {

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    private fun controller() = (runCatching { MeetingClient.getInstance() }.getOrNull() as? MeetingsClientImpl)?.client

    /** The session notification's button of [code], as the session service builds it with the permission given: its tap. */
    private fun tapNotification(code: String) {
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(shadowOf(SessionNotifier(app).buildActionButton(code, code, 2016).actionIntent).savedIntent)
    }

    @Test
    fun notificationsUnmuteAndMuteReachTheClientsLocalAudioTrack() {
        rtcServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var media: MediaController? = null
        try {
            val before = controller()
            val page = startMeetingScreen("Dee", "Fox", "Toggles")
            try {
                val screen = page.get()
                // The client the start made, once it validated the conference and the page's repository took it.
                val client = await { controller()?.takeIf { it !== before && it.state.meetingName.value != null } }
                await { (screen.meetingRepository as MeetingRepositoryRTCPImpl).isRtcpClientInitialized.value.takeIf { it } }
                media = client.mediaController
                screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))

                tapNotification(NotificationActions.NOTIFICATION_ACTION_UNMUTE)
                // The page's microphone is on once the client's unmute is done.
                val mic = await { media.audioConnection?.audioTransceiver?.takeIf { it.enabled && !screen.meetingRepository.microphoneState().value } }
                assertEquals(TrackKind.Audio, mic.kind)

                tapNotification(NotificationActions.NOTIFICATION_ACTION_MUTE)
                await { mic.takeIf { it.state.value is TrackState.Ended && it.track.isDisposed } }
                assertFalse(media.hasAudioTrack())
            } finally {
                page.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        } finally {
            media?.releaseAllConnections()
            WebRtc.dispose()
        }
    }

    /** The picture-in-picture window's mic control (its PendingIntent's receiver), tapped with the microphone on, mutes it. */
    @Test
    fun pictureInPicturesMicControlMutesAnOpenMicrophone() {
        rtcServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        var media: MediaController? = null
        try {
            val before = controller()
            val page = startMeetingScreen("Pia", "Fox", "Pip mic")
            try {
                val screen = page.get()
                val client = await { controller()?.takeIf { it !== before && it.state.meetingName.value != null } }
                await { (screen.meetingRepository as MeetingRepositoryRTCPImpl).isRtcpClientInitialized.value.takeIf { it } }
                media = client.mediaController
                screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
                tapNotification(NotificationActions.NOTIFICATION_ACTION_UNMUTE)
                val mic = await { media.audioConnection?.audioTransceiver?.takeIf { it.enabled && screen.viewModel.meetingStateFlow.value.isAudioEnabled } }

                PipActionReceiver().onReceive(app, Intent(PipRemoteActions.ACTION_NAME).putExtra(PipRemoteActions.EXTRA_PIP_ACTION, PipRemoteActions.TOGGLE_MIC_ACTION))
                await { mic.takeIf { it.state.value is TrackState.Ended } }
                assertFalse(media.hasAudioTrack())
            } finally {
                page.pause().stop().destroy()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        } finally {
            media?.releaseAllConnections()
            WebRtc.dispose()
        }
    }
}
