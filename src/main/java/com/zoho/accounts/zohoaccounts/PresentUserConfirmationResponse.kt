/*
 * Fetches the current user's token via AccountsHandler; throws if no current user data is set.
 */
package com.zoho.accounts.zohoaccounts

internal fun IAMOAuth2SDKImpl.presentUserConfirmationResponse(): IAMToken? {
    return AccountsHandler.getInstance(iamsdkContext).fetchToken(IAMOAuth2SDKImpl.currentUserData!!, true, false)
}
