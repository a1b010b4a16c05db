/*
 * Sends a time zone update, then passes the response with the token, user, time zone and callback
 * to IAMOAuth2SDKImpl on the main dispatcher.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun AccountsHandler.updateTimeZoneInBackground(
    appContext: Context,
    userData: UserData,
    iamToken: IAMToken,
    params: JSONObject,
    impl: IAMOAuth2SDKImpl,
    timeZone: String,
    callback: IAMTokenCallback
) {
    // There is no dispatcher switch here, so this fetch runs in the caller's coroutine context.
    val response = this.fetchTimeZoneResponse(
        appContext = appContext,
        userData = userData,
        iamToken = iamToken,
        params = params
    )

    withContext(Dispatchers.Main) {
        impl.handleTimeZoneResponse(iamToken, userData, timeZone, callback, response)
    }
}
