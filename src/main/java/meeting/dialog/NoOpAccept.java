/*
 * Zero-argument function that does nothing and returns Unit, usable as an empty accept callback.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpAccept implements Function0 {
    public NoOpAccept() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAccept(int i) {}
}
