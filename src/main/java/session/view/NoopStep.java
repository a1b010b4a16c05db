package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopStep implements Function0 {
    public NoopStep() {}

    // The argument is ignored.
    public NoopStep(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
