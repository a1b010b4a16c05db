package com.zoho.rtcp_player.recording.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Does nothing and returns Unit when called
public final class NoOpAction3 implements Function0 {
    public NoOpAction3() {}

    @Override
    public final Object invoke() {
        // Same no-op behaviour as NoOpAction1.
        return Unit.INSTANCE;
    }

    public NoOpAction3(int i) {}
}
