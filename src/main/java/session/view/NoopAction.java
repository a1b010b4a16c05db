package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopAction implements Function0 {
    public NoopAction() {}

    // The argument is ignored.
    public NoopAction(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
