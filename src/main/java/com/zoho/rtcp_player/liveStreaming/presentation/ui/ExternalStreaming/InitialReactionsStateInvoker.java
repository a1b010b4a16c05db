/*
 * Exposes ExternalStreamingScreenKt.initialReactionsState as a no-argument function. Every invoke
 * makes a fresh call and returns that result directly.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialReactionsStateInvoker implements Function0 {
    public InitialReactionsStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialReactionsState();
    }

    // The argument is ignored.
    public InitialReactionsStateInvoker(int i) {}
}
