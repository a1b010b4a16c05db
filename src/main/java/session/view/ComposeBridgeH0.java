/*
 * Turns a generic Function2 call into InSessionDialogComposables.headerContent, casting the
 * arguments to Composer and Integer and returning the callee's result as is.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composable content lambda forwarding to InSessionDialogComposables.
public final class ComposeBridgeH0 implements Function2 {
    public ComposeBridgeH0() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return InSessionDialogComposables.headerContent(
            (Composer) p0, (Integer) p1);
    }

    /**
     * Ignores its argument, just like the no-arg constructor.
     */
    public ComposeBridgeH0(int i) {}
}
