/*
 * Volley error listener that writes the error's full stack trace to the log under the tag
 * VolleyErrorLogger and does nothing else.
 */
package app.chat.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
    public VolleyErrorLogger() {}

    @Override public final void onErrorResponse(VolleyError error) { Log.e("VolleyErrorLogger", Log.getStackTraceString(error)); }

    // The argument is ignored.
    public VolleyErrorLogger(int i) {}
}
