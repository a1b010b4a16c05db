/*
 * Requests user info for a token, also passing invalidToken, and returns the network response.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

fun IAMOAuth2SDKImpl.fetchUserInfoResponse(
    token: IAMToken,
    invalidToken: String
): IAMNetworkResponse = requestUserInfo(token, invalidToken)
