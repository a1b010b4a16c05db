/*
 * Binds a Reactions value to a one-argument callback so it can be fired as a no-argument action.
 * Each invoke passes the stored reaction to the callback, drops the callback's result and returns
 * Unit. Repeated invokes deliver the same reaction again each time.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import com.zoho.rtcp_player.liveStreaming.domain.entities.Reactions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReactionCallbackAction implements Function0 {
    public final Function1 callback;
    public final Reactions reaction;

    public ReactionCallbackAction(Function1 callback, Reactions reaction) {
        this.callback = callback;
        this.reaction = reaction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.invoke(this.reaction);
        return Unit.INSTANCE;
    }
}
