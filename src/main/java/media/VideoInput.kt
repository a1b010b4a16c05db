package media

import app.meeting3.StreamType
import app.meeting3.VideoCaptureSpec

/**
 * A video source opened by the meetings client, with the capture spec it runs at.
 */
data class VideoInput(
    val id: String,
    val streamType: StreamType,
    val captureSpec: VideoCaptureSpec
)
