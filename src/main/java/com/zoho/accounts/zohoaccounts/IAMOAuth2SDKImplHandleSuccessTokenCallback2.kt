/*
 * Hands a fetched token to the given callback, and skips the call when the callback is null.
 */
package com.zoho.accounts.zohoaccounts

internal fun handleSuccessTokenCallback2(callback: IAMTokenCallback?, it: IAMToken) {
    callback?.onTokenFetchComplete(it)
}
