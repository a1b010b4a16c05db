package com.zoho.rtcp_player.recording.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Does nothing and returns Unit when called
public final class NoOpAction1 implements Function0 {
    public NoOpAction1() {}

    @Override
    public final Object invoke() {
        // Placeholder callback for parameters that require a Function0; it has no side effects.
        return Unit.INSTANCE;
    }

    public NoOpAction1(int i) {}
}
