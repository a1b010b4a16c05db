/*
 * Callback for periodic connection statistics, plus a static helper that fills in Kotlin-style
 * default arguments before calling onStatsReady. DefaultImpls exposes the same helper for callers
 * that look it up there.
 */
package session.signaling;

import app.talk.MediaConnStats;
import app.talk.WsStats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StatsListener {
    void onStatsReady(@Nullable String sessionId,
                      @NonNull WsStats wsStats,
                      @Nullable MediaConnStats remoteUserWriteStats,
                      @Nullable MediaConnStats.QosStats mosStats,
                      @NonNull ConnectionStatus signalServerStatus);

    /**
     * Bits 1, 4 and 8 of mask null out sessionId, the remote write stats and the QoS stats; other
     * bits change nothing. Mask 9 therefore passes a null session ID and null QoS stats, with the
     * rest unchanged.
     */
    static void onStatsReadyWithDefaults(StatsListener listener, String sessionId, WsStats wsStats, MediaConnStats mediaConnStats, MediaConnStats.QosStats qosStats, ConnectionStatus connectionStatus, int mask, Object marker) {
        // A non-null marker always throws; only null is accepted.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onStatsReady");
        }
        if ((mask & 1) != 0) {
            sessionId = null;
        }
        if ((mask & 4) != 0) {
            mediaConnStats = null;
        }
        if ((mask & 8) != 0) {
            qosStats = null;
        }
        listener.onStatsReady(sessionId, wsStats, mediaConnStats, qosStats, connectionStatus);
    }

    public static final class DefaultImpls {
        public static void onStatsReadyWithDefaults(StatsListener listener, String sessionId, WsStats wsStats, MediaConnStats mediaConnStats, MediaConnStats.QosStats qosStats, ConnectionStatus connectionStatus, int mask, Object marker) {
            StatsListener.onStatsReadyWithDefaults(listener, sessionId, wsStats, mediaConnStats, qosStats, connectionStatus, mask, marker);
        }
    }

}
