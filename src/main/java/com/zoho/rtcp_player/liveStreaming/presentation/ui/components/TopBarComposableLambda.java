/*
 * Forwards a two-argument call to ComposableSingletons$LiveStreamingTopBarKt.compose, casting the
 * arguments to Composer and Integer, and returns its result unchanged. Swapped or wrong argument
 * types throw ClassCastException.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TopBarComposableLambda implements Function2 {
    public TopBarComposableLambda() {}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$LiveStreamingTopBarKt.compose((Composer) obj, (Integer) obj2);
    }

    // The argument is ignored.
    public TopBarComposableLambda(int i) {}
}
