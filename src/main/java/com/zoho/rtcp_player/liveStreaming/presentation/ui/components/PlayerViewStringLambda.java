package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a player message string to LiveStreamingPlayerViewKt.onPlayerMessage and returns its
 * result.
 */
public final class PlayerViewStringLambda implements Function1 {
    public PlayerViewStringLambda() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return LiveStreamingPlayerViewKt.onPlayerMessage((String) obj);
    }

    // The argument is ignored.
    public PlayerViewStringLambda(int i) {}
}
