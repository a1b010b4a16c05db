package com.zoho.meeting.view.activity

import androidx.appcompat.app.c_2
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

class LoginTokenCallback(
    private val activity: SplashActivity,
    private val dialog: c_2
) : IAMTokenCallback() {

    override fun e(iamToken: IAMToken) {
        SplashActivity.handleAccessToken(activity, iamToken.a.toString(), dialog)
    }

    /**
     * On a token error the dialog is dismissed before the view model handles the error code.
     */
    override fun f(iamErrorCodes: IAMErrorCodes) {
        dialog.dismiss()
        activity.viewModel.handleTokenError(iamErrorCodes, activity)
    }

    /**
     * The dialog is shown only while the activity is not finishing, since showing it on a
     * finishing activity can fail.
     */
    override fun g() {
        if (!activity.isFinishing) {
            dialog.show()
        }
    }

}
