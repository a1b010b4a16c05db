package com.zoho.accounts.zohoaccounts

/**
 * Receives the outcome of a token request: initiated first (when the request needs the network or
 * a screen), then either the token or the failure code.
 */
abstract class IAMTokenCallback {
    abstract fun onTokenFetchComplete(iamToken: IAMToken)

    abstract fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes)

    open fun onTokenFetchInitiated() {}

    /** Told that the request it waits on was called off in favour of another sign-in; nothing by default. */
    open fun onCancelled() {}
}
