/*
 * After a token arrives, builds request headers from it and fetches the remote login response on
 * IO. It then handles that response on the main thread for the wrapped callback. Token failures
 * pass through unchanged.
 */
package com.zoho.accounts.zohoaccounts

import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoteLoginKeyCallback(
    private val userData: UserData,
    private val impl: IAMOAuth2SDKImpl,
    private val headers: HashMap<String, String>,
    private val callback: IAMTokenCallback,
) : IAMTokenCallback() {

    /**
     * Initiation is not forwarded to the wrapped callback.
     */
    override fun onTokenFetchInitiated() {}

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        val perParamMap = iamToken.getHeaders()
        // The client id header is added only for users who require it.
        if (userData.isClientIdRequired()) {
            perParamMap["X-Client-Id"] = IAMConfig.getInstance().getClientId()
        }

        // onTokenFetchComplete returns at once, and the response reaches callback later from this
        // GlobalScope coroutine.
        GlobalScope.launch {
            val response = withContext(Dispatchers.IO) {
                fetchRemoteLoginResponse(impl, userData, headers, perParamMap)
            }
            withContext(Dispatchers.Main) {
                handleRemoteLoginResponse(response, callback)
            }
        }
    }

    /**
     * Any token failure is reported with its original code.
     */
    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        callback.onTokenFetchFailed(errorCode)
    }
}
