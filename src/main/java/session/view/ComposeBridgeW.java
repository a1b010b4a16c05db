/*
 * Turns a generic Function2 call into InSessionBottomSheetComposables.dividerSpacerContent,
 * casting the arguments to Composer and Integer.
 */
package session.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

// Composable content lambda forwarding to InSessionBottomSheetComposables.
public final class ComposeBridgeW implements Function2 {
    public ComposeBridgeW() {}

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Whatever the callee yields is ignored, and Unit is returned in its place; a mistyped
        // argument throws ClassCastException.
        InSessionBottomSheetComposables.dividerSpacerContent(
            (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    public ComposeBridgeW(int i) {}
}
