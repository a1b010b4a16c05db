/*
 * Wraps a token callback so that a profile update's network response is checked once the token
 * arrives. An "errors" entry in the response turns success into failure. Otherwise the session
 * token is stored, user data is prepared and the current user is saved before success is passed
 * on. Initiation goes to the default callback, and failures pass straight through.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import org.json.JSONObject

class ProfileUpdateCallback(
    private val response: IAMNetworkResponse?,
    private val callback: IAMTokenCallback?,
    private val userData: UserData,
    private val sessionToken: String,
    private val impl: IAMOAuth2SDKImpl,
) : IAMTokenCallback() {

    override fun onTokenFetchInitiated() {
        getDefaultCallback()?.onTokenFetchInitiated()
    }

    override fun onTokenFetchComplete(token: IAMToken) {
        if (response != null && response.getResponseJson()?.has("errors") == true) {
            val jSONArray = response.getResponseJson().optJSONArray("errors")
            // Only the first error's message is used, both for the error code lookup and as the
            // trace.
            val errorMsg = (jSONArray?.get(0) as JSONObject).optString("message")
            val err = Util.getErrorCode(errorMsg)
            err.trace = Throwable(errorMsg)
            callback?.onTokenFetchFailed(err)
            return
        }

        userData.sessionToken = sessionToken
        prepareUserData(impl, userData)
        IAMOAuth2SDKImpl.currentUserData?.saveContext(impl.iamsdkContext)
        callback?.onTokenFetchComplete(token!!)
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        callback?.onTokenFetchFailed(errorCode)
    }
}
