/*
 * Exposes ExternalStreamingScreenKt.initialErrorState as a Function0. Every invoke makes a fresh
 * call to it and returns that result directly.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialErrorStateInvoker implements Function0 {
    public InitialErrorStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialErrorState();
    }

    // The argument is ignored.
    public InitialErrorStateInvoker(int i) {}
}
