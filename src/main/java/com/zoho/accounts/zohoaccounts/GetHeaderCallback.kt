/*
 * Forwards token results to a header handler: the token's headers on success, the error code on
 * failure; a null handler ignores both.
 */
package com.zoho.accounts.zohoaccounts

internal class GetHeaderCallback(private val handler: HeaderHandler?) : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        handler?.onHeaderFetched(iamToken.getHeaders())
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        handler?.onHeaderFetchFailed(errorCode)
    }
}
