/*
 * Forwards a three-argument call to invokePainterWithText and returns its result unchanged. The
 * arguments are cast to z2_2, Composer and Integer in that order, and a mismatch throws
 * ClassCastException before the call.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class PainterWithTextLambda implements Function3 {
    public PainterWithTextLambda() {}

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposableSingletons$ExternalStreamingScreenKt.invokePainterWithText((z2_2) obj, (Composer) obj2, (Integer) obj3);
    }

    // The argument is ignored.
    public PainterWithTextLambda(int i) {}
}
