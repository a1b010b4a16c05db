/*
 * Adapts a three-argument function call to the static handleRequestFailure. It casts the arguments
 * in order to IxvaLorListFragment, BottomMenu and IOException, and returns that method's result
 * unchanged. An argument of the wrong type throws ClassCastException before the call.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import ixvalor.BottomMenu;
import ixvalor.IxvaLorListFragment;

import java.io.IOException;

import kotlin.jvm.functions.Function3;

public final class ExternalStreamingErrorHandler implements Function3 {
    public ExternalStreamingErrorHandler() {}

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ExternalStreamingScreenKt$ExternalLiveStreamingScreen$9$1$1$1.handleRequestFailure((IxvaLorListFragment) obj, (BottomMenu) obj2, (IOException) obj3);
    }

    // The argument is ignored.
    public ExternalStreamingErrorHandler(int i) {}
}
