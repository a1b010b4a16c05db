/*
 * Zero-argument callback that performs nothing and returns Unit on every invoke.
 */
package session.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionX9 implements Function0 {
    public NoOpActionX9() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionX9(int i) {}
}
