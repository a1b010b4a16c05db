/*
 * Wraps ExternalStreamingScreenKt.initialPlayerState as a Function0. Each invoke calls it again
 * and hands back its result unchanged.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialPlayerStateInvoker implements Function0 {
    public InitialPlayerStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialPlayerState();
    }

    // The argument is ignored.
    public InitialPlayerStateInvoker(int i) {}
}
