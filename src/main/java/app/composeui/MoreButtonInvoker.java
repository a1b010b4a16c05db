package app.composeui;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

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
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Arguments must arrive as z2_2, Composer and Integer in that order, or the casts throw.
        return ParticipantsListSingletons.moreButtonItem((z2_2) p0, (Composer) p1, (Integer) p2);
    }
}
