/*
 * Processes a handshake network response when present. A null response instead reports
 * iam_network_response_error to the handler, and does nothing without one.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

fun IAMOAuth2SDKImpl.handleHandShakeResponse(
    iamNetworkResponse: IAMNetworkResponse?,
    handShakeHandler: HandShakeHandler?
) {
    iamNetworkResponse?.let {
        processHandShakeResponse(it, handShakeHandler)
    } ?: handShakeHandler?.onHandShakeFailed(IAMErrorCodes.iam_network_response_error)
}
