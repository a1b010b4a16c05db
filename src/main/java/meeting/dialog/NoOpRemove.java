/*
 * A zero-argument function with an empty body apart from returning Unit on each call.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpRemove implements Function0 {
    public NoOpRemove() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpRemove(int i) {}
}
