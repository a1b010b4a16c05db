/*
 * Runnable that, when run, cancels the stored ScheduledFuture with mayInterruptIfRunning set to
 * true, so a task that has already started may be interrupted.
 */
package app.concurrent2;

import java.util.concurrent.ScheduledFuture;

public final class CancelFutureTask implements Runnable {

    public final ScheduledFuture future;

    public CancelFutureTask(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        future.cancel(true /*mayInterruptIfRunning*/);
    }
}
