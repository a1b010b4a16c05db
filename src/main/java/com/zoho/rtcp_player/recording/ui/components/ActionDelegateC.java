package com.zoho.rtcp_player.recording.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Discards whatever the wrapped action returns and answers Unit.INSTANCE; a null action fails on invoke.
 */
public final class ActionDelegateC implements Function0 {
    public final Function0 action;

    public ActionDelegateC(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
