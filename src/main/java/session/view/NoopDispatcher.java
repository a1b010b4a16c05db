package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopDispatcher implements Function0 {
    public NoopDispatcher() {}

    // The argument is ignored.
    public NoopDispatcher(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
