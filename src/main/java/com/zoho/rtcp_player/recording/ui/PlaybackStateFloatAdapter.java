package com.zoho.rtcp_player.recording.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Passes the received Float to the given holder and returns Unit
public final class PlaybackStateFloatAdapter implements Function1 {
    public final MutableFloatState state;

    public PlaybackStateFloatAdapter(MutableFloatState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // A null Float is unboxed if setFloatValue takes a primitive, which throws
        // NullPointerException there.
        state.setFloatValue((Float) value);
        return Unit.INSTANCE;
    }
}
