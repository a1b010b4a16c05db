/*
 * Function3 adapter that casts its first argument to u8_2, then the others to Composer and
 * Integer. All three go to dialogContent in ComposableSingletons$LiveStreamingPlayerScreenKt, and
 * its result is returned unchanged.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.compose.material3.u8_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PlayerScreenDialogContent implements Function3 {
    public PlayerScreenDialogContent() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$LiveStreamingPlayerScreenKt.dialogContent((u8_2) scope, (Composer) composer, (Integer) changed);
    }

    public PlayerScreenDialogContent(int i) {
    }
}
