/*
 * A Function0 that hands each invoke to PlayPauseControlsKt.mutableTrueState() and returns that
 * result unchanged.
 */
package com.zoho.rtcp_player.recording.ui.components;

import kotlin.jvm.functions.Function0;

public final class PlayPauseAction implements Function0 {
    public PlayPauseAction() {}

    @Override
    public final Object invoke() {
        return PlayPauseControlsKt.mutableTrueState();
    }

    /**
     * The int argument is ignored.
     */
    public PlayPauseAction(int i) {}
}
