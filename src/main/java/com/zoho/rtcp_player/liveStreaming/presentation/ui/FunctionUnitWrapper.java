/*
 * Function0 adapter that invokes the held action, drops whatever it returns and returns Unit. A
 * null action fails only when invoked.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionUnitWrapper implements Function0 {
    public final Function0 action;

    public FunctionUnitWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
