/*
 * Restarts the first-frame watch on a downstream connection in screen-share or audio mode once the
 * running watch has aged past DEFAULT_TIMEOUT. It releases the current sink and attaches a fresh
 * VideoSink to the first stream's video track. It then stores that track-and-sink pair in sinkPair
 * and starts a new watch on it.
 */
package app.meeting4

import meeting.MediaKind

import com.zoho.rtcp_core.rtcp.VideoSink
import app.context.MeetingClient

suspend fun DownStreamConnection.screenShareRearmCoroutine() {
    val watchStart = this.firstFrameWatchStart
    // A connection without a handle counts as having no watch enabled.
    val watchEnabled = if (this.connectionHandle == null) false else this.isFirstFrameWatchEnabled
    // Re-arm only once the current watch has been running for at least DEFAULT_TIMEOUT
    if (!watchEnabled || watchStart == null || watchStart.elapsedNow() < DEFAULT_TIMEOUT) {
        return
    }
    val mode = this.mediaConnectionMode
    if (mode != MediaKind.SCREEN_SHARE && mode != MediaKind.AUDIO) {
        return
    }
    val secondary = this.streamsById.values.firstOrNull() ?: return
    this.releaseSink()
    val replacementSink = VideoSink(secondary.videoSink.streamId, secondary.videoSink.ssrc, null, true)
    secondary.videoTrack.addSink(replacementSink)
    this.sinkPair = Pair(secondary.videoTrack, replacementSink)
    MeetingClient.logger?.info("DownStreamConnection", "Re-armed screen share first frame watch streamId=${replacementSink.streamId}, mediaConnectionMode=${this.mediaConnectionMode}")
    this.startFirstFrameWatch(replacementSink, replacementSink.streamId)
}
