/*
 * Adapts a two-argument Kotlin function call to ParticipantsListSingletons.sortIconItem by casting
 * the composer and changed arguments, then returns Unit.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SortIconInvoker implements Function2 {
    /**
     * The int argument is ignored, so both constructors produce the same stateless object.
     */
    public SortIconInvoker(int i) {
        this();
    }

    public SortIconInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ParticipantsListSingletons.sortIconItem((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
