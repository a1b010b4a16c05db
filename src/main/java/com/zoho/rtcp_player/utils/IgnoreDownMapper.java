package com.zoho.rtcp_player.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.pointer.PointerInputChange;

/**
 * detectTransformGestures' default onGestureStart ({}): does nothing; the argument must be a
 * PointerInputChange, or the cast throws ClassCastException.
 */
public final class IgnoreDownMapper implements Function1 {
    public IgnoreDownMapper() {}

    @Override
    public final Object invoke(Object obj) {
        PointerInputChange change = (PointerInputChange) obj;
        return Unit.INSTANCE;
    }

    public IgnoreDownMapper(int i) {}
}
