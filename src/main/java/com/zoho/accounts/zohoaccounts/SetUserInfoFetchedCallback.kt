/*
 * Bridges check-and-logout results to user fetch: if the user is already logged in, the listener
 * gets user_already_logged_in tagged with the zuid; otherwise the given function runs.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class SetUserInfoFetchedCallback(
    private val function: () -> Unit,
    private val zuid: String?,
    private val listener: UserData.UserFetchListener?
) : CheckAndLogoutCallBack {
    override fun onAlreadyLoggedIn(token: IAMToken) {
        val error = IAMErrorCodes.user_already_logged_in
        error.zuid = zuid
        listener?.onUserFetchFailed(error)
    }

    override fun onFetchComplete() {
        function()
    }
}
