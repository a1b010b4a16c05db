/*
 * Runs the wrapped action on each invoke, throws away whatever it returns, and yields Unit; a null
 * action throws NullPointerException there.
 */
package app.autojoin;

import kotlin.jvm.functions.Function0;

public final class ActionRunnerFunction2 implements Function0 {
    public final Function0 action;

    public ActionRunnerFunction2(Function0 action) {
        super();
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
