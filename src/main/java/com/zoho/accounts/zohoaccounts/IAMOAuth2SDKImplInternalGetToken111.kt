/*
 * Stores a newly fetched token against the given user through IAMOAuth2SDKImpl.updateUserToken.
 */
package com.zoho.accounts.zohoaccounts

internal fun internalGetToken111(sdkImpl: IAMOAuth2SDKImpl, data: UserData, iamToken: IAMToken) {
    IAMOAuth2SDKImpl.updateUserToken(sdkImpl, data, iamToken)
}
