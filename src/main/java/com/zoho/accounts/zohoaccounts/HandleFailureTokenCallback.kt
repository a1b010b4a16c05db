/*
 * Sends a token failure to the social callback for GSignIn or GSignUp, or else to the default
 * callback; a null callback drops it.
 */
package com.zoho.accounts.zohoaccounts

private fun handleFailureTokenCallback(str: String, errorCode: IAMErrorCodes) {
    if ("GSignIn" == str || "GSignUp" == str) {
        getSocialCallback()?.onTokenFetchFailed(errorCode)
    } else {
        getDefaultCallback()?.onTokenFetchFailed(errorCode)
    }
}
