/*
 * Posts federated sign-in identity data, the provider's enum name and the client ID to the native
 * init URL of the configured accounts server, then passes the response to the federated sign-in
 * handler.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.constants.FSProviders
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

internal suspend fun loginWithFederatedSigninToken(
    idData: String,
    provider: FSProviders,
    impl: IAMOAuth2SDKImpl,
    callback: IAMTokenCallback
) {
    val initUrl = URLUtils.getNativeInitUrl(IAMConfig.getInstance().accountsURL)
    val body = HashMap<String, String>().apply {
        put("id_data", idData)
        put("provider", provider.name)
        put("c_id", IAMConfig.getClientId())
    }
    val iamNetwork = NetworkingUtil.getIAMNetworkUtil(impl.iamsdkContext)
    // If no network utility is returned, response stays null and the handler still runs with null.
    val response = iamNetwork?.post(initUrl, body, null)
    // The response is handed to the callback on the main thread
    withContext(Dispatchers.Main) {
        handleFederatedSigninResponse(response, callback, impl)
    }
}
