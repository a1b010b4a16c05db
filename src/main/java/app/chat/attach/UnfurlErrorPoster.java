/*
 * Runs on the UI thread to tell the composer, through the chain of outer references, that
 * unfurling failed and no data came back.
 */
package app.chat.attach;

public class UnfurlErrorPoster implements Runnable {
    public final UnfurlErrorListener outer;

    public UnfurlErrorPoster(final UnfurlErrorListener outer) {

        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.outer.outer.onUnfurlLoaded(outer.outer.outer.cliqUser, false, null, outer.outer.outer.message);
    }
}
