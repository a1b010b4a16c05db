/*
 * Wraps a caller's IAMTokenCallback: a fetched token drives a time zone update for the stored
 * user, while the start and any failure of the fetch are passed back to the caller.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context

internal class UpdateTimeZoneTokenCallback(
    private val callback: IAMTokenCallback,
    private val impl: IAMOAuth2SDKImpl,
    private val appContext: Context,
    private val userData: UserData,
    private val timeZone: String
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        impl.updateTimeZoneWithToken(
            context = appContext,
            userData = userData,
            timeZone = timeZone,
            iamToken = iamToken,
            callback = callback
        )
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
        // handleUserDataError runs before the caller's onTokenFetchFailed, using a token built
        // from the error codes.
        val errorToken = IAMToken(iamErrorCodes)
        impl.handleUserDataError(userData, errorToken, callback)
        callback.onTokenFetchFailed(iamErrorCodes)
    }

    override fun onTokenFetchInitiated() {
        callback.onTokenFetchInitiated()
    }
}
