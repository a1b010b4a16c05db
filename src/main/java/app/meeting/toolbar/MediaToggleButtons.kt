/*
 * Two toolbar toggle buttons, one for the camera and one for the microphone, each built as a
 * ToolbarBadgedBox holding a ToolbarToggleButton. Each remembers the matching Android runtime
 * permission and, while it is not granted, shows a warning icon as the badge and sets the button's
 * showWarning. A click only calls the caller's callback with the opposite of the current on state
 * and the current Context. Asking for the permission and changing the media state are left to that
 * callback.
 */
package app.meeting.toolbar

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.meeting3.CallType as AudioSourceType
import app.meeting.components.ToolbarBadgedBox
import app.meeting.controls.ToolbarToggleButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.zoho.meeting.sdk.android.R

/**
 * Opt-in is needed because rememberPermissionState belongs to Accompanist's experimental
 * permissions API. A click with isVideoOn true calls checkPermissionAndChangeVideoState(false,
 * context).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraButton(
    isVideoOn: Boolean,
    isEnabled: Boolean,
    isLoading: Boolean,
    checkPermissionAndChangeVideoState: (Boolean, Context) -> Unit,
) {
    val context = LocalContext.current
    // Reading status inside this composable makes a permission change recompose it, so the badge
    // goes away once the camera permission is granted.
    val cameraPermission = rememberPermissionState("android.permission.CAMERA")
    // The badge and showWarning test the same condition, so the warning icon and the button's
    // warning state stay in step.
    ToolbarBadgedBox(
        badge = {
            if (cameraPermission.status != PermissionStatus.Granted) {
                // Color.Unspecified as the tint draws the warning drawable in its own colours over
                // the white disc.
                Icon(
                    painter = painterResource(R.drawable.ic_warning),
                    contentDescription = "Warning",
                    modifier = Modifier
                        .size(16.dp)
                        .drawBehind {
                            // The radius is in pixels and is 2px short of half the width. This
                            // gives a white disc just inside the icon's bounds: 16dp at density 2
                            // is 32px, so the radius is 14px.
                            drawCircle(color = Color.White, radius = (size.width - 4) / 2)
                        },
                    tint = Color.Unspecified,
                )
            }
        },
        content = {
            ToolbarToggleButton(
                isEnabled = isEnabled,
                onClick = { checkPermissionAndChangeVideoState(!isVideoOn, context) },
                isActive = isVideoOn,
                isLoading = isLoading,
                showWarning = cameraPermission.status != PermissionStatus.Granted,
                icon = ImageVector.vectorResource(R.drawable.ic_camera),
                contentDescription = stringResource(
                    if (isVideoOn) R.string.turn_off_video else R.string.turn_on_video
                ),
            )
        },
    )
}

/**
 * The warning applies only when audioSourceType is MOBILE. With any other type, or null, a denied
 * microphone permission shows no badge. The callback gets !isMicOn, so a click while the
 * microphone is on asks for off.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MicrophoneButton(
    isMicOn: Boolean,
    isEnabled: Boolean,
    isLoading: Boolean,
    audioSourceType: AudioSourceType? = AudioSourceType.MOBILE,
    checkPermissionAndChangeVideoState: (Boolean, Context) -> Unit,
) {
    val microphonePermission = rememberPermissionState("android.permission.RECORD_AUDIO")
    val context = LocalContext.current
    ToolbarBadgedBox(
        badge = {
            if (audioSourceType == AudioSourceType.MOBILE && microphonePermission.status != PermissionStatus.Granted) {
                Icon(
                    painter = painterResource(R.drawable.ic_warning),
                    contentDescription = "Warning",
                    modifier = Modifier
                        .size(16.dp)
                        .drawBehind {
                            // This is the same white backing disc as the camera badge, so keep the
                            // two radii matched.
                            drawCircle(color = Color.White, radius = (size.width - 4) / 2)
                        },
                    tint = Color.Unspecified,
                )
            }
        },
        content = {
            ToolbarToggleButton(
                isEnabled = isEnabled,
                onClick = { checkPermissionAndChangeVideoState(!isMicOn, context) },
                isActive = isMicOn,
                isLoading = isLoading,
                showWarning = audioSourceType == AudioSourceType.MOBILE &&
                    microphonePermission.status != PermissionStatus.Granted,
                icon = ImageVector.vectorResource(R.drawable.ic_mic),
                contentDescription = stringResource(
                    if (isMicOn) R.string.turn_off_microphone else R.string.turn_on_microphone
                ),
            )
        },
    )
}
