/*
 * Asks the accounts handler for the user's token, with false for both flags.
 */
package com.zoho.accounts.zohoaccounts

internal fun internalGetTokenIamToken1(it: AccountsHandler, zUser: UserData?): IAMToken {
    return it.fetchToken(zUser, false, false)
}
