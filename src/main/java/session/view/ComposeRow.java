/*
 * Turns InSessionDialogComposables.paidFeatureContent into a two-argument Kotlin function; the
 * arguments are cast to Composer and Integer, and invoke returns Unit.INSTANCE rather than any
 * result of the call.
 */
package session.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeRow implements Function2 {
    public ComposeRow() {}

    // The argument is ignored.
    public ComposeRow(int i) {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        InSessionDialogComposables.paidFeatureContent((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
