/*
 * Process-wide holder of one Volley RequestQueue, created lazily from the application context on
 * first use. Requests are tagged when queued, so they can later be cancelled as a group by tag.
 */
package app.chat.sync;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import app.account.ChatApplication;

public class RequestManager {

    public static final String TAG = "j2";

    public RequestQueue requestQueue;

    public static RequestManager instance;

    public RequestManager() {

    }

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag falls back to the default TAG, so such requests are cancelled
        // together with untagged ones.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public void cancelAll(Object tag) {
        // If no request was ever queued, the queue does not exist and there is nothing to cancel.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }

    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ChatApplication.getAppContext());
        }
        return requestQueue;
    }
}
