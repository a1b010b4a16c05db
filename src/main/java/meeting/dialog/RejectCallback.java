/*
 * Wraps a callback so that invoking this runs it once and returns Unit, ignoring the callback's
 * own return value.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RejectCallback implements Function0 {
    public final Function0 callback;

    public RejectCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
