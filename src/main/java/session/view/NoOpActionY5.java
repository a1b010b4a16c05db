/*
 * Zero-argument callback that performs nothing and returns Unit on every invoke.
 */
package session.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionY5 implements Function0 {
    public NoOpActionY5() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionY5(int i) {}
}
