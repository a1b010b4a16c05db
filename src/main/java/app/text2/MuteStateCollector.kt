package app.text2

import app.logging.RtcpLogging
import com.zoho.rtcp_core.rtcp.VideoSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class MuteStateCollector(private val sink: VideoSink) {
    suspend fun collect(scope: CoroutineScope) {
        // Waits 200 ms before the first check and then rechecks every 200 ms until the scope is
        // cancelled.
        delay(200)

        while (scope.isActive) {
            // A camera stream is muted when its frame timestamp has not passed the server
            // timestamp; screen share is muted until its first frame.
            val newMuted = (sink.getStreamId().length > 0 && !sink.isScreenShare()
                    && sink.frameTimestamp <= sink.getServerTimestamp())
                    || (sink.isScreenShare() && !sink.firstFrameReceived)

            if (newMuted != sink.mutedState) {
                sink.mutedState = newMuted
                RtcpLogging.logger?.log(
                    "VideoSink",
                    "streamId=${sink.getStreamId()}, userId=${sink.getUserId()}, frameTimestamp=${sink.frameTimestamp}, serverTimestamp=${sink.getServerTimestamp()}, isScreenShare=${sink.isScreenShare()}, firstFrameReceived=${sink.firstFrameReceived}, callback=${sink.getOnFrameReceivedState()?.hashCode() ?: 0}"
                )
            }

            // The callback runs on every tick, not only on change, with true meaning frames are
            // flowing.
            sink.getOnFrameReceivedState()?.invoke(!newMuted)
            delay(200)
        }
    }
}
