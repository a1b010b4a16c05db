/*
 * Fetches a token synchronously for the shared current user through AccountsHandler.
 */
package com.zoho.accounts.zohoaccounts

internal fun fetchTokenForAuthentication(impl: IAMOAuth2SDKImpl): IAMToken {
    val accountsHandler = AccountsHandler.getInstance(impl.iamsdkContext)
    val currentUserData = IAMOAuth2SDKImpl.currentUserData
    // Throws if no current user is set.
    return accountsHandler.fetchToken(currentUserData!!, true, false)
}
