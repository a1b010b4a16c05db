package com.zoho.rtcp_player.recording.ui;

import event.ComponentEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the received event to the wrapped function and returns Unit.
 */
public final class ValueChangeAdapter implements Function1 {

    public final Function1 delegate;

    public ValueChangeAdapter(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object value) {
        // Anything other than a ComponentEvent throws ClassCastException before the delegate runs.
        // The delegate's own return value is discarded.
        delegate.invoke((ComponentEvent) value);
        return Unit.INSTANCE;
    }
}
