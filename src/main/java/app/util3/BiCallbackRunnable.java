/*
 * Adapts a two-argument Kotlin function to Runnable by invoking it with two nulls and dropping its
 * result.
 */
package app.util3;

import kotlin.jvm.functions.Function2;

public final class BiCallbackRunnable implements Runnable {
    public final Function2 action;
    public BiCallbackRunnable(Function2 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke(null, null);
    }
}
