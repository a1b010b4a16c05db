package com.zoho.rtcp_core.rtcp

import app.net.StreamHandle
import app.text2.MuteStateCollector
import app.text2.MuteStateMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.webrtc.MediaStreamTrack
import org.webrtc.VideoFrame
import kotlin.jvm.internal.Ref

/**
 * Proxy sink for one video stream: a track renders into it, and it passes every frame on to the
 * view set as its target and to an optional secondary (background) view. It remembers when the
 * last frame came and whether any came yet.
 */
class VideoSink(
    val streamId: String,
    val ssrc: String?,
    val track: MediaStreamTrack?,
    private val screenShare: Boolean
) : org.webrtc.VideoSink {

    /** The view drawing this stream; null detaches it. */
    @Volatile
    var androidTarget: org.webrtc.VideoSink? = null

    /** A second view of the same stream (a tile's background, a PiP); null detaches it. */
    @Volatile
    var androidSecondaryTarget: org.webrtc.VideoSink? = null

    /**
     * Wall-clock time of the last frame, 0 before the first one. With CSRC on, the RTP header
     * callback stamps it too (RtpReceiverWrapper.onRtpHeader).
     */
    @Volatile
    var frameTimestamp: Long = 0L

    @Volatile
    var firstFrameReceived: Boolean = false
        private set

    /** The server's timestamp for this stream; frames not newer than it count as muted. */
    @Volatile
    var serverTimestamp: Long = 0L

    /** The user the CSRC of the last RTP header belongs to. */
    @Volatile
    var serverUserId: String? = null

    /** Last state the mute detector reported: true while no fresh frames arrive. */
    @Volatile
    var mutedState: Boolean = false

    /** Told on every detector tick whether frames flow (true) or not. */
    @Volatile
    var onFrameReceivedState: ((Boolean) -> Unit)? = null

    @Volatile
    private var userId: String = ""

    @Volatile
    private var csrcEnabled: Boolean = false

    private var csrcUserId: (Long) -> String? = { null }

    private var onFirstFrameReceived: (() -> Unit)? = null

    private var muteDetectorJob: Job? = null

    fun getUserId(): String = userId

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun isCSRCEnabled(): Boolean = csrcEnabled

    fun setCSRCEnabled(enabled: Boolean) {
        csrcEnabled = enabled
    }

    /** Maps an RTP header's CSRC to the user it belongs to. */
    fun getGetCSRCUserId(): (Long) -> String? = csrcUserId

    fun setGetCSRCUserId(lookup: (Long) -> String?) {
        csrcUserId = lookup
    }

    /** Called once, with the first frame after it is set. */
    fun setOnFirstFrameReceived(callback: () -> Unit) {
        onFirstFrameReceived = callback
    }

    /**
     * A stream whose video is on is watched by the mute detector; one whose video is off is not.
     */
    fun updateVideoTrackState(enabled: Boolean) {
        if (enabled) startMuteDetector() else stopMuteDetector()
    }

    /**
     * Starts one detector loop, replacing a running one: with CSRC on it checks every second that
     * frames are fresh and come from this sink's user; otherwise every 200 ms that frames are
     * newer than the server's timestamp.
     */
    fun startMuteDetector() {
        muteDetectorJob?.cancel()
        muteDetectorJob = detectorScope.launch {
            if (csrcEnabled) {
                MuteStateMonitor(this@VideoSink, Ref.LongRef()).monitor(this)
            } else {
                MuteStateCollector(this@VideoSink).collect(this)
            }
        }
    }

    fun stopMuteDetector() {
        muteDetectorJob?.cancel()
        muteDetectorJob = null
    }

    fun isScreenShare(): Boolean = screenShare

    fun getVideoSinkDetails(): StreamHandle = StreamHandle(streamId)

    override fun onFrame(frame: VideoFrame) {
        frameTimestamp = System.currentTimeMillis()
        firstFrameReceived = true
        onFirstFrameReceived?.let {
            onFirstFrameReceived = null
            it.invoke()
        }
        androidTarget?.onFrame(frame)
        androidSecondaryTarget?.onFrame(frame)
    }

    private companion object {
        val detectorScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
