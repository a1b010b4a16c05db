package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Passes every lifecycle event of the owner to the video view handler.
 */
public final class LiveStreamingVideoLifecycleObserver implements LifecycleEventObserver {
    public LiveStreamingVideoLifecycleObserver() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        LiveStreamingVideoViewKt.handleLifecycleEvent(owner, event);
    }

    public LiveStreamingVideoLifecycleObserver(int i) {
    }
}
