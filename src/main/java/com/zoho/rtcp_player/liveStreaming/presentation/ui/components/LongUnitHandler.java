/*
 * Accepts one Long and always returns Unit. Null passes the cast because the value is never
 * unboxed, but a non-Long argument throws ClassCastException.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongUnitHandler implements Function1 {
    public LongUnitHandler() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public LongUnitHandler(int i) {}
}
