/*
 * Answers the rooted-device dialog: proceeding starts Google sign-in, while dismissing fails the
 * pending token callback with rooted_device.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener

class PresentGoogleAccountListener(
    private val activity: Activity,
    private val clientId: String
) : RootedDeviceDialogListener {

    override fun onProceed() {
        // The pending token callback is cancelled before Google sign-in starts.
        IAMOAuth2SDKImpl.tokenCallback?.onCancelled()
        GoogleSignInActivity(activity, clientId).doSignInSignOut()
    }

    override fun onDismiss() {
        IAMOAuth2SDKImpl.tokenCallback?.onTokenFetchFailed(IAMErrorCodes.rooted_device)
    }
}
