/*
 * Wraps another no-argument function. Each invoke calls it once, discards its return value and
 * returns Unit. A null action throws NullPointerException on invoke, and the action's exceptions
 * propagate.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeThenUnitAction implements Function0 {
    public final Function0 action;

    public InvokeThenUnitAction(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
