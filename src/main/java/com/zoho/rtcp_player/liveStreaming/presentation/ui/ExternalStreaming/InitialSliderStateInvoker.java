/*
 * Wraps ExternalStreamingScreenKt.initialSliderState as a Function0. Each invoke repeats the call
 * and returns whatever it produces, as is.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialSliderStateInvoker implements Function0 {
    public InitialSliderStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialSliderState();
    }

    // The argument is ignored.
    public InitialSliderStateInvoker(int i) {}
}
