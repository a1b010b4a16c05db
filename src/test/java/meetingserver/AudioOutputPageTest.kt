package meetingserver

import android.Manifest
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.events.handlers.MeetingHandlerImpl
import com.zoho.meeting.sdk.android.R
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import meeting.AudioDevice
import org.robolectric.util.ReflectionHelpers
import meeting.SessionEvent
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import screen.ScreenMode
import java.time.Duration

/** Jobs 16-17 in a meeting: the call's audio output follows a headset and Bluetooth coming and going, and the user's choice. */
@RunWith(RobolectricTestRunner::class)
class AudioOutputPageTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val audio = context.getSystemService(AudioManager::class.java)!!

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    private var ids = 0

    /** A system audio device of [type] named [name], with an id of its own (the system tells devices apart by it). */
    private fun device(type: Int, name: String) = AudioDeviceInfoBuilder.newBuilder().setType(type).build().also { info ->
        val port = ReflectionHelpers.getField<Any>(info, "mPort")
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(port, "mHandle"), "mId", ++ids)
        ReflectionHelpers.setField(port, "mName", name)
    }

    /** A device plugged in or out: the router looks again after its short wait. */
    private fun changed(change: () -> Unit) {
        change()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The nodes of every window shown (the page's and its sheet's). */
    private fun nodes(): List<SemanticsNode> = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(WindowManager::class.java)).views
        .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** Waits for an answer, frames passing on the clock's steps. */
    private fun <T> step(done: () -> T?): T {
        repeat(150) { done()?.let { return it }; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        throw AssertionError("no answer")
    }

    /** Taps the button or row that holds [node]. */
    private fun click(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The in-session page's output (its top bar's audio output) and the system's call device, once both are [category]'s. */
    private fun routedTo(screen: SessionActivityV1, category: AudioDevice, type: Int) = await {
        screen.viewModel.meetingStateFlow.value.audioOutput?.takeIf { it.getCategoryValue() == category && audio.communicationDevice?.type == type }
    }

    @Test
    fun audioOutputFollowsHeadsetAndBluetoothAndTheUsersChoice() {
        shadowOf(context).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(audio).setAvailableCommunicationDevices(listOf(device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, "Speaker"), device(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, "Phone")))
        joinMeeting("Ann", "Lunch")
        val controller = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            routedTo(screen, AudioDevice.SPEAKER, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
            // A wired headset plugged in takes the call, a Bluetooth headset over it; the Bluetooth one gone, the wired one again.
            changed { shadowOf(audio).addAvailableCommunicationDevice(device(AudioDeviceInfo.TYPE_WIRED_HEADSET, "Headset"), true) }
            routedTo(screen, AudioDevice.WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADSET)
            val bluetooth = device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, "Buds")
            changed { shadowOf(audio).addAvailableCommunicationDevice(bluetooth, true) }
            routedTo(screen, AudioDevice.BLUETOOTH_HEADSET, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
            changed { shadowOf(audio).removeAvailableCommunicationDevice(bluetooth, true) }
            routedTo(screen, AudioDevice.WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADSET)
            // The top bar's audio output opens the outputs' sheet; the earpiece's row routes the call to it.
            val output = context.getString(R.string.audio_output)
            // The sheet's animations run on the clock's steps (the frames would not end otherwise).
            ShadowChoreographer.setPaused(true)
            click(step { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == output } })
            click(step { nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Phone" } })
            routedTo(screen, AudioDevice.EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
        }
    }
}
