/*
 * Always reports an error to the listener: the response's errorCode, or device_verification_failed
 * when the response or its code is null.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun reportDeviceVerificationResult(
    listener: DeviceVerificationStatusCallback,
    networkResponse: IAMNetworkResponse?
) {
    listener.onError(networkResponse?.errorCode ?: IAMErrorCodes.device_verification_failed)
}
