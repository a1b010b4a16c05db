/*
 * Adapts a two-argument Kotlin function call to ParticipantsListSingletons.textContentItem by
 * casting the composer and changed arguments, then returns Unit.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextContentInvoker implements Function2 {
    /**
     * The int argument is ignored, so both constructors produce the same stateless object.
     */
    public TextContentInvoker(int i) {
        this();
    }

    public TextContentInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ParticipantsListSingletons.textContentItem((Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
