/*
 * Adapts a Function0 so that its result is thrown away and the caller gets Unit.
 */
package session.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// Runs the wrapped action and returns Unit.
public final class ActionThenUnitCd implements Function0 {
    public final Function0 block;
    public ActionThenUnitCd(Function0 block) { this.block = block; }
    @Override public final Object invoke() {
        // Exceptions from the block propagate unchanged.
        block.invoke();
        return Unit.INSTANCE;
    }
}
