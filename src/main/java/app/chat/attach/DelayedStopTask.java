/*
 * Runs on the card's handler 15 seconds after a live status response. It clears any other pending
 * handler work and then re-sends the status request with the same callback.
 */
package app.chat.attach;

public class DelayedStopTask implements Runnable {
    public final LiveStatusResponseTask task;

    public DelayedStopTask(LiveStatusResponseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.holder.handler.removeCallbacksAndMessages(null);
        task.callback.primeTimeRequest.enqueue(task.callback.self);
    }
}
