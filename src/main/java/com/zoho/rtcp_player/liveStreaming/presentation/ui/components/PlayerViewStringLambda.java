package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LiveStreamingPlayerView's default onWssPopUrl ({}): takes the URL string and does nothing.
 */
public final class PlayerViewStringLambda implements Function1 {
    public PlayerViewStringLambda() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String url = (String) obj;
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public PlayerViewStringLambda(int i) {}
}
