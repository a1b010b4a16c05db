/*
 * Chains a JWT fetch onto a finished token fetch. The token's headers, plus a client id when the
 * user data requires one, go into a coroutine that posts the JWT request and reports to the
 * wrapped callback.
 */
package com.zoho.accounts.zohoaccounts

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class GetJWTKeyCallback(
    private val data: UserData,
    private val proxyHandler: IAMOAuth2SDKImpl,
    private val params: kotlin.collections.HashMap<String, String>,
    private val iamTokenCallback: IAMTokenCallback
) : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        val requestHeaders = iamToken.getHeaders()
        if (data.isClientIdRequired()) {
            requestHeaders["X-Client-Id"] = IAMConfig.getInstance().getClientId()
        }
        GlobalScope.launch {
            completeJwtFetch(proxyHandler, data, requestHeaders, params, iamTokenCallback)
        }
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        // Every failure is reported with its original code.
        iamTokenCallback.onTokenFetchFailed(errorCode)
    }

    /**
     * No initiated signal reaches the wrapped callback from here.
     */
    override fun onTokenFetchInitiated() {}
}
