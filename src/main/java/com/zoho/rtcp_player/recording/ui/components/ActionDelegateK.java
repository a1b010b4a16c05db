package com.zoho.rtcp_player.recording.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls the wrapped action once per invoke and replaces its result with Unit.INSTANCE.
 */
public final class ActionDelegateK implements Function0 {
    public final Function0 action;

    public ActionDelegateK(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
