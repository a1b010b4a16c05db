package app.meeting.reaction;

import c5.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that accepts a g_2 and does nothing with it.
 */
public final class NoOpCallback implements Function1 {
    public NoOpCallback() {}

    // Ignores the event.
    @Override
    public final Object invoke(Object var) {
        // The cast still runs, so an argument of another type throws.
        g_2 it = (g_2) var;
        return Unit.INSTANCE;
    }

    public NoOpCallback(int i) {}
}
