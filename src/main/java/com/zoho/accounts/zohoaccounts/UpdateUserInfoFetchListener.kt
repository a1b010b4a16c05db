/*
 * Relays a user fetch to another listener and passes failures through unchanged.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.UserData.UserFetchListener

internal class UpdateUserInfoFetchListener(
    private val userData: UserData,
    private val impl: IAMOAuth2SDKImpl,
    private val userFetchListener: UserFetchListener
) : UserFetchListener {
    override fun onUserFetchFailed(errorCodes: IAMErrorCodes) {
        userFetchListener.onUserFetchFailed(errorCodes)
    }

    override fun onUserFetched(currentUserData: UserData) {
        // The fetched user takes the time zone from userData before it is saved and passed on.
        currentUserData.timeZone = userData.timeZone
        DBHelper.saveUser(currentUserData)
        userFetchListener.onUserFetched(currentUserData)
    }
}
