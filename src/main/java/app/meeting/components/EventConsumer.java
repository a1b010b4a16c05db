package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

/**
 * Accepts any argument, including null, and always returns t2_2.a.
 */
public final class EventConsumer implements Function1 {
    public EventConsumer() {}

    @Override
    public final Object invoke(Object obj) {
        return t2_2.a;
    }

    public EventConsumer(int i) {}
}
