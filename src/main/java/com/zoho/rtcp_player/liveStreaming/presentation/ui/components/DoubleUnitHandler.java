/*
 * Takes one Double, unboxes it without using the value, and returns Unit. A null argument throws
 * NullPointerException, and a non-Double throws ClassCastException.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleUnitHandler implements Function1 {
    public DoubleUnitHandler() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Double) obj).doubleValue();
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public DoubleUnitHandler(int i) {}
}
