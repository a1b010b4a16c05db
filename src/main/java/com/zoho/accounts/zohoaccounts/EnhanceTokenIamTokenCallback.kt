package com.zoho.accounts.zohoaccounts

/**
 * Adapts an EnhanceTokenCallback to IAMTokenCallback. Errors arrive as an IAMToken with an empty
 * token string, and the initiated event is ignored.
 */
class EnhanceTokenIamTokenCallback(
    private val callback: EnhanceTokenCallback
) : IAMTokenCallback() {
    override fun onTokenFetchComplete(iamToken: IAMToken) {
        callback.onTokenFetchComplete(iamToken)
    }

    override fun onTokenFetchFailed(errorCode: IAMErrorCodes) {
        callback.onTokenFetchFailed(IAMToken("", errorCode))
    }

    override fun onTokenFetchInitiated() = Unit
}
