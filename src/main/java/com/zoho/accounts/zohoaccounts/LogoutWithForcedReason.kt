/*
 * Logs cu out through logoutWithReason, using the ForceTokenReason constant's name as the reason
 * string.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.constants.ForceTokenReason
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

internal fun logoutWithForcedReason(
    impl: IAMOAuth2SDKImpl,
    cu: UserData,
    iamToken: IAMToken,
    reCoBack: CheckAndLogoutCallBack,
    reason: ForceTokenReason,
) {
    logoutWithReason(impl, cu, iamToken, reCoBack, reason.name)
}
