package com.zoho.rtcp_player.recording.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import s6.q_2;

/**
 * Ignores its argument apart from the cast, so a non-q_2 argument throws ClassCastException; the
 * result is always Unit.INSTANCE.
 */
public final class ComponentsNoOpConsumer implements Function1 {
    public ComponentsNoOpConsumer() {}

    @Override
    public final Object invoke(Object obj) {
        q_2 item = (q_2) obj;
        return Unit.INSTANCE;
    }

    public ComponentsNoOpConsumer(int i) {}
}
