/*
 * Polls a camera capturer once a second while it is capturing and reports a camera error when no
 * frame has arrived within its switch timeout.
 */
package app.media.webrtc

import kotlinx.coroutines.delay

class FrameTimeoutLoop(private val capturer: CameraXCapturer) {

    suspend fun monitor() {
        while (capturer.capturing) {
            val currentTime = System.currentTimeMillis()
            val lastFrameTime = capturer.lastFrameTime

            // A lastFrameTime of 0 skips the check; with a 2000 ms timeout and 1 s polling, a
            // stall is seen 2 to 3 s after the last frame.
            if (lastFrameTime > 0 && currentTime - lastFrameTime > capturer.switchTimeoutMs) {
                capturer.eventsHandler.onCameraError(
                    "Camera frame timeout detected, frames are not received for 2 sec.",

                )
                // Clearing the time makes one stall report once rather than every second, until a
                // new frame sets it again.
                capturer.lastFrameTime = 0
            }

            delay(1000) // Check every second
        }
    }
}
