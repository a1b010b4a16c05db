/*
 * Adapts DialogComposables.acceptAllButtonContent to a three-argument function, casting the scope,
 * composer and change flags to their types.
 */
package meeting.dialog;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class AcceptAllButtonContent implements Function3 {
    public AcceptAllButtonContent() {}

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // A wrongly typed argument fails the cast with ClassCastException.
        return DialogComposables.acceptAllButtonContent((z2_2) scope, (Composer) composer, (Integer) changed);
    }

    public AcceptAllButtonContent(int i) {}
}
