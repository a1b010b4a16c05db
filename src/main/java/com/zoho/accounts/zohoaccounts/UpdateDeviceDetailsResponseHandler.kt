/*
 * Routes a possibly null device detail update response and its listener to
 * handleDeviceDetailsResponse on this SDK instance.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun IAMOAuth2SDKImpl.handleUpdateDeviceDetailsResponse(
    networkResponse: IAMNetworkResponse?,
    listener: UpdateDeviceDetailListener
) {
    handleDeviceDetailsResponse(networkResponse, listener)
}
