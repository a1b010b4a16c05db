/*
 * Parses the unfurl server reply, caches the link's data and hands the outcome to the UI thread.
 */
package app.chat.attach;

import com.android.volley.Response;

import app.chat.model.MessageState;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;

import java.util.ArrayList;
import java.util.Hashtable;

public class UnfurlResponseListener implements Response.Listener<String> {
    public final UnfurlFetchCallback outer;

    public UnfurlResponseListener(final UnfurlFetchCallback outer) {

        this.outer = outer;
    }

    @Override
    public void onResponse(String response) {
        Hashtable data = null;
        boolean success = false;
        try {
            ArrayList result = (ArrayList) JsonParser2.parseJsonValue(response);
            // Expects a JSON array whose first element holds an "objString" map. Any cast or parse
            // failure leaves success false and data null, and the cache is not updated.
            data = (Hashtable) ((Hashtable) result.get(0)).get("objString");
            MessageState.cacheUrlData(outer.outer.outer.currentUser, outer.outer.link, data);
            success = true;
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }

        // The UI callback is posted whether parsing worked or not, so the composer always gets one
        // result.
        try {
            final Hashtable finalData = data;
            final boolean finalSuccess = success;
            outer.outer.activity.runOnUiThread(new UnfurlResultPoster(this, finalSuccess, finalData));
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
    }
}
