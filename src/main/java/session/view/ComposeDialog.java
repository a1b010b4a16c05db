/*
 * Turns InSessionDialogComposables.sizedIconContent into a two-argument Kotlin function; the
 * arguments are cast to Composer and Integer, and invoke returns Unit.INSTANCE rather than any
 * result of the call.
 */
package session.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeDialog implements Function2 {
    public ComposeDialog() {}

    // The argument is ignored.
    public ComposeDialog(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        InSessionDialogComposables.sizedIconContent((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
