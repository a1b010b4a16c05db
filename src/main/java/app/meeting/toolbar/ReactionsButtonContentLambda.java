/*
 * Lets reactionsButtonContent be stored and called as a Function2 over a composer and boxed flags.
 */
package app.meeting.toolbar;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ReactionsButtonContentLambda implements Function2 {
    public ReactionsButtonContentLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Wrong argument types throw on the cast, null flags throw on unboxing, and Unit is always
        // returned.
        BottomBarButtonsComposables.reactionsButtonContent((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public ReactionsButtonContentLambda(int i) {
    }
}
