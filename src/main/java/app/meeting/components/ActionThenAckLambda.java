/*
 * Runs the stored Function0 whenever it is called with one argument, whose value is never read,
 * and then returns Unit.INSTANCE.
 */
package app.meeting.components;

import c5.g_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class ActionThenAckLambda implements Function1 {
    public final Function0 action;

    public ActionThenAckLambda(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 action = this.action;
        // A non-null argument that is not a g_2 throws ClassCastException here, before action
        // runs.
        g_2 it = (g_2) obj;
        action.invoke();
        return Unit.INSTANCE;
    }
}
