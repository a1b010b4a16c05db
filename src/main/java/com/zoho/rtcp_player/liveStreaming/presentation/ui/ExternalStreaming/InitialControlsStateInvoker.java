/*
 * Gives no-argument access to ExternalStreamingScreenKt.initialControlsState. It calls that method
 * afresh on each invoke and returns its result as is.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialControlsStateInvoker implements Function0 {
    public InitialControlsStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialControlsState();
    }

    // The argument is ignored.
    public InitialControlsStateInvoker(int i) {}
}
