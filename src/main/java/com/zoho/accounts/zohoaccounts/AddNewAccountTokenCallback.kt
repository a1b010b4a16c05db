package com.zoho.accounts.zohoaccounts

/**
 * Used internally to add a new account.
 */
internal class AddNewAccountTokenCallback(private val callback: IAMTokenCallback?): IAMTokenCallback() {
    override fun onTokenFetched(token: IAMToken) {
        callback?.onTokenFetched(token)
    }

    override fun onTokenFailed(errorCode: IAMErrorCodes) {
        callback?.onTokenFailed(errorCode)
    }

    /**
     * onComplete requires a non-null callback and throws otherwise, unlike the token and failure
     * paths, which skip a null callback.
     */
    override fun onComplete() {
        callback!!.onComplete()
    }
}
