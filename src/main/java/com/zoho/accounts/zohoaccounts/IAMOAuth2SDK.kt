package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import com.zoho.accounts.zohoaccounts.constants.IDPProvider

/**
 * The sign-in SDK as the app sees it: the signed-in account, its tokens, the sign-in and sign-up
 * screens and sign-out. getInstance hands out the one process-wide implementation.
 */
abstract class IAMOAuth2SDK {

    /** Told whether signing out (revoking the account's refresh token) went through. */
    interface OnLogoutListener {
        fun onLogoutSuccess()

        fun onLogoutFailed()
    }

    /** Sets the client the SDK signs in for, the accounts server and the scopes asked for. */
    abstract fun init(
        clientId: String,
        authUrl: String?,
        accountsUrl: String,
        redirectUrl: String,
        scopes: String,
        showSignUp: Boolean,
    )

    abstract fun isUserSignedIn(): Boolean

    abstract fun getCurrentUser(): UserData?

    abstract fun setCurrentUser(userData: UserData?)

    abstract fun getUser(zuid: String?): UserData?

    /** Hands the account's access token to callback, refreshing it when it has expired. */
    abstract fun getToken(userData: UserData?, callback: IAMTokenCallback)

    /** Blocking form of getToken for callers off the main thread. */
    abstract fun getToken(userData: UserData?): IAMToken

    /** The url carrying the current user's stored access token; unchanged while no one is signed in. */
    abstract fun getSignedUrl(url: String): String

    abstract fun presentLoginScreen(activity: Activity, callback: IAMTokenCallback)

    abstract fun presentSignUpScreen(activity: Activity, callback: IAMTokenCallback)

    /** Signs in with an account of an outside identity provider, through the accounts server's page. */
    abstract fun loginWithIdp(activity: Activity, callback: IAMTokenCallback, provider: IDPProvider)

    /**
     * Signs in with the device's Google account (GoogleSignInActivity; googleClientId is the server client id its code is
     * made for); where that can't be had it goes on with loginWithIdp's Google page. callback gets the outcome.
     */
    abstract fun presentGoogleSignIn(activity: Activity, googleClientId: String, callback: IAMTokenCallback)

    abstract fun logoutAndRemove(userData: UserData?, listener: OnLogoutListener)

    /** url with the accounts server's url swapped for the data centre of userData's account. */
    abstract fun resolveUserUrl(userData: UserData?, url: String): String

    /** resolveUserUrl for the current account. */
    abstract fun resolveUrl(url: String): String

    companion object {
        @JvmStatic
        fun getInstance(context: Context): IAMOAuth2SDK = IAMOAuth2SDKImpl.getInstance(context)
    }
}
