/*
 * A no-argument factory: each invoke calls RecordingPlayerV1ScreenKt.createVisibilityState and
 * returns its result.
 */
package com.zoho.rtcp_player.recording.ui;

import kotlin.jvm.functions.Function0;

// Supplies a state object created by RecordingPlayerV1ScreenKt
public final class RecordingPlayerV1ScreenVisibilityStateFunction implements Function0 {
    public RecordingPlayerV1ScreenVisibilityStateFunction() {}

    @Override
    public final Object invoke() {
        return RecordingPlayerV1ScreenKt.createVisibilityState();
    }

    public RecordingPlayerV1ScreenVisibilityStateFunction(int i) {}
}
