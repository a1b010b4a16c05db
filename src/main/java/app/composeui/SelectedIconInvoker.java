/*
 * Adapts a two-argument Kotlin function call to ParticipantsListSingletons.selectedIconItem by
 * casting the composer and changed arguments, then returns Unit.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SelectedIconInvoker implements Function2 {
    /**
     * The int argument is ignored, so both constructors produce the same stateless object.
     */
    public SelectedIconInvoker(int i) {
        this();
    }

    public SelectedIconInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ParticipantsListSingletons.selectedIconItem((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
