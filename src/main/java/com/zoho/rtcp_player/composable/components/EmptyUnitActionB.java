package com.zoho.rtcp_player.composable.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

public final class EmptyUnitActionB implements Function0 {
    public EmptyUnitActionB() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A no-op that always returns t2_2.a; it has no side effects.
        return t2_2.a;
    }

    /**
     * The int parameter is unused.
     */
    public EmptyUnitActionB(int i) {
    }
}
