package com.zoho.rtcp_player.composable.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

public final class InvokeActionFunction implements Function0 {

    public final Function0 action;

    public InvokeActionFunction(Function0 function0) {
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Runs the wrapped action and then returns t2_2.a rather than the action's own result.
        this.action.invoke();
        return t2_2.a;
    }
}
