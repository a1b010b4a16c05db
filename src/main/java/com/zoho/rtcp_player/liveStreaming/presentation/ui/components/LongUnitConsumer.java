/*
 * Takes one Long and returns Unit without using it. The cast lets null through, since nothing is
 * unboxed, while any other type throws ClassCastException.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongUnitConsumer implements Function1 {
    public LongUnitConsumer() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public LongUnitConsumer(int i) {}
}
