/*
 * Asks AccountsHandler for an integrity response for the nonce and returns it, possibly null.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse

internal fun iamNetworkResponseForGoogleNative(
    accountsHandler: AccountsHandler,
    nonce: String
): IAMNetworkResponse? {
    return accountsHandler.requestIntegrity(nonce)
}
