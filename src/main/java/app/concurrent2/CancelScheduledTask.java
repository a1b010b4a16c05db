/*
 * Runnable that cancels its ScheduledFuture with interruption allowed when it runs; there is no
 * null check, so a null future makes run() throw NullPointerException.
 */
package app.concurrent2;

import java.util.concurrent.ScheduledFuture;

public final class CancelScheduledTask implements Runnable {

    public final ScheduledFuture future;

    public CancelScheduledTask(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void run() {
        future.cancel(true /*mayInterruptIfRunning*/);
    }
}
