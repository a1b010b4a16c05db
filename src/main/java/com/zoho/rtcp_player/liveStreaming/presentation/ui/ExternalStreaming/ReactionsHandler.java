package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The external stream's reaction callback ({ _: Reactions -> }): ignores the reaction and returns
 * Unit.
 */
public final class ReactionsHandler implements Function1 {
    public ReactionsHandler() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-Reactions argument fails the cast with ClassCastException.
        Reactions reaction = (Reactions) obj;
        return Unit.INSTANCE;
    }

    // The argument is ignored.
    public ReactionsHandler(int i) {}
}
