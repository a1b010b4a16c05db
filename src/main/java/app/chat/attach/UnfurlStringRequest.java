/*
 * Volley string request for unfurl data that adds authorization and common headers and sends the
 * link as a form parameter.
 */
package app.chat.attach;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;

public class UnfurlStringRequest extends StringRequest {
    public final UnfurlFetchCallback outer;
    public final String iamOauthToken;

    public UnfurlStringRequest(final UnfurlFetchCallback outer, final int method, final String url, final Response.Listener listener, final Response.ErrorListener errorListener, final String iamOauthToken) {
        super(method, url, listener, errorListener);

        this.outer = outer;
        this.iamOauthToken = iamOauthToken;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-XHR-Exception", "true");
        headers.put("Authorization", ChatHelper.buildAuthHeader(iamOauthToken));
        // Common headers are merged last, so any with the same name replace the two fixed entries
        // above.
        headers.putAll(ChatUtils.getCommonHeaders());
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The link is trimmed so surrounding whitespace from the message text is not sent.
        params.put("link", outer.outer.link.trim());
        return params;
    }
}
