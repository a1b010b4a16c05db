/*
 * Function0 that calls the stored callback, ignores its result and returns Unit. A null callback
 * throws only at invoke time.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackUnitWrapper implements Function0 {
    public final Function0 callback;

    public CallbackUnitWrapper(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
