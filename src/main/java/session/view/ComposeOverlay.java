/*
 * Turns InSessionDialogComposables.shareIconAltContent into a two-argument Kotlin function; the
 * arguments are cast to Composer and Integer, and invoke returns Unit.INSTANCE rather than any
 * result of the call.
 */
package session.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeOverlay implements Function2 {
    public ComposeOverlay() {}

    // The argument is ignored.
    public ComposeOverlay(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        InSessionDialogComposables.shareIconAltContent((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
