package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopTask implements Function0 {
    public NoopTask() {}

    // The argument is ignored.
    public NoopTask(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
