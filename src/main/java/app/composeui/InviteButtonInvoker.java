package app.composeui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

/**
 * Adapts ParticipantsListSingletons.inviteButtonItem to a Function3; the int constructor ignores
 * its argument.
 */
public final class InviteButtonInvoker implements Function3 {
    public InviteButtonInvoker(int i) {
        this();
    }

    public InviteButtonInvoker() {
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        // Arguments must arrive as RowScope, Composer and Integer in that order, or the casts throw.
        ParticipantsListSingletons.inviteButtonItem((RowScope) rowScope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
