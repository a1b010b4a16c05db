package com.zoho.rtcp_player.recording.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Does nothing and always returns Unit.INSTANCE; the int constructor ignores its value.
 */
public final class EmptyActionAlt implements Function0 {
    public EmptyActionAlt() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyActionAlt(int i) {}
}
