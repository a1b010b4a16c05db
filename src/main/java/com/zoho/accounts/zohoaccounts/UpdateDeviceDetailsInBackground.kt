/*
 * Fetches the device-update response on the IO dispatcher, then switches to the main dispatcher so
 * that IAMOAuth2SDKImpl handles the response and notifies the listener there.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountsHandler.updateDeviceDetailsInBackground(
    appContext: Context,
    token: IAMToken,
    userData: UserData,
    iamoAuth2SDKImpl: IAMOAuth2SDKImpl,
    iamDeviceDetailListener: UpdateDeviceDetailListener
) {
    val response = withContext(Dispatchers.IO) {
        fetchDeviceUpdateResponse(
            appContext = appContext,
            token = token,
            userData = userData
        )
    }
    // This switch happens only after the IO block returns, so the handler and listener never run
    // on the IO thread.
    withContext(Dispatchers.Main) {
        iamoAuth2SDKImpl.handleDeviceDetailsResponse(
            response = response,
            iamDeviceDetailListener = iamDeviceDetailListener
        )
    }
}
