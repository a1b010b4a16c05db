package app.audio2

import android.Manifest
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bluetooth
import androidx.compose.material.icons.rounded.Mic
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.Phone
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material.icons.rounded.Videocam
import com.zoho.meeting.sdk.android.R

/**
 * The runtime permissions the meeting asks for; NONE stands for any other permission.
 * androidName is the system permission, text its label in the permission dialogs, imageVector
 * their icon (an ImageVector, or a drawable id) and rationalDialogId the dialog's message, which
 * takes the app's name.
 */
enum class CaptureTarget(
    val androidName: String,
    val text: String,
    val imageVector: Any,
    val rationalDialogId: Int
) {
    POST_NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS, "Notifications", Icons.Rounded.Notifications, R.string.meeting_notification_rational),
    BLUETOOTH_CONNECT(Manifest.permission.BLUETOOTH_CONNECT, "Nearby devices", Icons.Rounded.Bluetooth, R.string.meeting_bluetooth_rational),
    PHONE_STATE(Manifest.permission.READ_PHONE_STATE, "Phone", Icons.Rounded.Phone, R.string.meeting_phone_rational),
    CAMERA(Manifest.permission.CAMERA, "Camera", Icons.Rounded.Videocam, R.string.meeting_camera_rational),
    RECORD_AUDIO(Manifest.permission.RECORD_AUDIO, "Microphone", Icons.Rounded.Mic, R.string.meeting_microphone_rational),
    NONE("", "Permission", Icons.Rounded.Security, R.string.meeting_permission_rational)
}
