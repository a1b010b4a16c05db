/*
 * Wraps another zero-argument Kotlin function so it can be passed where a Unit-returning action is
 * expected; the wrapped result is discarded.
 */
package app.participants;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final Function0 delegate;

    public DelegatingAction(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        delegate.invoke();
        return Unit.INSTANCE;
    }
}
