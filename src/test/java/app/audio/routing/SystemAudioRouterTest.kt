/*
 * Drives SystemAudioRouter against Robolectric's shadowed AudioManager through one call: start
 * with speaker and earpiece, a headset appearing, the muted choice, then stop. Each step is
 * checked in the router's result and in the AudioManager's mode and communication device, while a
 * listener records mute reports. A second case denies MODIFY_AUDIO_SETTINGS and expects start to
 * fail.
 */
package app.audio.routing

import android.Manifest
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.audio.AudioManagerException
import audio.AudioDeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SystemAudioRouterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val am = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Each device sets only its type, the one property these checks look at.
     */
    private fun device(type: Int) = AudioDeviceInfoBuilder.newBuilder().setType(type).build()

    @Test
    fun routesCallAudioToTheHeadsetWhenPluggedAndMutesOnMute() {
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        val speaker = device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        val earpiece = device(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE)
        // No headset yet: with preferSpeaker false, start is expected to pick the earpiece and
        // make it the communication device.
        shadowOf(am).setAvailableCommunicationDevices(listOf(speaker, earpiece))
        val router = SystemAudioRouter(preferSpeaker = false)
        // Null until the listener fires, so the true checked below shows a call was made.
        var micMuted: Boolean? = null
        router.setMicMuteListener { micMuted = it }

        val started = router.start(app)
        assertTrue(started.isSuccess)
        assertEquals(AudioDeviceType.EARPIECE, started.data!!.current.type)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, am.mode)
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, am.communicationDevice!!.type)

        // Listing a wired headset models plugging one in; refresh must notice it and move the
        // communication device to it.
        shadowOf(am).setAvailableCommunicationDevices(listOf(speaker, earpiece, device(AudioDeviceInfo.TYPE_WIRED_HEADSET)))
        assertEquals(AudioDeviceType.WIRED_HEADSET, router.refresh().data!!.current.type)
        assertEquals(AudioDeviceInfo.TYPE_WIRED_HEADSET, am.communicationDevice!!.type)

        assertEquals(AudioDeviceType.MUTED, router.selectDevice2("builtin:muted").data!!.current.type)
        assertEquals(true, micMuted)

        assertTrue(router.stop().isSuccess)
        assertEquals(AudioManager.MODE_NORMAL, am.mode)
    }

    @Test
    fun startFailsWithoutTheAudioSettingsPermission() {
        shadowOf(app).denyPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        val result = SystemAudioRouter(preferSpeaker = true).start(app)
        assertFalse(result.isSuccess)
        // The permission failure is carried as the cause of the result's error.
        assertTrue(result.error!!.cause is AudioManagerException)
    }
}
