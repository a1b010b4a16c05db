/*
 * Wraps a zero-argument function; each invoke runs it, discards whatever it returns and returns
 * Unit instead.
 */
package session.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunThenUnitUh implements Function0 {

    public final Function0 action;

    public RunThenUnitUh(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
