/*
 * Turns a generic Function2 call into InSessionDialogComposables.colorSchemeContent, casting the
 * arguments to Composer and Integer.
 */
package session.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Composable content lambda forwarding to InSessionDialogComposables.
public final class ComposeBridgeE implements Function2 {
    public ComposeBridgeE() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Whatever the callee yields is ignored, and Unit is returned in its place; a mistyped
        // argument throws ClassCastException.
        InSessionDialogComposables.colorSchemeContent(
            (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    public ComposeBridgeE(int i) {}
}
