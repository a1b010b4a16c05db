package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopSignal implements Function0 {
    public NoopSignal() {}

    // The argument is ignored.
    public NoopSignal(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
