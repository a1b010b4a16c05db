/*
 * Forwards a three-argument call to the static logResponse and returns its result as is. The
 * arguments are expected in order as Analytics.ZennonixConfig, IxvaLorListFragment and BottomMenu,
 * so the config comes first, unlike the error handler. A mismatched type throws
 * ClassCastException.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import ixvalor.BottomMenu;
import ixvalor.IxvaLorListFragment;

import kotlin.jvm.functions.Function3;

import analytics.Analytics;

public final class ExternalStreamingEventHandler implements Function3 {
    public ExternalStreamingEventHandler() {}

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ExternalStreamingScreenKt$ExternalLiveStreamingScreen$9$1$1$1.logResponse((Analytics.ZennonixConfig) obj, (IxvaLorListFragment) obj2, (BottomMenu) obj3);
    }

    // The argument is ignored.
    public ExternalStreamingEventHandler(int i) {}
}
