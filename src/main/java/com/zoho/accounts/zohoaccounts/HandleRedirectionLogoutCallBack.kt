package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class HandleRedirectionLogoutCallBack : CheckAndLogoutCallBack {
    /**
     * A failed check reports only the error code through onFailure; no callback means no report.
     */
    override fun onError(error: IAMToken) {
        IAMOAuth2SDKImpl.tokenCallback?.onFailure(error.errorCode)
    }

    override fun onAccountClosed() {
        // A closed account goes to onError with close_account, not onFailure.
        IAMOAuth2SDKImpl.tokenCallback?.onError(IAMToken(IAMErrorCodes.close_account))
    }
}
