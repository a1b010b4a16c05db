/*
 * Function0 that calls LiveStreamingPlayerScreenKt.createDefaultMeasureState() on each invoke and
 * returns that result, keeping nothing between calls.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import kotlin.jvm.functions.Function0;

public final class PlayerScreenDefaultProvider implements Function0 {
    public PlayerScreenDefaultProvider() {
    }

    @Override
    public final Object invoke() {
        return LiveStreamingPlayerScreenKt.createDefaultMeasureState();
    }

    public PlayerScreenDefaultProvider(int i) {
    }
}
