/*
 * Maps an integrity response to the callback: status success calls onVerified, any other status
 * reports device_verification_failed, and a null response reports iam_network_response_error.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun handleIntegrityResponse(
    networkResponse: IAMNetworkResponse?,
    callback: DeviceVerificationStatusCallback
) {
    networkResponse?.let {
        // A null responseJson makes this comparison false, so it falls through to the failure
        // branch.
        if (it.responseJson?.optString("status") == "success") {
            callback.onVerified()
        } else {
            val error = it.responseJson?.optString("error")
            callback.onError(
                IAMErrorCodes.device_verification_failed.apply {
                    // The description is empty when the response has no JSON or no error field.
                    description = error.orEmpty()
                }
            )
        }
    } ?: callback.onError(IAMErrorCodes.iam_network_response_error)
}
