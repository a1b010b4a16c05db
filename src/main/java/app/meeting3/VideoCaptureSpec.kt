/*
 * Requested video capture size and frame rate, with optional bitrate limits; the camera defaults
 * to front.
 */
package app.meeting3

data class VideoCaptureSpec(
    val width: Int,
    val height: Int,
    val fps: Int,
    val bitrate: Bitrate? = null,
    val cameraFace: CameraFace = CameraFace.FRONT,
) {
    data class Bitrate(
        val minBitrateBps: Int,
        val maxBitrateBps: Int,
        val bitratePriority: Int,
    )
}
