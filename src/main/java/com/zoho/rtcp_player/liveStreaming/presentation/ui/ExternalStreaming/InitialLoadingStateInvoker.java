/*
 * Wraps ExternalStreamingScreenKt.initialLoadingState as a Function0. Each invoke calls it once
 * more and returns its result as is.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialLoadingStateInvoker implements Function0 {
    public InitialLoadingStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialLoadingState();
    }

    // The argument is ignored.
    public InitialLoadingStateInvoker(int i) {}
}
