/*
 * Wraps one Function0 so that each invoke runs the wrapped function, discards whatever it returns
 * and yields Unit.INSTANCE instead.
 */
package app.meeting.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("ALL")
public final class ActionForwarder implements Function0 {
    public final Function0 f;

    public ActionForwarder(Function0 function0) {
        this.f = function0;
    }

    @Override
    public final Object invoke() {
        this.f.invoke();
        return Unit.INSTANCE;
    }
}
