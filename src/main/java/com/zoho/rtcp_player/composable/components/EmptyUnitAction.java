package com.zoho.rtcp_player.composable.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    public EmptyUnitAction() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Does nothing and always returns the shared Unit.INSTANCE result, so it can serve as a no-op
        // default.
        return Unit.INSTANCE;
    }

    /**
     * The int parameter is ignored; it builds the same no-op.
     */
    public EmptyUnitAction(int i) {
    }
}
