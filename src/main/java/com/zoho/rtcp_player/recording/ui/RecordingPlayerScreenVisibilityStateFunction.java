/*
 * A no-argument factory: each invoke calls RecordingPlayerScreenKt.createVisibilityState and
 * returns its result.
 */
package com.zoho.rtcp_player.recording.ui;

import kotlin.jvm.functions.Function0;

// Supplies a state object created by RecordingPlayerScreenKt
public final class RecordingPlayerScreenVisibilityStateFunction implements Function0 {
    public RecordingPlayerScreenVisibilityStateFunction() {}

    @Override
    public final Object invoke() {
        return RecordingPlayerScreenKt.createVisibilityState();
    }

    public RecordingPlayerScreenVisibilityStateFunction(int i) {}
}
