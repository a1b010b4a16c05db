/*
 * A zero-argument function with no effect, which returns Unit each time it is invoked.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpClick implements Function0 {
    public NoOpClick() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpClick(int i) {}
}
