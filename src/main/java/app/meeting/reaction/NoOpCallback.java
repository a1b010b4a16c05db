package app.meeting.reaction;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that accepts an Offset and does nothing with it.
 */
public final class NoOpCallback implements Function1 {
    public NoOpCallback() {}

    // Ignores the event.
    @Override
    public final Object invoke(Object var) {
        // The cast still runs, so an argument of another type throws.
        Offset it = (Offset) var;
        return Unit.INSTANCE;
    }

    public NoOpCallback(int i) {}
}
