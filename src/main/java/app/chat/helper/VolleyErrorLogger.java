package app.chat.helper;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener. A failed request causes no state change here beyond logging the stack
 * trace.
 */
public final class VolleyErrorLogger implements Response.ErrorListener {
    public void onErrorResponse(VolleyError error) {
        Log.e("VolleyErrorLogger", Log.getStackTraceString(error));
    }
}
