/*
 * Invoking this has no side effect, and it simply returns Unit as an empty callback.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpClose implements Function0 {
    public NoOpClose() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpClose(int i) {}
}
