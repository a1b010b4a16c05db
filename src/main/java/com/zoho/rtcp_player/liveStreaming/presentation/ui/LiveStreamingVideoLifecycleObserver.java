/*
 * Listens to a lifecycle and acts only on ON_DESTROY, ignoring every other event. On that event it
 * wraps the repository returned by LiveStreamingRepository.init() in a new
 * DisconnectWebSocketUseCase and calls disconnect. The int constructor adds nothing over the
 * no-argument one.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import com.zoho.rtcp_player.liveStreaming.data.LiveStreamingRepository;
import com.zoho.rtcp_player.liveStreaming.domain.usecases.DisconnectWebSocketUseCase;

/**
 * Drops the web socket connection once the host lifecycle is destroyed (the video view's observer).
 */
public final class LiveStreamingVideoLifecycleObserver implements LifecycleEventObserver {
    public LiveStreamingVideoLifecycleObserver() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            new DisconnectWebSocketUseCase(LiveStreamingRepository.init()).disconnect();
        }
    }

    public LiveStreamingVideoLifecycleObserver(int i) {
    }
}
