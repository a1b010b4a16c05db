/*
 * Zero-argument callback that performs nothing and returns Unit on every invoke.
 */
package session.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionS2 implements Function0 {
    public NoOpActionS2() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionS2(int i) {}
}
