/*
 * Hands a fetched token to the shared static token callback, and does nothing when that callback
 * is unset.
 */
package com.zoho.accounts.zohoaccounts

internal fun handleSuccessTokenCallback1(it: IAMToken) {
    val callback: IAMTokenCallback? = IAMOAuth2SDKImpl.tokenCallback
    callback?.onTokenFetchComplete(it)
}
