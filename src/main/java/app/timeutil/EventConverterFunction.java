/*
 * Kotlin Function1 that passes each Event straight to EventConverter.convert and returns its
 * result; the int constructor ignores its argument.
 */
package app.timeutil;

import kotlin.jvm.functions.Function1;

public final class EventConverterFunction implements Function1<Event, Object> {
    public EventConverterFunction() {
    }

    @Override
    public final Object invoke(Event event) {
        return EventConverter.convert(event);
    }

    public EventConverterFunction(int i) {
    }
}
