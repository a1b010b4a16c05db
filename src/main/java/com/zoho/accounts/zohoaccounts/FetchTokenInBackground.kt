/*
 * Fetches a token for the current user; runRedirectionFlow calls it on the IO dispatcher, off the
 * main thread.
 */
package com.zoho.accounts.zohoaccounts

internal fun fetchTokenInBackground(impl: IAMOAuth2SDKImpl): IAMToken {
    val accountsHandler = AccountsHandler.getInstance(impl.iamsdkContext)
    // Throws if no current user is set.
    return accountsHandler.fetchToken(
        IAMOAuth2SDKImpl.currentUserData!!, true, false
    )
}
