/*
 * Function3 adapter that casts its arguments to z2_2, Composer and Integer, forwards them to
 * topContent in ComposableSingletons$LiveStreamingPlayerScreenKt and returns the result.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PlayerScreenTopContent implements Function3 {
    public PlayerScreenTopContent() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$LiveStreamingPlayerScreenKt.topContent((z2_2) scope, (Composer) composer, (Integer) changed);
    }

    public PlayerScreenTopContent(int i) {
    }
}
