/*
 * Runnable whose run calls the stored one-argument function once with null and throws away the
 * result.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class PostedCallbackRunnable implements Runnable {
    public final Function1 action;
    public PostedCallbackRunnable(Function1 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke(null);
    }
}
