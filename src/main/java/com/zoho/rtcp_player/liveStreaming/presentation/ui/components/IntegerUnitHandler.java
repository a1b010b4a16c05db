/*
 * Takes one Integer and returns Unit without using it. A null argument fails the unboxing with
 * NullPointerException, and a non-Integer fails the cast.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerUnitHandler implements Function1 {
    public IntegerUnitHandler() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public IntegerUnitHandler(int i) {}
}
