/*
 * Function0 wrapper that runs the held action, drops whatever it returns and gives back kotlin
 * Unit instead.
 */
package meeting.ixvalor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final Function0 action;

    public ActionRunner(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
