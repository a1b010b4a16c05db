package app.ixvalor.fragment

import app.talk.AudioDeviceManager

/**
 * What the in-meeting audio output sheet (AudioOutputMenuFragment) asks of the screen that shows it: the screen's
 * audio device manager, whose outputs the sheet lists, and the output the user chose.
 */
interface ActivityCallbacks {
    fun getAudioDeviceManager(): AudioDeviceManager?

    fun onAudioDeviceSelected(type: AudioDeviceManager.AudioDevice)
}
