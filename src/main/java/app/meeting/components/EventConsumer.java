package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Accepts any argument, including null, and always returns Unit.INSTANCE.
 */
public final class EventConsumer implements Function1 {
    public EventConsumer() {}

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public EventConsumer(int i) {}
}
