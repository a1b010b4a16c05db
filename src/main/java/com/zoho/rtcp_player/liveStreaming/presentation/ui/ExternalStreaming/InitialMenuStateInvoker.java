/*
 * Exposes ExternalStreamingScreenKt.initialMenuState as a no-argument function. Every invoke
 * repeats the call and returns what it yields, without caching.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialMenuStateInvoker implements Function0 {
    public InitialMenuStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialMenuState();
    }

    // The argument is ignored.
    public InitialMenuStateInvoker(int i) {}
}
