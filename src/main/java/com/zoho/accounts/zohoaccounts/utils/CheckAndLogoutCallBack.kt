package com.zoho.accounts.zohoaccounts.utils

import com.zoho.accounts.zohoaccounts.IAMToken

/**
 * Receives the outcome of checking an account's token before it is used: the token when the check
 * passes, an error token, a closed account, an account already signed in, or the end of a user
 * info fetch. Each receiver overrides only the outcomes it handles.
 */
interface CheckAndLogoutCallBack {
    fun onResult(token: IAMToken) {}
    fun onError(error: IAMToken) {}
    fun onAccountClosed() {}
    fun onAlreadyLoggedIn(token: IAMToken) {}
    fun onFetchComplete() {}
}
