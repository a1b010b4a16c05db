package com.zoho.rtcp_player.recording.ui;

import kotlin.jvm.functions.Function0;

// Supplies the picture-in-picture callback created by RecordingActivity
public final class RecordingActivityPipCallbackFunction implements Function0 {
    public RecordingActivityPipCallbackFunction() {}

    @Override
    public final Object invoke() {
        // Returns a fresh result of createPipCallback on every invocation.
        return RecordingActivity.createPipCallback();
    }

    public RecordingActivityPipCallbackFunction(int i) {}
}
