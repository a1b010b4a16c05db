/*
 * Turns a JWT network response into exactly one callback call: a success status yields the
 * jwt_token, and anything else yields a failure code.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun handleJwtResponse(
    iamNetworkResponse: IAMNetworkResponse,
    iamTokenCallback: IAMTokenCallback
) {
    if (iamNetworkResponse.isSuccess()) {
        // Used when the request succeeded but the body's status is not success.
        var codes = IAMErrorCodes.remote_token_error
        val response = iamNetworkResponse.getResponseJson()
        if (response.optString("status") == "success") {
            val token = response.optString("jwt_token")
            iamTokenCallback.onTokenFetchComplete(IAMToken(token, -1L))
        } else {
            iamTokenCallback.onTokenFetchFailed(codes)
        }
    } else {
        val codes = iamNetworkResponse.getErrorCode()
        // Attaches the network exception, so the failure carries its cause.
        codes.trace = iamNetworkResponse.getException()
        iamTokenCallback.onTokenFetchFailed(codes)
    }
}
