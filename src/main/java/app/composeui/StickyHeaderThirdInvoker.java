/*
 * Adapts a four-argument Kotlin function call to ParticipantsListSingletons.stickyHeaderThirdItem,
 * passing on the item scope, composer and changed values.
 */
package app.composeui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class StickyHeaderThirdInvoker implements Function4 {
    public StickyHeaderThirdInvoker(int i) {
        this();
    }

    public StickyHeaderThirdInvoker() {
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // Arguments arrive as item scope, index, composer and changed, and only the first, third
        // and fourth are cast and passed on. A wrong type in any of those throws
        // ClassCastException.
        ParticipantsListSingletons.stickyHeaderThirdItem((LazyItemScope) itemScope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
