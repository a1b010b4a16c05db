/*
 * Relays token-fetch events to the splash screen. When fetching starts, it shows the dialog unless
 * the activity is finishing. On success, it passes the token string and the dialog to
 * SplashActivity.handleAccessToken. On failure, it dismisses the dialog before the view model
 * handles the error.
 */
package com.zoho.meeting.view.activity

import androidx.appcompat.app.AlertDialog
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

class LoginTokenCallback(
    private val activity: SplashActivity,
    private val dialog: AlertDialog
) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        SplashActivity.handleAccessToken(activity, iamToken.token.toString(), dialog)
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
        dialog.dismiss()
        activity.viewModel.handleIamError(iamErrorCodes, activity)
    }

    override fun onTokenFetchInitiated() {
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

}
