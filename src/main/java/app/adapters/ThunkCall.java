/*
 * The action's own return value is discarded. A null action is accepted at construction and fails
 * with NullPointerException only when invoke runs.
 */
package app.adapters;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Runs the wrapped action and yields Unit.
public final class ThunkCall implements Function0 {
    public final Function0 action;

    public ThunkCall(Function0 action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
