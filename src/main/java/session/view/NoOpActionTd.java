/*
 * Zero-argument callback that performs nothing and returns Unit on every invoke.
 */
package session.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpActionTd implements Function0 {
    public NoOpActionTd() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionTd(int i) {}
}
