/*
 * Copies the access token from a completed token fetch into the Authorization header of the
 * request builder passed to its constructor, behind a fixed scheme prefix.
 */
package auth;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

import okhttp3.Request;

public final class AuthHeaderCallbackThree extends IAMTokenCallback {
    public final Request.Builder requestBuilder;

    public AuthHeaderCallbackThree(Request.Builder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onTokenFetchComplete(IAMToken token) {
        String accessToken = token != null ? token.getToken() : null;
        // Because header() overwrites an existing Authorization entry, turn the builder into a
        // request only after this runs.
        requestBuilder.header("Authorization", "Zoho-oauthtoken " + accessToken);
    }

    @Override
    public void onTokenFetchFailed(IAMErrorCodes error) {

    }

    @Override
    public void onTokenFetchInitiated() {

    }
}
