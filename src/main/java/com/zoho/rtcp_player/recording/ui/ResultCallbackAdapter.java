/*
 * Wraps a one-argument function so the value it receives is cast to ComponentEvent first, and the
 * result is always Unit.
 */
package com.zoho.rtcp_player.recording.ui;

import event.ComponentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements Function1 {

    public final Function1 delegate;

    public ResultCallbackAdapter(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object result) {
        // A non-ComponentEvent value throws ClassCastException, and the delegate's return value is
        // dropped.
        delegate.invoke((ComponentEvent) result);
        return Unit.INSTANCE;
    }
}
