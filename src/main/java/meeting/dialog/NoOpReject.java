/*
 * Zero-argument function whose invoke performs no work and returns Unit to its caller.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpReject implements Function0 {
    public NoOpReject() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpReject(int i) {}
}
