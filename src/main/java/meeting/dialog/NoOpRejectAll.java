/*
 * Does no work on invoke and returns Unit, for use wherever a callback is required.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpRejectAll implements Function0 {
    public NoOpRejectAll() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpRejectAll(int i) {}
}
