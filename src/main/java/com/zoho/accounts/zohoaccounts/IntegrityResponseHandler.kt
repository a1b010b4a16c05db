package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun handleIntegrityResponse(
    networkResponse: IAMNetworkResponse?,
    callback: DeviceVerificationStatusCallback
) {
    // A null response reports iam_network_response_error. Only status "success" counts as success.
    networkResponse?.let {
        if (it.json()?.optString("status") == "success") {
            callback.onSuccess()
        } else {
            val error = it.json()?.optString("error")
            callback.onError(
                IAMErrorCodes.device_verification_failed.apply {
                    // The description may be empty or null when the JSON has no error field.
                    description = error
                }
            )
        }
    } ?: callback.onError(IAMErrorCodes.iam_network_response_error)
}
