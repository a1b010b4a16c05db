/*
 * Receives each emitted list of audio output devices and passes the first active one, or null when
 * none is active, to the video player.
 */
package app.meeting.components

import kotlinx.coroutines.flow.FlowCollector
import meeting.AudioOutputDevice

class AudioDeviceCollector(
    private val videoPlayer: VideoPlayer,
) : FlowCollector<List<AudioOutputDevice>> {

    override suspend fun emit(value: List<AudioOutputDevice>) {
        selectDefaultDevice(value)
    }

    private fun selectDefaultDevice(devices: List<AudioOutputDevice>) {
        videoPlayer.setAudioOutput(devices.firstOrNull { it.isActiveFlag() })
    }
}
