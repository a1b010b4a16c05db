package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopReceiver implements Function0 {
    public NoopReceiver() {}

    // The argument is ignored.
    public NoopReceiver(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
