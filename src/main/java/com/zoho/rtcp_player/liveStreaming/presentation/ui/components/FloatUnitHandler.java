/*
 * Accepts one Float and returns Unit, ignoring the value. Unboxing throws NullPointerException on
 * null, and the cast throws ClassCastException for any other type.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatUnitHandler implements Function1 {
    public FloatUnitHandler() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public FloatUnitHandler(int i) {}
}
