package session.view;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns t2_2.a.
 */
public final class NoopEmitter implements Function0 {
    public NoopEmitter() {}

    // The argument is ignored.
    public NoopEmitter(int i) {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }
}
