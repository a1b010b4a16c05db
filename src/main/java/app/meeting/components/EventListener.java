package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Ignores its argument, including null, and always returns Unit.INSTANCE.
 */
public final class EventListener implements Function1 {
    public EventListener() {}

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public EventListener(int i) {}
}
