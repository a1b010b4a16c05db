/*
 * Adapts any no-argument Kotlin function into one that returns Unit.
 */
package com.zoho.rtcp_player.recording.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Invokes the wrapped Function0 action and returns Unit
public final class ActionInvoker0 implements Function0 {
    public final Function0 action;

    public ActionInvoker0(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The wrapped action's return value is dropped, and a null action throws
        // NullPointerException here.
        action.invoke();
        return Unit.INSTANCE;
    }
}
