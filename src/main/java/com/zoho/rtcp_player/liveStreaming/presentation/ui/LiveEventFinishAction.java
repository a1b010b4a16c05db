/*
 * Function0 that calls LiveEventActivity.noopAction() and returns Unit. Both constructors build
 * identical, stateless instances.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import kotlin.jvm.functions.Function0;

public final class LiveEventFinishAction implements Function0 {
    public LiveEventFinishAction() {
    }

    @Override
    public final Object invoke() {
        LiveEventActivity.noopAction();
        return kotlin.Unit.INSTANCE;
    }

    public LiveEventFinishAction(int i) {
    }
}
