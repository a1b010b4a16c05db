/*
 * Does nothing when invoked and returns Unit, so it can stand as an empty callback.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpAcceptAll implements Function0 {
    public NoOpAcceptAll() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAcceptAll(int i) {}
}
