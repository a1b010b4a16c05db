package local

import androidx.compose.runtime.compositionLocalOf
import meeting.CameraPosition

/**
 * The facing of the user's own camera for the tiles below it (MeetingController.cameraPosition());
 * the front camera, the repository's first facing, where no screen provides it.
 */
val LocalCameraPosition = compositionLocalOf { CameraPosition.FRONT }
