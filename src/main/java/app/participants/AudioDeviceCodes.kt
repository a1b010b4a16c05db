/*
 * Maps each audio route type to a fixed integer code from 1 to 5.
 */
package app.participants

import app.talk.AudioDeviceManager

fun getAudioDeviceCode(type: AudioDeviceManager.AudioDevice): Int {
    // The when has no else branch, so adding a route type without its own branch here stops
    // compilation.
    return when (type) {
        AudioDeviceManager.AudioDevice.SPEAKER_PHONE -> 1     // Speaker
        AudioDeviceManager.AudioDevice.EARPIECE -> 2           // Ear
        AudioDeviceManager.AudioDevice.BLUETOOTH -> 3          // BT
        AudioDeviceManager.AudioDevice.WIRED_HEADSET -> 4      // wired headset
        AudioDeviceManager.AudioDevice.NONE -> 5
    }
}
