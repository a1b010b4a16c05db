package shared

import app.meeting3.VideoCaptureSpec

/**
 * Capture specs the meetings client uses when a caller gives none: a new camera input opens at
 * 720p, a replaced one at 480p. Each call builds a new spec.
 */
@Suppress("FunctionName")
fun CreateVideoInputDefaults(): VideoCaptureSpec = VideoCaptureSpec(width = 1280, height = 720, fps = 30)

@Suppress("FunctionName")
fun ReplaceVideoInputDefaults(): VideoCaptureSpec = VideoCaptureSpec(width = 640, height = 480, fps = 30)
