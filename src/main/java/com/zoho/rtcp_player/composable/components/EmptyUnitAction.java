package com.zoho.rtcp_player.composable.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    public EmptyUnitAction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Does nothing and always returns the shared t2_2.a result, so it can serve as a no-op
        // default.
        return t2_2.a;
    }

    /**
     * The int parameter is ignored; it builds the same no-op.
     */
    public EmptyUnitAction(int i) {
    }
}
