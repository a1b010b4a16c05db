/*
 * Wraps muteButtonContent as a Function2 over a composer and a boxed changed-flags integer.
 */
package app.meeting.toolbar;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MuteButtonContentLambda implements Function2 {
    public MuteButtonContentLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The casts and unboxing fail on wrong types or null flags, and Unit is always returned.
        BottomBarButtonsComposables.muteButtonContent((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public MuteButtonContentLambda(int i) {
    }
}
