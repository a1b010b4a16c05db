/*
 * Wraps a StateHolder so that each invoke stores its argument, cast to ComponentEvent, as the
 * holder's value and returns Kotlin's Unit.
 */
package app.meeting.action;

import events.ComponentEvent;

import kotlin.Unit;

import state.StateHolder;

import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
    public final StateHolder $stateHolder;

    public StateSetter(StateHolder stateHolder) {
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ComponentEvent argument throws ClassCastException here, leaving the holder's value
        // unchanged.
        this.$stateHolder.setValue((ComponentEvent) obj);
        return Unit.INSTANCE;
    }
}
