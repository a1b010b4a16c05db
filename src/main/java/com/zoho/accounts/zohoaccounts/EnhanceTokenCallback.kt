package com.zoho.accounts.zohoaccounts

/**
 * Receives the outcome of asking for a token with more scopes: the enhanced token, or a token whose
 * status says why the scopes were not added (scope_already_enhanced when nothing was missing).
 */
abstract class EnhanceTokenCallback {
    abstract fun onTokenFetchComplete(iamToken: IAMToken)

    abstract fun onTokenFetchFailed(token: IAMToken?)

    open fun onTokenFetchInitiated() {}
}
