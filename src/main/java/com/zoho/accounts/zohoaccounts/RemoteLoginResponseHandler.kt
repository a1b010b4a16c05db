/*
 * Turns a remote login response into exactly one callback call: a success status yields the
 * login_token, while other bodies and network failures report an error code.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun handleRemoteLoginResponse(
    iamNetworkResponse: IAMNetworkResponse,
    iamTokenCallback: IAMTokenCallback
) {
    if (iamNetworkResponse.isSuccess()) {
        // Reported when the request succeeded but the status field is not success.
        var codes =
            IAMErrorCodes.remote_token_error
        val response = iamNetworkResponse.getResponseJson()
        if (response.optString("status") == "success") {
            val token = response.optString("login_token")
            iamTokenCallback.onTokenFetchComplete(IAMToken(token, -1L))
        } else {
            iamTokenCallback.onTokenFetchFailed(codes)
        }
    } else {
        val codes = iamNetworkResponse.getErrorCode()
        codes.trace = iamNetworkResponse.getException()
        iamTokenCallback.onTokenFetchFailed(codes)
    }
}
