/*
 * Wraps ExternalStreamingScreenKt.initialDialogState as a no-argument function. Each invoke calls
 * it again and hands back its result unchanged.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import kotlin.jvm.functions.Function0;

public final class InitialDialogStateInvoker implements Function0 {
    public InitialDialogStateInvoker() {}

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExternalStreamingScreenKt.initialDialogState();
    }

    // The argument is ignored.
    public InitialDialogStateInvoker(int i) {}
}
