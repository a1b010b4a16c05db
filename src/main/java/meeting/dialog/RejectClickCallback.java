/*
 * Runs the wrapped zero-argument callback each time this is invoked, then returns Unit rather than
 * the callback's result.
 */
package meeting.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RejectClickCallback implements Function0 {
    public final Function0 callback;

    public RejectClickCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
