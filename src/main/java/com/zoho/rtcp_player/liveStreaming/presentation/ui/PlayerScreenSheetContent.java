/*
 * Function3 adapter that casts scope, composer and changed to u8_2, Composer and Integer, then
 * returns whatever sheetContent in ComposableSingletons$LiveStreamingPlayerScreenKt returns.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.compose.material3.u8_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PlayerScreenSheetContent implements Function3 {
    public PlayerScreenSheetContent() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$LiveStreamingPlayerScreenKt.sheetContent((u8_2) scope, (Composer) composer, (Integer) changed);
    }

    public PlayerScreenSheetContent(int i) {
    }
}
