package com.zoho.rtcp_player.composable.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeActionFunction implements Function0 {

    public final Function0 action;

    public InvokeActionFunction(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Runs the wrapped action and then returns Unit.INSTANCE rather than the action's own result.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
