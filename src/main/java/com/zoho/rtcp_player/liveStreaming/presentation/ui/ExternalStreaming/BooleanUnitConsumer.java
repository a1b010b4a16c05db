/*
 * Takes one Boolean, unboxes it without using the value, and returns Unit. A null argument throws
 * NullPointerException on unboxing, and any other type throws ClassCastException.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanUnitConsumer implements Function1 {
    public BooleanUnitConsumer() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public BooleanUnitConsumer(int i) {}
}
