/*
 * Adapts a two-argument Kotlin function call to ParticipantsListSingletons.sortFilterIconItem by
 * casting the composer and changed arguments, then returns Unit.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SortFilterIconInvoker implements Function2 {
    /**
     * The int argument is ignored, so both constructors produce the same stateless object.
     */
    public SortFilterIconInvoker(int i) {
        this();
    }

    public SortFilterIconInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ParticipantsListSingletons.sortFilterIconItem((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
