package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * LiveStreamingPlayerView's default onError ({ _, _ -> }): takes a Boolean and an Exception, in
 * that order, and does nothing.
 */
public final class PlayerViewErrorLambda implements Function2 {
    public PlayerViewErrorLambda() {}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean isFatal = (Boolean) obj;
        Exception e = (Exception) obj2;
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public PlayerViewErrorLambda(int i) {}
}
