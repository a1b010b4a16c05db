/*
 * Puts the fetched access token onto a shared OkHttp request builder as its Authorization header,
 * prefixed by a fixed scheme word.
 */
package auth;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

import okhttp3.Request;

public final class AuthHeaderCallback extends IAMTokenCallback {
    public final Request.Builder requestBuilder;

    public AuthHeaderCallback(Request.Builder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onTokenFetchComplete(IAMToken token) {
        String accessToken = token != null ? token.getToken() : null;
        // header() replaces any earlier Authorization value, so build the request from this
        // builder only after this callback runs.
        requestBuilder.header("Authorization", "Zoho-oauthtoken " + accessToken);
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes error) {

    }

    @Override
    public void onTokenFetchInitiated() {

    }
}
