/*
 * A no-argument factory: each invoke calls RecordingPlayerScreenKt.createFlagState and returns
 * whatever that call yields.
 */
package com.zoho.rtcp_player.recording.ui;

import kotlin.jvm.functions.Function0;

// Supplies a state object created by RecordingPlayerScreenKt
public final class RecordingPlayerScreenFlagStateFunction implements Function0 {
    public RecordingPlayerScreenFlagStateFunction() {}

    @Override
    public final Object invoke() {
        return RecordingPlayerScreenKt.createFlagState();
    }

    public RecordingPlayerScreenFlagStateFunction(int i) {}
}
