package com.zoho.rtcp_player.recording.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * The top bar title's semantics block ({ heading() }); any other argument type throws ClassCastException.
 */
public final class RecordingTopBarAdapter implements Function1 {
    public RecordingTopBarAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }

    public RecordingTopBarAdapter(int i) {}
}
