/*
 * Token callback that writes a fetched token into an OkHttp request builder as the Authorization
 * header after a fixed prefix. Failure and initiation are ignored, so the builder stays unchanged
 * when fetching fails.
 */
package meeting.schedule;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

import okhttp3.Request;

    public final class TokenHeaderCallback extends IAMTokenCallback {

        public final Request.Builder requestBuilder;

        public TokenHeaderCallback(Request.Builder requestBuilder)
        {
            this.requestBuilder = requestBuilder;
        }

        @Override
        public void onTokenFetchComplete(IAMToken token) {
            // header() replaces any earlier Authorization value rather than adding a second one.
            requestBuilder.header("Authorization", "Zoho-oauthtoken " + (token != null ? token.getToken() : null));
        }

        @Override
        public void onTokenFetchFailed(IAMErrorCodes obj1) {
        }

        @Override
        public void onTokenFetchInitiated() {
        }
    }
