/*
 * Passes every token fetch result, success or failure, to handleTokenForCheckAndLogout as an
 * IAMToken along with the optional check callback; the initiated event is ignored.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class SendTokenToAppCheckAndLogoutCallback(
    private val sourceToken: IAMToken,
    private val impl: IAMOAuth2SDKImpl,
    private val userData: UserData,
    private val key: String,
    private val checkCallback: CheckAndLogoutCallBack?,
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        // The last-used time for this zuid and key is stored only when the source token's status
        // was OK, but the fetched token is handed on either way.
        if (sourceToken.status == IAMErrorCodes.OK) {
            DBHelper.getInstance(impl.iamsdkContext)
                .setLastUsed(userData.zuid, key, System.currentTimeMillis())
        }
        impl.handleTokenForCheckAndLogout(iamToken, checkCallback)
    }

    override fun onTokenFetchFailed(iamErrorCode: IAMErrorCodes) {
        // Every failure except invalid_mobile_code is logged; all failures still reach the handler
        // wrapped as an error token.
        if (iamErrorCode != IAMErrorCodes.invalid_mobile_code) {
            LogUtil.log(Throwable("zuid:" + iamErrorCode?.name + ":" + iamErrorCode?.trace))
        }
        impl.handleTokenForCheckAndLogout(
            IAMToken(iamErrorCode),
            checkCallback
        )
    }

    override fun onTokenFetchInitiated() = Unit
}
