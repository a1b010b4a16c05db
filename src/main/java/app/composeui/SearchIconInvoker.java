package app.composeui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Adapts ParticipantsListSingletons.searchIconItem to a Function2; the int constructor ignores its
 * argument.
 */
public final class SearchIconInvoker implements Function2 {
    public SearchIconInvoker(int i) {
        this();
    }

    public SearchIconInvoker() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ParticipantsListSingletons.searchIconItem((Composer) p0, (Integer) p1);
        return Unit.INSTANCE;
    }
}
