package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A signed-in account's token comes back from the SDK's database until the account signs out. */
@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {
    /** Signs out the account a test left signed in: the SDK and its store outlive the test. */
    @After
    public void signOut() {
        IAMOAuth2SDK sdk = IAMOAuth2SDK.Companion.getInstance(RuntimeEnvironment.getApplication());
        sdk.logoutAndRemove(sdk.getCurrentUser(), new IAMOAuth2SDK.OnLogoutListener() {
            @Override public void onLogoutSuccess() { }
            @Override public void onLogoutFailed() { }
        });
    }

    @Test
    public void storedTokenUntilSignOut() {
        IAMOAuth2SDKImpl sdk = (IAMOAuth2SDKImpl) IAMOAuth2SDK.Companion.getInstance(RuntimeEnvironment.getApplication());
        UserData user = new UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null);
        sdk.saveUserAndToken(user, "rt", new IAMToken("at", System.currentTimeMillis() + 3_600_000L));
        assertTrue(sdk.isUserSignedIn());
        assertEquals("at", sdk.getToken(sdk.getCurrentUser()).getToken());

        sdk.logoutAndRemove(sdk.getCurrentUser(), new IAMOAuth2SDK.OnLogoutListener() {
            @Override public void onLogoutSuccess() { }
            @Override public void onLogoutFailed() { }
        });
        assertFalse(sdk.isUserSignedIn());
        assertNull(DBHelper.getInternalToken("42", "AT").token);
    }

    /** A stored token past its expiry is not handed out: the server is asked, and its refusal comes back. */
    @Test
    public void expiredTokenGoesToServer() {
        IAMOAuth2SDKImpl sdk = (IAMOAuth2SDKImpl) IAMOAuth2SDK.Companion.getInstance(RuntimeEnvironment.getApplication());
        UserData user = new UserData("43", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null);
        sdk.saveUserAndToken(user, "rt", new IAMToken("old", System.currentTimeMillis() - 1));
        assertEquals(IAMErrorCodes.user_not_signed_in, sdk.getToken(user).getStatus());
        assertEquals("old", DBHelper.getInternalToken("43", "AT").token);
    }
}
