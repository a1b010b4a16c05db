package com.zoho.rtcp_player.recording.ui.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing and always returns t2_2.a.
 */
public final class EmptyAction implements Function0 {
    public EmptyAction() {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }

    public EmptyAction(int i) {}
}
