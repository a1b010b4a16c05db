package session.view;

import ge0.t2_2;

import kotlin.jvm.functions.Function0;

/**
 * Does nothing when invoked and always returns t2_2.a.
 */
public final class NoopTrigger implements Function0 {
    public NoopTrigger() {}

    // The argument is ignored.
    public NoopTrigger(int i) {}

    @Override
    public final Object invoke() {
        return t2_2.a;
    }
}
