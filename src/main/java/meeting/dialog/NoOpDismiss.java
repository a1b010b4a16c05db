/*
 * Empty zero-argument function that returns Unit and changes nothing when it is invoked.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NoOpDismiss implements Function0 {
    public NoOpDismiss() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpDismiss(int i) {}
}
