/*
 * Function0 that keeps the action passed to its constructor in a public field, which any holder of
 * the instance can read.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui;

import kotlin.jvm.functions.Function0;

public final class ThrowingFunctionWrapper implements Function0 {
    public final Function0 action;

    public ThrowingFunctionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
