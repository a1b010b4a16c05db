/*
 * Exposes ExternalStreamingScreenKt.initialVolumeState as a no-argument function. Every invoke
 * calls it afresh and returns that result directly.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialVolumeStateInvoker implements Function0 {
    public InitialVolumeStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialVolumeState();
    }

    // The argument is ignored.
    public InitialVolumeStateInvoker(int i) {}
}
