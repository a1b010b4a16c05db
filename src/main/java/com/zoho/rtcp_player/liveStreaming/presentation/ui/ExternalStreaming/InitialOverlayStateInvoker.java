/*
 * Gives no-argument access to ExternalStreamingScreenKt.initialOverlayState. It calls that method
 * afresh on each invoke and returns its result as is.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialOverlayStateInvoker implements Function0 {
    public InitialOverlayStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialOverlayState();
    }

    // The argument is ignored.
    public InitialOverlayStateInvoker(int i) {}
}
