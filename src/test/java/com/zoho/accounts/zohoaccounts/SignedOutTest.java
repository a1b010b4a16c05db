/*
 * Asks a fresh SDK singleton, with nothing saved, whether a user is signed in and for a token.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With no account signed in, the SDK says so and hands out no token. */
@RunWith(RobolectricTestRunner.class)
public class SignedOutTest {
    @Test
    public void noUserNoToken() {
        IAMOAuth2SDK sdk = IAMOAuth2SDK.Companion.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(sdk.isUserSignedIn());
        assertNull(sdk.getCurrentUser());
        // getToken is handed the null current user and answers with a no_user status instead of
        // throwing.
        assertEquals(IAMErrorCodes.no_user, sdk.getToken(sdk.getCurrentUser()).getStatus());
    }
}
