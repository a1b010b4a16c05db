package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopCallback implements Function0 {
    public NoopCallback() {}

    // The argument is ignored.
    public NoopCallback(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
