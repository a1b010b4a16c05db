/*
 * After authorization yields a token, sends a POST (Volley method 1) for the link's unfurl data to
 * the host's getunfurleddata endpoint. Results flow to UnfurlResponseListener and failures to
 * UnfurlErrorListener.
 */
package app.chat.attach;

import com.android.volley.DefaultRetryPolicy;

import app.chat.ServerUrls;
import app.chat.sync.RequestManager;
import app.chat.sync.SsoTokenManager;

public class UnfurlFetchCallback implements SsoTokenManager.AuthListener {
    public final UnfurlRunnable outer;

    public UnfurlFetchCallback(final UnfurlRunnable outer) {

        this.outer = outer;
    }

    @Override
    public void onTokenReceived(String iamOauthToken) {
        String apiName = "/getunfurleddata.api";
        String url = ServerUrls.hostBaseUrl + apiName;
        UnfurlStringRequest request = new UnfurlStringRequest(this, 1, url, new UnfurlResponseListener(this), new UnfurlErrorListener(this), iamOauthToken);
        request.setRetryPolicy(new DefaultRetryPolicy(0, -1, 1));
        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Nothing is sent when authorization is bypassed, so the composer then gets no unfurl result
     * at all.
     */
    @Override
    public void onBypassed() {
    }

}
