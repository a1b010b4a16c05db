package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopListener implements Function0 {
    public NoopListener() {}

    // The argument is ignored.
    public NoopListener(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
