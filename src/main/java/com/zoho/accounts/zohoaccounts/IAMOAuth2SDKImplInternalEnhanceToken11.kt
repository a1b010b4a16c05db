/*
 * Forwards an enhance-token request to IAMOAuth2SDKImpl.handleEnhancedToken with the same SDK
 * instance, token and callback.
 */
package com.zoho.accounts.zohoaccounts

internal fun internalEnhanceToken11(sdkImpl: IAMOAuth2SDKImpl, iamToken: IAMToken, enhanceTokenCallback: EnhanceTokenCallback) {
    IAMOAuth2SDKImpl.handleEnhancedToken(sdkImpl, iamToken, enhanceTokenCallback)
}
