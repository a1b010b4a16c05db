package com.zoho.rtcp_player.recording.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.unit.IntOffset;

/**
 * RecordingPlayerTopBar's default onMoreOptionPositioned ({}): ignores its argument apart from the
 * cast, so a non-IntOffset argument throws ClassCastException; the result is always Unit.INSTANCE.
 */
public final class ComponentsNoOpConsumer implements Function1 {
    public ComponentsNoOpConsumer() {}

    @Override
    public final Object invoke(Object obj) {
        IntOffset item = (IntOffset) obj;
        return Unit.INSTANCE;
    }

    public ComponentsNoOpConsumer(int i) {}
}
