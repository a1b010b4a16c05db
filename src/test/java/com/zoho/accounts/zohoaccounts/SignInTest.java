/*
 * Each test sets the SDK up against a test accounts host, presents the login screen from a plain
 * activity and drives the ChromeTabActivity that it starts. openLoginPage keeps the page URI the
 * tab opened and checks its path and client id. One test returns AccountsServer's redirect to the
 * tab and then signs out. The other resumes the tab with no redirect.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Sign-in opens the accounts page in the browser; the page's redirect signs the account in; sign-out revokes it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * One-element arrays let the anonymous callback write results that the test reads afterwards.
     * A null slot means that outcome has not happened yet.
     */
    private final IAMToken[] signedIn = {null};
    private final IAMErrorCodes[] failed = {null};
    /**
     * The accounts page URI that the tab opened. The sign-in test reads its redirect_uri.
     */
    private Uri page;

    private ActivityController<ChromeTabActivity> openLoginPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IAMOAuth2SDK sdk = IAMOAuth2SDK.getInstance(host);
        sdk.init("cid", null, "https://accounts.test", "com.zoho.meeting://", "scope", true);
        sdk.presentLoginScreen(host, new IAMTokenCallback() {
            @Override public void onTokenFetchComplete(IAMToken t) { signedIn[0] = t; }
            @Override public void onTokenFetchFailed(IAMErrorCodes code) { failed[0] = code; }
        });
        ActivityController<ChromeTabActivity> tab =
                Robolectric.buildActivity(ChromeTabActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        page = shadowOf(tab.get()).getNextStartedActivity().getData();
        assertEquals("/oauth/v2/mobile/auth", page.getPath());
        assertEquals("cid", page.getQueryParameter("client_id"));
        return tab;
    }

    @Test
    public void signInThroughRedirectThenSignOut() throws Exception {
        ActivityController<ChromeTabActivity> tab = openLoginPage();
        String redirect = AccountsServer.INSTANCE.signInPage(page.getQueryParameter("redirect_uri"), "ann@example.com", "Ann");
        tab.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
        // Waits at most 200 rounds of 10 ms for either callback, idling the main looper so work
        // posted there runs.
        for (int i = 0; i < 200 && signedIn[0] == null && failed[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(tab.get().isFinishing());
        IAMOAuth2SDK sdk = IAMOAuth2SDK.getInstance(tab.get());
        UserData user = sdk.getCurrentUser();
        assertEquals("ann@example.com", user.email);
        assertEquals(signedIn[0].getToken(), sdk.getToken(user).getToken());
        // The refresh token is read before sign-out so that the server can be asked about it
        // afterwards.
        String refreshToken = DBHelper.getInternalToken(user.zuid, "RT").token;
        assertNotNull(refreshToken);

        boolean[] loggedOut = {false};
        sdk.logoutAndRemove(user, new IAMOAuth2SDK.OnLogoutListener() {
            @Override public void onLogoutSuccess() { loggedOut[0] = true; }
            @Override public void onLogoutFailed() { }
        });
        // This is checked right after the call, so the listener must have run before
        // logoutAndRemove returned.
        assertTrue(loggedOut[0]);
        assertFalse(sdk.isUserSignedIn());
        // Once the account is signed out, refreshing with its old refresh token is refused.
        assertEquals(IAMErrorCodes.user_not_signed_in, AccountsServer.INSTANCE.refreshAccessToken(null, refreshToken).getStatus());
    }

    @Test
    public void closedPageCancels() {
        ActivityController<ChromeTabActivity> tab = openLoginPage();
        // A pause and resume with no redirect in between is taken as the page being closed.
        tab.pause().resume();
        assertEquals(IAMErrorCodes.user_cancelled, failed[0]);
    }
}
