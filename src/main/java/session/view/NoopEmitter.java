package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns Unit.INSTANCE.
 */
public final class NoopEmitter implements Function0 {
    public NoopEmitter() {}

    // The argument is ignored.
    public NoopEmitter(int i) {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
