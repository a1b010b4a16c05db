/*
 * Gives no-argument access to ExternalStreamingScreenKt.initialFullScreenState. It calls that
 * method on each invoke and returns the result unchanged, with nothing cached between calls.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialFullScreenStateInvoker implements Function0 {
    public InitialFullScreenStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialFullScreenState();
    }

    // The argument is ignored.
    public InitialFullScreenStateInvoker(int i) {}
}
