package app.composeui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Adapts ParticipantsListSingletons.moreButtonItem to a Function3; the int constructor ignores its
 * argument.
 */
public final class MoreButtonInvoker implements Function3 {
    public MoreButtonInvoker(int i) {
        this();
    }

    public MoreButtonInvoker() {
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // Arguments must arrive as RowScope, Composer and Integer in that order, or the casts throw.
        ParticipantsListSingletons.moreButtonItem((RowScope) rowScope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
