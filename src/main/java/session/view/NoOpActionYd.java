/*
 * Zero-argument callback that performs nothing and returns Unit on every invoke.
 */
package session.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionYd implements Function0 {
    public NoOpActionYd() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionYd(int i) {}
}
