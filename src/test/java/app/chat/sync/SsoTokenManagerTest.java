/*
 * Swaps in a static callbacks provider whose refresh only calls onStart and whose stored token is
 * stored- plus the user id, then expects a forced ensureAuthorized to hand over that stored token
 * rather than bypass.
 */
package app.chat.sync;

import static org.junit.Assert.assertEquals;

import app.account.CliqUser;
import org.junit.Test;

public class SsoTokenManagerTest {
    @Test
    public void failedForcedRefreshFallsBackToStoredToken() {
        // A one-slot array lets the anonymous listener hand its result out.
        final String[] got = new String[1];
        SsoTokenManager.callbacks = new UserInfoProvider() {
            public boolean isValidUser(String zuid) { return true; }
            public void requestTokenRefresh(String zuid, SsoTokenManager.TokenCallback callback) { callback.onStart(); }
            public void requestAuthToken(String zuid, SsoTokenManager.AuthListener listener) { listener.onTokenReceived("stored-" + zuid); }
        };
        SsoTokenManager.ensureAuthorized(new CliqUser("7", null), new SsoTokenManager.AuthListener() {
            public void onTokenReceived(String token) { got[0] = token; }
            public void onBypassed() { got[0] = "bypassed"; }
        }, true);
        assertEquals("stored-7", got[0]);
    }
}
