package com.zoho.rtcp_player.recording.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Does nothing and returns Unit when called
public final class NoOpAction2 implements Function0 {
    public NoOpAction2() {}

    @Override
    public final Object invoke() {
        // Same as NoOpAction1; kept as a distinct class.
        return Unit.INSTANCE;
    }

    public NoOpAction2(int i) {}
}
