/*
 * Float callback that ignores its value and returns Unit.
 */
package com.zoho.rtcp_player.composable.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatToUnitConsumer implements Function1 {

    public FloatToUnitConsumer() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on null, and the cast throws ClassCastException on
        // a non-Float.
        float ignoredValue = (Float) obj;
        return Unit.INSTANCE;
    }

    public FloatToUnitConsumer(int i) {
    }
}
