package com.zoho.rtcp_player.recording.ui;

import holder.ValueHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.StateValue;

// Stores the received StateValue in the given holder and returns Unit
public final class PlaybackStateSetter implements Function1 {
    public final ValueHolder state;

    public PlaybackStateSetter(ValueHolder state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a StateValue. Each call replaces the holder's previous value.
        state.setValue((StateValue) value);
        return Unit.INSTANCE;
    }
}
