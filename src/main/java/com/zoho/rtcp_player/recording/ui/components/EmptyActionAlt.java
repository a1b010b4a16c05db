package com.zoho.rtcp_player.recording.ui.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing and always returns t2_2.a; the int constructor ignores its value.
 */
public final class EmptyActionAlt implements Function0 {
    public EmptyActionAlt() {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    public EmptyActionAlt(int i) {}
}
