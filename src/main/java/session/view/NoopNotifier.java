package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopNotifier implements Function0 {
    public NoopNotifier() {}

    // The argument is ignored.
    public NoopNotifier(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
