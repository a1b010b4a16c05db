/*
 * Supplies a Function0 callback with no side effects for places that need an action.
 */
package com.zoho.rtcp_player.recording.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Does nothing and always returns Unit.INSTANCE.
 */
public final class EmptyAction implements Function0 {
    public EmptyAction() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is unused, so this equals the no-arg constructor.
     */
    public EmptyAction(int i) {}
}
