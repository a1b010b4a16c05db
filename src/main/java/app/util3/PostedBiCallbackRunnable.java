/*
 * Runs the held two-argument function with both arguments null and ignores its result; a null
 * function throws on run.
 */
package app.util3;

import kotlin.jvm.functions.Function2;

public final class PostedBiCallbackRunnable implements Runnable {
    public final Function2 action;
    public PostedBiCallbackRunnable(Function2 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke(null, null);
    }
}
