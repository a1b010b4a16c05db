package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a selected reaction to ExternalStreamingScreenKt.onReactionSelected and returns
 * whatever that call returns.
 */
public final class ReactionsHandler implements Function1 {
    public ReactionsHandler() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Reactions argument fails the cast with ClassCastException before the delegate
        // runs.
        return ExternalStreamingScreenKt.onReactionSelected((Reactions) obj);
    }

    // The argument is ignored.
    public ReactionsHandler(int i) {}
}
