/*
 * Fetches a token for the current user through AccountsHandler, with the same arguments as
 * fetchTokenForAuthentication.
 */
package com.zoho.accounts.zohoaccounts

internal fun fetchTokenForRetry(impl: IAMOAuth2SDKImpl): IAMToken {
    val accountsHandler = AccountsHandler.getInstance(impl.iamsdkContext)
    val userData = IAMOAuth2SDKImpl.currentUserData
    // Throws if currentUserData is null.
    return accountsHandler.fetchToken(
        userData!!, true, false
    )
}
