/*
 * Turns a generic Function2 call into ComposableSetH.content, casting the arguments to Composer
 * and Integer and returning the callee's result unchanged.
 */
package session.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composable content lambda forwarding to ComposableSetH.
public final class ComposeBridgeG1 implements Function2 {
    public ComposeBridgeG1() {}

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ComposableSetH.content(
            (Composer) p0, (Integer) p1);
    }

    /**
     * Ignores its argument, just like the no-arg constructor.
     */
    public ComposeBridgeG1(int i) {}
}
