package com.zoho.rtcp_core.rtcp

import app.net.StreamHandle
import org.webrtc.MediaStreamTrack
import org.webrtc.VideoFrame

/**
 * Proxy sink for one video stream: a track renders into it, and it passes every frame on to the
 * view set as its target and to an optional secondary (background) view. It remembers when the
 * last frame came and whether any came yet.
 */
class VideoSink(
    val streamId: String,
    val ssrc: Long?,
    val track: MediaStreamTrack?,
    private val screenShare: Boolean
) : org.webrtc.VideoSink {

    @Volatile
    private var target: org.webrtc.VideoSink? = null

    @Volatile
    private var secondaryTarget: org.webrtc.VideoSink? = null

    /** Wall-clock time of the last frame, 0 before the first one. */
    @Volatile
    var frameTimestamp: Long = 0L
        private set

    @Volatile
    var firstFrameReceived: Boolean = false
        private set

    fun isScreenShare(): Boolean = screenShare

    fun getVideoSinkDetails(): StreamHandle = StreamHandle(streamId)

    /** Null detaches the current view. */
    fun setAndroidTarget(sink: org.webrtc.VideoSink?) {
        target = sink
    }

    fun setAndroidSecondaryTarget(sink: org.webrtc.VideoSink?) {
        secondaryTarget = sink
    }

    override fun onFrame(frame: VideoFrame) {
        frameTimestamp = System.currentTimeMillis()
        firstFrameReceived = true
        target?.onFrame(frame)
        secondaryTarget?.onFrame(frame)
    }
}
