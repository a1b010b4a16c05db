/*
 * Runs on the UI thread to pass the parsed unfurl outcome, data or null, to the composer along
 * with the user and message captured by UnfurlRunnable.
 */
package app.chat.attach;

import java.util.Hashtable;

public class UnfurlResultPoster implements Runnable {
    public final UnfurlResponseListener outer;
    public final boolean success;
    public final Hashtable data;

    public UnfurlResultPoster(final UnfurlResponseListener outer, final boolean success, final Hashtable data) {

        this.outer = outer;
        this.success = success;
        this.data = data;
    }

    @Override
    public void run() {
        outer.outer.outer.outer.onUnfurlLoaded(outer.outer.outer.cliqUser, success, data, outer.outer.outer.message);
    }
}
