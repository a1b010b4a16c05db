package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopHandler implements Function0 {
    public NoopHandler() {}

    // The argument is ignored.
    public NoopHandler(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
