/*
 * Forwards each call to the wrapped Function0, drops whatever it returns, and returns Unit.
 */
package app.composeui;

import kotlin.jvm.functions.Function0;

public final class DelegateInvoker implements Function0 {
    public final Function0 callback;

    public DelegateInvoker(Function0 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any exception from the callback propagates to the caller.
        this.callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
