/*
 * Fetches cu's token through AccountsHandler with flags true and false, returned unchanged.
 */
package com.zoho.accounts.zohoaccounts

internal suspend fun fetchTokenForCheck(
    impl: AccountsHandler,
    cu: UserData,
): IAMToken {
    return impl.fetchToken(cu, true, false)
}
