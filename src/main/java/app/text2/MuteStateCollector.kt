/*
 * Polls a video sink every 200 ms until the scope is cancelled, decides whether its stream looks
 * muted and passes the opposite to the sink's frame callback on each tick. A camera stream counts
 * as muted while its frame timestamp has not passed the server timestamp. A screen share counts as
 * muted until its first frame arrives. Only changes of state are written to the sink and logged.
 */
package app.text2

import rtcplog.RtcpLogging
import com.zoho.rtcp_core.rtcp.VideoSink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class MuteStateCollector(private val sink: VideoSink) {
    suspend fun collect(scope: CoroutineScope) {
        delay(200)

        while (scope.isActive) {
            val newMuted = (sink.streamId.length > 0 && !sink.isScreenShare()
                    && sink.frameTimestamp <= sink.serverTimestamp)
                    || (sink.isScreenShare() && !sink.firstFrameReceived)

            if (newMuted != sink.mutedState) {
                sink.mutedState = newMuted
                RtcpLogging.logger?.log(
                    "streamId=${sink.streamId}, userId=${sink.getUserId()}, frameTimestamp=${sink.frameTimestamp}, serverTimestamp=${sink.serverTimestamp}, isScreenShare=${sink.isScreenShare()}, firstFrameReceived=${sink.firstFrameReceived}, callback=${sink.onFrameReceivedState?.hashCode() ?: 0}"
                )
            }

            sink.onFrameReceivedState?.invoke(!newMuted)
            delay(200)
        }
    }
}
