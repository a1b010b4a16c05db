package com.zoho.rtcp_player.recording.ui;

import kotlin.jvm.functions.Function1;

// Passes a timestamp to RecordingActivity's ensureTimeSAPI observer
public final class RecordingActivityTimeObserverFunction implements Function1 {
    public RecordingActivityTimeObserverFunction() {}

    @Override
    public final Object invoke(Object it) {
        // The argument must be a boxed Long.
        RecordingActivity.ensureTimeSAPIObserver((Long) it);
        return kotlin.Unit.INSTANCE;
    }

    public RecordingActivityTimeObserverFunction(int i) {}
}
