/*
 * A do-nothing zero-argument function value whose invoke returns Unit.INSTANCE and touches no
 * state.
 */
package app.autojoin;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class EmptyFunction03 implements Function0 {
    public EmptyFunction03() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    // The int argument is not used.
    public EmptyFunction03(int i) {}
}
