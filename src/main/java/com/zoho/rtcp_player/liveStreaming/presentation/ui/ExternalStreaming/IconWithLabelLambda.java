/*
 * Forwards a three-argument call to invokeIconWithLabel and returns whatever that method returns.
 * It casts the arguments to z2_2, Composer and Integer in that order, and a mismatched type throws
 * ClassCastException before the call.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class IconWithLabelLambda implements Function3 {
    public IconWithLabelLambda() {}

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposableSingletons$ExternalStreamingScreenKt.invokeIconWithLabel((z2_2) obj, (Composer) obj2, (Integer) obj3);
    }

    // The argument is ignored.
    public IconWithLabelLambda(int i) {}
}
