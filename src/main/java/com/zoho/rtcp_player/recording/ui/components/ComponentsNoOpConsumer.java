package com.zoho.rtcp_player.recording.ui.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

import s6.q_2;

/**
 * Ignores its argument apart from the cast, so a non-q_2 argument throws ClassCastException; the
 * result is always t2_2.a.
 */
public final class ComponentsNoOpConsumer implements Function1 {
    public ComponentsNoOpConsumer() {}

    @Override
    public final Object invoke(Object obj) {
        q_2 item = (q_2) obj;
        return t2_2.a;
    }

    public ComponentsNoOpConsumer(int i) {}
}
