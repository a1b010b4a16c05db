package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.jvm.functions.Function2;

/**
 * Forwards a Boolean and an Exception, in that order, to onPlayerError; the Boolean stays boxed,
 * so null is not rejected here.
 */
public final class PlayerViewErrorLambda implements Function2 {
    public PlayerViewErrorLambda() {}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return LiveStreamingPlayerViewKt.onPlayerError((Boolean) obj, (Exception) obj2);
    }

    // The argument is ignored.
    public PlayerViewErrorLambda(int i) {}
}
