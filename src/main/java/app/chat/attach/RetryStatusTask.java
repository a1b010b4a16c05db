/*
 * Posted 5 seconds after a failed status request. It clears other pending work on the card's
 * handler and re-sends the request with the same callback.
 */
package app.chat.attach;

public class RetryStatusTask implements Runnable {
    public final LiveStatusCallback callback;

    public RetryStatusTask(LiveStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.holder.handler.removeCallbacksAndMessages(null);
        callback.primeTimeRequest.enqueue(callback.self);
    }
}
