/*
 * Turns a generic Function3 call into InSessionDialogComposables.acceptAllContent, casting the
 * untyped arguments to RowScope, Composer and Integer.
 */
package session.view;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

// Scoped composable content lambda forwarding to InSessionDialogComposables.
public final class ComposeBridgeC1 implements Function3 {
    public ComposeBridgeC1() {}

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // An argument of the wrong type throws ClassCastException here, and Unit replaces any
        // callee result.
        InSessionDialogComposables.acceptAllContent(
            (RowScope) scope, (Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and holds no state, so it builds the same object as the no-arg
     * constructor.
     */
    public ComposeBridgeC1(int i) {}
}
