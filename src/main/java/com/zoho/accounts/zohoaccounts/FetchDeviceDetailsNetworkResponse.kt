/*
 * Forwards context, token and user data to the handler's device update fetch and returns its
 * possibly null response.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun fetchDeviceDetailsAndRetrieveNetworkResponse(
    accountsHandler: AccountsHandler,
    context: Context,
    token: IAMToken?,
    userData: UserData?
): IAMNetworkResponse? = accountsHandler.fetchDeviceUpdateResponse(context, token, userData)
