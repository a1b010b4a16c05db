/*
 * Function2 that casts its two arguments to Composer and Integer, forwards them to
 * ComposableSingletons$LiveStreamingPlayerScreenKt.previewContent and returns its result.
 * Arguments of other types throw ClassCastException.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PlayerPreviewContent implements Function2 {
    public PlayerPreviewContent() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons$LiveStreamingPlayerScreenKt.previewContent((Composer) composer, (Integer) changed);
    }

    public PlayerPreviewContent(int i) {
    }
}
