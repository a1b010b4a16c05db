package com.zoho.rtcp_player;

import kotlin.jvm.functions.Function1;

/**
 * Wraps the player's buffered-position callback as a one-argument function object.
 */
public final class RtcpLongToPlayerAdapterB implements Function1 {
    public RtcpLongToPlayerAdapterB() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is a Long; a null argument reaches the
        // handler as null.
        return RTCPPlayer.onBufferedPositionChanged((Long) obj);
    }

    public RtcpLongToPlayerAdapterB(int i) {
    }
}
