/*
 * After headers are fetched, POSTs new_verify=true with those headers to the current user's
 * inactive-token URL for this token. It then passes the response, with the handshake id and token,
 * to impl.handleResponse. When the header fetch fails, the error goes to the shared static token
 * callback instead. A current user must exist whenever headers arrive.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ActivateTokenHeaderHandler(
        private val token: String,
        private val impl: IAMOAuth2SDKImpl,
        private val handshakeId: String,
    ) : HeaderHandler {

    override fun onHeaderFetchFailed(errorCode: IAMErrorCodes) {
        IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(errorCode)
    }

    override fun onHeaderFetched(headers: HashMap<String, String>) {
        val postParams = HashMap<String, String>()
        postParams["new_verify"] = "true"
        // The client id header is added to the fetched map only when the current user reports it
        // is required.
        if (IAMOAuth2SDKImpl.getCurrentUser()?.isClientIdRequired() == true)
            headers["X-Client-Id"] = IAMConfig.getInstance().getClientId()
        // The !! throws if there is no current user at this point.
        val url: String=
            URLUtils.getInactiveTokenUrl(
                IAMOAuth2SDKImpl.getCurrentUser()!!.baseUrl,
                token
            )
        if (Util.isNetworkAvailable()) {
            // Request on the IO dispatcher, then hand the response back on the main thread
            GlobalScope.launch(Dispatchers.IO) {
                val networkingUtil: NetworkingUtil? =
                    NetworkingUtil.getInstance(impl.context)
                // The response is null when no NetworkingUtil instance is returned.
                val response: IAMNetworkResponse? =
                    networkingUtil?.request(url, postParams, headers)
                withContext(Dispatchers.Main) {
                    impl.handleResponse(handshakeId, token, response)
                }
            }
        } else {
            // With no network reported, the same request runs directly on the calling thread, and
            // its result goes straight to handleResponse.
            val networkingUtil: NetworkingUtil? =
                NetworkingUtil.getInstance(impl.context)
            var response: IAMNetworkResponse? =
                networkingUtil?.request(url, postParams, headers)
            impl.handleResponse(handshakeId, token, response)
        }
    }
}
