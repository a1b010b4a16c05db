package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopRunner implements Function0 {
    public NoopRunner() {}

    // The argument is ignored.
    public NoopRunner(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
