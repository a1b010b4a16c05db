package com.zoho.rtcp_player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RTCPPlayer.startRecordingPlayer's default onPositionChanged ({}): takes the position and does nothing.
 */
public final class RtcpLongToPlayerAdapterB implements Function1 {
    public RtcpLongToPlayerAdapterB() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is a Long (or null).
        Long position = (Long) obj;
        return Unit.INSTANCE;
    }

    public RtcpLongToPlayerAdapterB(int i) {
    }
}
