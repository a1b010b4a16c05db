/*
 * One-argument callback that ignores its input and runs the wrapped Function0, returning Unit
 * instead of the action's result.
 */
package com.zoho.rtcp_player.composable.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionOnEventCallbackB implements Function1 {

    public final Function0 action;

    public ActionOnEventCallbackB(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
