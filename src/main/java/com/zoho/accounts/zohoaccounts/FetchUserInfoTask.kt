/*
 * Passes a user-info network response, its hips, auth, ticket and silent settings, and the
 * listener unchanged to processUserInfoResponse.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

fun IAMOAuth2SDKImpl.fetchUserInfoTask(
    response: IAMNetworkResponse,
    isHips: Boolean,
    auth: String,
    listener: UserData.UserFetchListener,
    ticket: String,
    isSilent: Boolean
) {
    processUserInfoResponse(response, isHips, auth, listener, ticket, isSilent)
}
