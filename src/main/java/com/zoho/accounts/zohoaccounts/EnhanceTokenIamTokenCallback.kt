package com.zoho.accounts.zohoaccounts

/**
 * Adapts an EnhanceTokenCallback to IAMTokenCallback. Errors arrive as an IAMToken with an empty
 * token string, and cancellation is ignored.
 */
class EnhanceTokenIamTokenCallback(
    private val callback: EnhanceTokenCallback
) : IAMTokenCallback() {
    override fun onSuccess(iamToken: IAMToken) {
        callback.onSuccess(iamToken)
    }

    override fun onError(errorCode: IAMErrorCodes) {
        callback.onError(IAMToken("", errorCode))
    }

    override fun onCancelled() = Unit
}
