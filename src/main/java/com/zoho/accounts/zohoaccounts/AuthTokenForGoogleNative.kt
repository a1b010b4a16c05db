/*
 * Forwards a Google native sign-in network response, which may be null, to AccountsHandler along
 * with the activity and the callback that receives the outcome.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import com.zoho.accounts.zohoaccounts.listener.GoogleNativeSignInCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun authTokenForGoogleNative(
    accountsHandler: AccountsHandler,
    activity: Activity,
    callback: GoogleNativeSignInCallback,
    networkResponse: IAMNetworkResponse?
) {
    accountsHandler.handleGoogleNativeResponse(
        activity,
        callback,
        networkResponse
    )
}
