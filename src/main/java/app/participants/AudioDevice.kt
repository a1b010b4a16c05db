/*
 * Mutable record pairing an audio route type with selection, priority, permission and an optional
 * name.
 */
package app.participants

import app.talk.AudioDeviceManager

data class AudioDevice(
    var type: AudioDeviceManager.AudioDevice,
    var isSelected: Boolean = false,
    var priority: Int,
    var hasPermission: Boolean = true,
    var customName: String? = null,
)
