/*
 * Turns a generic Function3 call into ComposableSetH.scopedContent, casting the arguments to b7_2,
 * Composer and Integer and returning the callee's result unchanged.
 */
package session.view;

import androidx.compose.material3.b7_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Scoped composable content lambda forwarding to ComposableSetH.
public final class ComposeBridgeF1 implements Function3 {
    public ComposeBridgeF1() {}

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return ComposableSetH.scopedContent(
            (b7_2) p0, (Composer) p1, (Integer) p2);
    }

    /**
     * Ignores its argument and keeps no state, so it matches the no-arg constructor.
     */
    public ComposeBridgeF1(int i) {}
}
