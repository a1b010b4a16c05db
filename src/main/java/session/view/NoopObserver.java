package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopObserver implements Function0 {
    public NoopObserver() {}

    // The argument is ignored.
    public NoopObserver(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
