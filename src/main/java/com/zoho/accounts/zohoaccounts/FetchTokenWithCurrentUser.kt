/*
 * Fetches a token for the current user, passing currentUserData to AccountsHandler without a null
 * check of its own.
 */
package com.zoho.accounts.zohoaccounts

internal fun fetchTokenWithCurrentUser(impl: IAMOAuth2SDKImpl): IAMToken {
    val accountsHandler = AccountsHandler.getInstance(impl.iamsdkContext)
    return accountsHandler.fetchToken(
        IAMOAuth2SDKImpl.currentUserData,
        true,
        false
    )
}
