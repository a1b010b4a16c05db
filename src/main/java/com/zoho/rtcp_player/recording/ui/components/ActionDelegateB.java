package com.zoho.rtcp_player.recording.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action and drops its result, so callers always get Unit.INSTANCE back.
 */
public final class ActionDelegateB implements Function0 {
    public final Function0 action;

    public ActionDelegateB(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
