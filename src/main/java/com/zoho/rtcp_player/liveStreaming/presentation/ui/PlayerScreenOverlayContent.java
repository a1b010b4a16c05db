/*
 * Function3 adapter for overlayContent in ComposableSingletons$LiveStreamingPlayerScreenKt. It
 * casts the arguments to z2_2, Composer and Integer and returns the call's result; arguments of
 * any other type fail the cast.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PlayerScreenOverlayContent implements Function3 {
    public PlayerScreenOverlayContent() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$LiveStreamingPlayerScreenKt.overlayContent((z2_2) scope, (Composer) composer, (Integer) changed);
    }

    public PlayerScreenOverlayContent(int i) {
    }
}
