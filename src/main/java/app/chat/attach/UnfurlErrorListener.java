/*
 * Handles a failed unfurl request by reporting it back to the composer on the UI thread.
 */
package app.chat.attach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.chatsdk.AppLogger;

public class UnfurlErrorListener implements Response.ErrorListener {
    public final UnfurlFetchCallback outer;

    public UnfurlErrorListener(final UnfurlFetchCallback outer) {

        this.outer = outer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // A failure to post, for example from a finished activity, is swallowed so the Volley
            // callback does not throw.
            outer.outer.activity.runOnUiThread(new UnfurlErrorPoster(this));
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
    }
}
