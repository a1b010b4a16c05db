/*
 * Passes one Payload to LiveStreamingTopBarKt.setEmptySemantics and returns that method's result
 * directly. A non-Payload argument throws ClassCastException before the call.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components;

import kotlin.jvm.functions.Function1;

import payload.Payload;

public final class TopBarStateLambda implements Function1 {
    public TopBarStateLambda() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return LiveStreamingTopBarKt.setEmptySemantics((Payload) obj);
    }

    // The argument is ignored.
    public TopBarStateLambda(int i) {}
}
