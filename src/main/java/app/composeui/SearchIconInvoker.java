/*
 * Adapts a two-argument Kotlin function call to ParticipantsListSingletons.searchIconItem by
 * casting the composer and changed arguments, then returns Unit.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SearchIconInvoker implements Function2 {
    /**
     * The int argument is ignored, so both constructors produce the same stateless object.
     */
    public SearchIconInvoker(int i) {
        this();
    }

    public SearchIconInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ParticipantsListSingletons.searchIconItem((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
