/*
 * Runnable that invokes the stored one-argument callback with null on each run, discarding its
 * result.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class NullArgLauncher implements Runnable {
    public final Function1 callback;

    public NullArgLauncher(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(null);
    }
}
