/*
 * Signs in a user through IAMOAuth2SDKImpl, then runs each sign-out path with an expired access
 * token and a callback that overrides only the one method it expects. The assertions read the
 * SDK's signed-in state and the stored tokens afterwards. The two tests use different zuids.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An account the server closed, or whose refresh token it no longer takes, is signed out here with that reason. */
@RunWith(RobolectricTestRunner::class)
class AccountCheckLogoutTest {
    /**
     * The SDK instance comes from the Robolectric application, so its database belongs to that
     * application.
     */
    private val sdk = IAMOAuth2SDKImpl.getInstance(RuntimeEnvironment.getApplication())

    /**
     * Saves a user with the given zuid, refresh token "rt" and an access token that stays valid
     * for one hour (3,600,000 ms).
     */
    private fun signIn(zuid: String) = UserData(zuid, "a@b.c", "A", false, null, "s", null, false, null, null, null,
        null, null, null, null, null, false, false, null).also {
        sdk.saveUserAndToken(it, "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
    }

    @Test
    fun closedAccountIsSignedOutAndItsTimeKept() {
        val user = signIn("51")
        var outcome = ""
        // The token passed here expired at time 0, and the callback overrides only
        // onAccountClosed.
        handleCloseAccountResult(IAMToken("at", 0L), sdk, user, object : CheckAndLogoutCallBack {
            override fun onAccountClosed() { outcome = "closed" }
        })
        assertEquals("closed", outcome)
        assertFalse(sdk.isUserSignedIn())
        // The refresh token of the closed account is gone.
        assertNull(DBHelper.getInternalToken("51", "RT").token)
        // A token-refresh record with reason "close_account" remains for the zuid after the
        // sign-out.
        assertNotNull(DBHelper.database.tokenRefreshDao.getByZuidAndReason("51", "close_account"))
    }

    @Test
    fun refusedRefreshTokenSignsOutWithTheError() {
        val user = signIn("52")
        var error: IAMErrorCodes? = null
        // The error code given to onTokenFetchFailed reaches the callback as the status of the
        // IAMToken it receives.
        SendTokenToAppCheckAndLogoutCallback(IAMToken("at", 0L), sdk, user, "check", object : CheckAndLogoutCallBack {
            override fun onError(error2: IAMToken) { error = error2.status }
        }).onTokenFetchFailed(IAMErrorCodes.invalid_mobile_code)
        assertEquals(IAMErrorCodes.invalid_mobile_code, error)
        assertFalse(sdk.isUserSignedIn())
        // The access token of the signed-out user is removed as well.
        assertNull(DBHelper.getInternalToken("52", "AT").token)
    }
}
