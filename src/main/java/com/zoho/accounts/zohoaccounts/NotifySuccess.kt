/*
 * Reports success by giving reCoBack a new token built from IAMErrorCodes.OK.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack

fun notifySuccess(reCoBack: CheckAndLogoutCallBack) {
    val iamToken = IAMToken(IAMErrorCodes.OK)
    reCoBack.onResult(iamToken)
}
