/*
 * Lets a zero-argument action stand where a one-argument function is required; the argument is not
 * read, and the action's return value is replaced by Unit.INSTANCE.
 */
package app.autojoin;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Ignores its argument and runs the wrapped action. */
public final class ForwardFunction12 implements Function1 {
    public final Function0 action;

    public ForwardFunction12(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object o) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
