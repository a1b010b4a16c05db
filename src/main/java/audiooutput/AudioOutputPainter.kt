/*
 * Picks the icon for an audio output device and wraps it for Compose: audioOutputIcon maps the
 * device's kind to a Material icon, and audioOutputPainter remembers a vector painter of that icon
 * so screens can draw it.
 */
package audiooutput

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Headset
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import meeting.AudioDevice
import meeting.AudioOutputDevice

/** The icon of an audio output device's kind: bluetooth, headset, earpiece, muted, else the speaker. */
fun audioOutputIcon(device: AudioOutputDevice): ImageVector = when {
    // Branches are checked in order, so a muted bluetooth, headset or earpiece device keeps its
    // kind's icon; the muted icon shows only for the other devices.
    device.isBluetooth() -> Icons.Filled.Bluetooth
    device.getCategoryValue() == AudioDevice.WIRED_HEADSET || device.getCategoryValue() == AudioDevice.HEARING_AID -> Icons.Filled.Headset
    device.getCategoryValue() == AudioDevice.EARPIECE -> Icons.Filled.Phone
    device.isMuted() -> Icons.AutoMirrored.Filled.VolumeOff
    else -> Icons.AutoMirrored.Filled.VolumeUp
}

@Composable
fun audioOutputPainter(device: AudioOutputDevice): Painter = rememberVectorPainter(audioOutputIcon(device))
