/*
 * Opens the given auth URL through the SDK implementation for this activity.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity

internal fun oAuthTokenForGoogleNative(
    activity: Activity,
    url: String
) {
    IAMOAuth2SDKImpl.getInstance(activity).openAuthUrl(
        url,
        2,
        true
    )
}
