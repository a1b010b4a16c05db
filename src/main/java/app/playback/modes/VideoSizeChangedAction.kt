/*
 * Unpacks the VideoSize into width, height, unapplied rotation degrees and pixel width-height
 * ratio for the listener's onVideoSizeChanged.
 */
package app.playback.modes

import com.google.android.exoplayer2.video.VideoSize

class VideoSizeChangedAction(private val controller: MediaPlayerController, private val size: VideoSize) {
    fun run() {
        controller.getListener()?.onVideoSizeChanged(size.width, size.height, size.unappliedRotationDegrees, size.pixelWidthHeightRatio)
    }
}
