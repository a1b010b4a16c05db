/*
 * Adapts a two-argument Kotlin function call to ParticipantsListSingletons.backIconItem by casting
 * the composer and changed arguments, then returns Unit.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BackIconInvoker implements Function2 {
    public BackIconInvoker(int i) {
        this();
    }

    public BackIconInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The casts throw ClassCastException unless the arguments are a Composer and an Integer,
        // in that order.
        ParticipantsListSingletons.backIconItem((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
