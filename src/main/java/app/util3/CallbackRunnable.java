/*
 * Runnable that calls the wrapped one-argument function with null, so that function must accept
 * null.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Runnable {
    public final Function1 action;
    public CallbackRunnable(Function1 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke(null);
    }
}
