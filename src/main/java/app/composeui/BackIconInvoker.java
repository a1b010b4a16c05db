package app.composeui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Adapts ParticipantsListSingletons.backIconItem to a Function2; the int constructor ignores its
 * argument.
 */
public final class BackIconInvoker implements Function2 {
    public BackIconInvoker(int i) {
        this();
    }

    public BackIconInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Casts fail with ClassCastException if arguments are not Composer and Integer.
        ParticipantsListSingletons.backIconItem((Composer) p0, (Integer) p1);
        return Unit.INSTANCE;
    }
}
