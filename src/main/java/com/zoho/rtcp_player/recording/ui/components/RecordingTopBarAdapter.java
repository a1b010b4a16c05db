package com.zoho.rtcp_player.recording.ui.components;

import kotlin.jvm.functions.Function1;

import y5.c0_2;

/**
 * Casts the argument to c0_2 before passing it on, so any other type throws ClassCastException.
 */
public final class RecordingTopBarAdapter implements Function1 {
    public RecordingTopBarAdapter() {}

    @Override
    public final Object invoke(Object obj) {
        return RecordingPlayerTopBarKt.applyTopBar((c0_2) obj);
    }

    public RecordingTopBarAdapter(int i) {}
}
