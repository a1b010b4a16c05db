package com.zoho.accounts.zohoaccounts

/**
 * Used internally to add a new account.
 */
internal class AddNewAccountTokenCallback(private val callback: IAMTokenCallback?): IAMTokenCallback() {
    override fun onTokenFetchComplete(token: IAMToken) {
        callback?.onTokenFetchComplete(token)
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        callback?.onTokenFetchFailed(errorCode)
    }

    /**
     * onTokenFetchInitiated requires a non-null callback and throws otherwise, unlike the token and failure
     * paths, which skip a null callback.
     */
    override fun onTokenFetchInitiated() {
        callback!!.onTokenFetchInitiated()
    }
}
