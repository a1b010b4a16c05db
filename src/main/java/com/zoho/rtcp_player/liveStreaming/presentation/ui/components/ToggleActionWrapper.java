/*
 * Wraps a no-argument action and hides its return value. Every invoke calls the action once, then
 * returns Unit. Exceptions thrown by the action propagate to the caller.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleActionWrapper implements Function0 {
    public final Function0 action;

    public ToggleActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
