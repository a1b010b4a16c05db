package com.zoho.rtcp_player.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.pointer.PointerInputChange;

/**
 * detectTransformGestures' default onGestureEnd ({}): does nothing; the argument must be a
 * PointerInputChange, or the cast throws ClassCastException.
 */
public final class IgnorePointerChangeMapper implements Function1 {
    public IgnorePointerChangeMapper() {}

    @Override
    public final Object invoke(Object obj) {
        PointerInputChange change = (PointerInputChange) obj;
        return Unit.INSTANCE;
    }

    public IgnorePointerChangeMapper(int i) {}
}
