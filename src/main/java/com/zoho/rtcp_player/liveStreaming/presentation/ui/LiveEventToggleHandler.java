/*
 * Function1 that casts its argument to Boolean, passes it to LiveEventActivity.noopBooleanHandler
 * and returns Unit. A non-Boolean argument throws ClassCastException.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import kotlin.jvm.functions.Function1;

public final class LiveEventToggleHandler implements Function1 {
    public LiveEventToggleHandler() {
    }

    @Override
    public final Object invoke(Object enabled) {
        LiveEventActivity.noopBooleanHandler((Boolean) enabled);
        return kotlin.Unit.INSTANCE;
    }

    public LiveEventToggleHandler(int i) {
    }
}
