package app.meeting.components;

import ge0.t2_2;

import kotlin.jvm.functions.Function1;

/**
 * Ignores its argument, including null, and always returns t2_2.a.
 */
public final class EventListener implements Function1 {
    public EventListener() {}

    @Override
    public final Object invoke(Object obj) {
        return t2_2.a;
    }

    public EventListener(int i) {}
}
