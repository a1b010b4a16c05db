package app.playback.modes

import video.RecentMeeting

class VideoSizeChangedAction(private val controller: MediaPlayerController, private val size: RecentMeeting) {
    fun run() {
        // Size is unpacked into width, height, rotation and pixel ratio; nothing happens without a
        // listener.
        controller.getListener()?.onVideoSizeChanged(size.width, size.height, size.rotationDegrees, size.pixelRatio)
    }
}
