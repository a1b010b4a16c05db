/*
 * Adapts a Function0 so its result is discarded. Each invoke runs the held action once and returns
 * Unit instead. A null action throws NullPointerException when invoked.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryActionWrapper implements Function0 {
    public final Function0 action;

    public RetryActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
