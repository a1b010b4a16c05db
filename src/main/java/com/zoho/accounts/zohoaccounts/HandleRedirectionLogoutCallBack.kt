package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

class HandleRedirectionLogoutCallBack : CheckAndLogoutCallBack {
    /**
     * A failed check reports only the error code through onTokenFetchFailed; no callback means no report.
     */
    override fun onError(error: IAMToken) {
        IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(error.status)
    }

    override fun onAccountClosed() {
        // A closed account is reported as close_account, not as the check's error code.
        IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(IAMErrorCodes.close_account)
    }
}
