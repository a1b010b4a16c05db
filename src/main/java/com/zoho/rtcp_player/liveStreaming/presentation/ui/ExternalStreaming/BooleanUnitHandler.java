/*
 * Accepts one Boolean and always returns Unit without acting on it. The unboxing call throws
 * NullPointerException for null, and the cast throws ClassCastException for a non-Boolean.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanUnitHandler implements Function1 {
    public BooleanUnitHandler() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public BooleanUnitHandler(int i) {}
}
