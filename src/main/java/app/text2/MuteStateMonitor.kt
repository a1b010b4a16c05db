/*
 * Polls a video sink once a second until the scope is cancelled, updates its muted state and calls
 * its frame callback with the inverse on each tick. parentState carries the frame timestamp seen
 * on the previous tick and is shared with whoever supplies the Ref.
 */
package app.text2

import rtcplog.RtcpLogging
import com.zoho.rtcp_core.rtcp.VideoSink
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class MuteStateMonitor(
    private val sink: VideoSink,
    private val parentState: Ref.LongRef
) {
    suspend fun monitor(scope: CoroutineScope) {
        delay(1000)

        while (scope.isActive) {
            val now = System.currentTimeMillis()
            val currentFrameTimestamp = sink.frameTimestamp

            // A camera stream counts as muted when its frames stall, go stale or belong to another user
            val newMuted = (sink.streamId.length > 0 && !sink.isScreenShare()
                    && (sink.getUserId() != sink.serverUserId
                    || currentFrameTimestamp == parentState.element || now - currentFrameTimestamp > 3000))
                    || (sink.isScreenShare() && !sink.firstFrameReceived)

            // Example: a timestamp of 5000 on two ticks in a row counts as stalled. With now at
            // 9000 and a timestamp of 5500, the 3500 ms gap exceeds 3000 and also counts as muted.
            if (newMuted != sink.mutedState) {
                sink.mutedState = newMuted
                RtcpLogging.logger?.log(
                    "streamId=${sink.streamId}, localUserId=${sink.getUserId()}, csrcUserId=${sink.serverUserId}, frameTimestamp=$currentFrameTimestamp, lastFrameTimestamp=${parentState.element}, currentTime=$now, isScreenShare=${sink.isScreenShare()}, firstFrameReceived=${sink.firstFrameReceived}, callback=${sink.onFrameReceivedState?.hashCode() ?: 0}"
                )
            }

            sink.onFrameReceivedState?.invoke(!newMuted)
            // Saved only after the comparison above, so the next tick compares against this tick's
            // timestamp.
            parentState.element = currentFrameTimestamp
            delay(1000)
        }
    }
}
