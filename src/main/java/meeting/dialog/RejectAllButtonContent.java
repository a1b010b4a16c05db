/*
 * Adapts DialogComposables.rejectAllButtonContent to a three-argument function, casting the scope,
 * composer and change flags to their types.
 */
package meeting.dialog;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class RejectAllButtonContent implements Function3 {
    public RejectAllButtonContent() {}

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // A wrongly typed argument fails the cast with ClassCastException.
        return DialogComposables.rejectAllButtonContent((z2_2) scope, (Composer) composer, (Integer) changed);
    }

    public RejectAllButtonContent(int i) {}
}
