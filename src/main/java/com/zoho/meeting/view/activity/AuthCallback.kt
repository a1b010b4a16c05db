package com.zoho.meeting.view.activity

import android.content.Intent
import android.widget.Toast
import app.analytics.AnalyticsEvents.SignInEvents
import app.util3.Analytics
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback

/**
 * AuthActivity's token callback: flow 0 is the sign-in (and Google sign-in), flow 1 the sign-up.
 * A fetched token means the account is signed in, so the home screen opens in place of this one.
 */
class AuthCallback(private val activity: AuthActivity, private val flow: Int) : IAMTokenCallback() {

    override fun onTokenFetchComplete(iamToken: IAMToken) {
        Analytics.trackEvent(if (flow == 1) SignInEvents.SIGN_UP_COMPLETED else SignInEvents.SIGN_IN_COMPLETED)
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }

    override fun onTokenFetchFailed(iamErrorCodes: IAMErrorCodes) {
        Analytics.trackEvent(if (flow == 1) SignInEvents.SIGN_UP_FAILED else SignInEvents.SIGN_IN_FAILED)
        Toast.makeText(activity, iamErrorCodes.description, Toast.LENGTH_SHORT).show()
    }

    override fun onTokenFetchInitiated() {
        Analytics.trackEvent(if (flow == 1) SignInEvents.SIGN_UP_INITIATED else SignInEvents.SIGN_IN_INITIATED)
    }
}
