package com.zoho.rtcp_player.composable.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitActionB implements Function0 {
    public EmptyUnitActionB() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A no-op that always returns Unit.INSTANCE; it has no side effects.
        return Unit.INSTANCE;
    }

    /**
     * The int parameter is unused.
     */
    public EmptyUnitActionB(int i) {
    }
}
