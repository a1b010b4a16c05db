package com.zoho.rtcp_player.recording.ui;

import kotlin.jvm.functions.Function0;

// Supplies the picture-in-picture callback created by RecordingActivity
public final class RecordingActivityPipCallbackFunction implements Function0 {
    public RecordingActivityPipCallbackFunction() {}

    @Override
    public final Object invoke() {
        // Runs createPipCallback on every invocation.
        RecordingActivity.createPipCallback();
        return kotlin.Unit.INSTANCE;
    }

    public RecordingActivityPipCallbackFunction(int i) {}
}
