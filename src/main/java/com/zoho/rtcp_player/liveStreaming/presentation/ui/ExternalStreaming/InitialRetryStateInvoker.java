/*
 * Gives no-argument access to ExternalStreamingScreenKt.initialRetryState. It calls that method on
 * each invoke and returns its result unchanged, with no caching.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialRetryStateInvoker implements Function0 {
    public InitialRetryStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialRetryState();
    }

    // The argument is ignored.
    public InitialRetryStateInvoker(int i) {}
}
