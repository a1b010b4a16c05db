/*
 * Function2 adapter that casts its arguments to Composer and Integer and returns the result of
 * screenPreviewContent in ComposableSingletons$LiveStreamingPlayerScreenKt.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PlayerScreenPreviewContent implements Function2 {
    public PlayerScreenPreviewContent() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons$LiveStreamingPlayerScreenKt.screenPreviewContent((Composer) composer, (Integer) changed);
    }

    public PlayerScreenPreviewContent(int i) {
    }
}
