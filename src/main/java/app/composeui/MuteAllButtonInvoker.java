package app.composeui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Adapts ParticipantsListSingletons.muteAllButtonItem to a Function3; the int constructor ignores
 * its argument.
 */
public final class MuteAllButtonInvoker implements Function3 {
    public MuteAllButtonInvoker(int i) {
        this();
    }

    public MuteAllButtonInvoker() {
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // Arguments must arrive as RowScope, Composer and Integer in that order, or the casts throw.
        ParticipantsListSingletons.muteAllButtonItem((RowScope) rowScope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
