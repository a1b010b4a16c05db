package com.zoho.accounts.zohoaccounts

/**
 * Receives the headers that authorise a request with the current account's access token, or the
 * reason no token could be had.
 */
interface HeaderHandler {
    fun onHeaderFetched(headers: HashMap<String, String>)

    fun onHeaderFetchFailed(errorCode: IAMErrorCodes)
}
