package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopTrigger implements Function0 {
    public NoopTrigger() {}

    // The argument is ignored.
    public NoopTrigger(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
