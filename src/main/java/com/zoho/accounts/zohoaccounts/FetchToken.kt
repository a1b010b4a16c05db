/*
 * Returns a token for a signed-in user, preparing user data before the handler call and storing
 * the resulting token on the IO dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun fetchToken(userData: UserData, impl: IAMOAuth2SDKImpl): IAMToken {
    // A signed-out user gets a token holding only an error code, and the handler is never called.
    if (!userData.isSignedIn()) {
        val errorCode = IAMErrorCodes.user_not_signed_in
        return IAMToken(errorCode)
    }

    prepareUserData(impl, userData)

    val iamToken = AccountsHandler.getInstance(impl.iamsdkContext).fetchToken(userData, false, false)

    withContext(Dispatchers.IO) { IAMOAuth2SDKImpl.updateUserToken(impl, userData, iamToken) }

    return iamToken
}
