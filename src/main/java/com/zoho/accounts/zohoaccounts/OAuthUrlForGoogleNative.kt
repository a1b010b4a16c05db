/*
 * Returns the Google native sign-in URL that AccountsHandler builds from the activity and nonce.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity

internal fun oAuthUrlForGoogleNative(
    accountsHandler: AccountsHandler,
    activity: Activity,
    nonce: String
): String {
    return accountsHandler.buildGoogleNativeUrl(activity, nonce)
}
