/*
 * Exposes chatButtonContent as a Function2 taking a composer and a boxed changed-flags integer.
 */
package app.meeting.toolbar;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ChatButtonContentLambda implements Function2 {
    public ChatButtonContentLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Both casts throw if the arguments have other types, and unboxing a null changed value
        // throws.
        BottomBarButtonsComposables.chatButtonContent((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public ChatButtonContentLambda(int i) {
    }
}
