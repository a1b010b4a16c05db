package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Routes Compose invocation to the activity content (LiveStreamingActivity.kt's liveStreamingContent). The arguments must be a Composer and an
 * Integer, or the casts fail.
 */
public final class LiveStreamingActivityComposable implements Function2 {
    public LiveStreamingActivityComposable() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return LiveStreamingActivityKt.getLiveStreamingContent().invoke((Composer) composer, (Integer) changed);
    }

    public LiveStreamingActivityComposable(int i) {
    }
}
