/*
 * Function3 that casts its arguments to z2_2, Composer and Integer, in that order, and forwards
 * them to bottomContent in ComposableSingletons$LiveStreamingPlayerScreenKt. Passing them out of
 * order or as other types throws ClassCastException.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PlayerScreenBottomContent implements Function3 {
    public PlayerScreenBottomContent() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$LiveStreamingPlayerScreenKt.bottomContent((z2_2) scope, (Composer) composer, (Integer) changed);
    }

    public PlayerScreenBottomContent(int i) {
    }
}
