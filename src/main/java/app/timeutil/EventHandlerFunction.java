/*
 * Function1 that runs EventHandler.handle on the Event and then returns true; if handle throws,
 * nothing is returned.
 */
package app.timeutil;

import kotlin.jvm.functions.Function1;

public final class EventHandlerFunction implements Function1<Event, Boolean> {
    public EventHandlerFunction() {
    }

    @Override
    public final Boolean invoke(Event event) {
        EventHandler.handle(event);
        return true;
    }

    public EventHandlerFunction(int i) {
    }
}
