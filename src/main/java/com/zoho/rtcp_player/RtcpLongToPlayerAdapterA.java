package com.zoho.rtcp_player;

import kotlin.jvm.functions.Function1;

/**
 * Wraps the player's position callback as a one-argument function object.
 */
public final class RtcpLongToPlayerAdapterA implements Function1 {
    public RtcpLongToPlayerAdapterA() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is a Long; the result is whatever the
        // player's handler returns.
        return RTCPPlayer.onPlaybackPositionChanged((Long) obj);
    }

    public RtcpLongToPlayerAdapterA(int i) {
    }
}
