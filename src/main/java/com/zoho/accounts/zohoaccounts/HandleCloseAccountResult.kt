/*
 * After a close-account attempt, stamps close_account's last-used time only if the token status is
 * OK, then always logs out with reason close_account.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

internal fun handleCloseAccountResult(
    iamToken: IAMToken,
    impl: IAMOAuth2SDKImpl,
    data: UserData,
    reCoBack: CheckAndLogoutCallBack,
) {
    if (iamToken.status == IAMErrorCodes.OK) {
        DBHelper.getInstance(impl.iamsdkContext).setLastUsed(data.zuid, "close_account", System.currentTimeMillis())
    }
    logoutWithReason(impl, data, iamToken, reCoBack, "close_account")
}
