package com.zoho.rtcp_player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RTCPPlayer.startWssRecordingPlayer's default onPositionChanged ({}): takes the position and does nothing.
 */
public final class RtcpLongToPlayerAdapterA implements Function1 {
    public RtcpLongToPlayerAdapterA() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is a Long (or null).
        Long position = (Long) obj;
        return Unit.INSTANCE;
    }

    public RtcpLongToPlayerAdapterA(int i) {
    }
}
