package app.account

import account.AccountManager
import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback
import com.zoho.accounts.zohoaccounts.EnhanceTokenIamTokenCallback
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.UserData
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The signed-in account as the sign-in scope check (IamUtils) and the feedback screen need it: its
 * profile, its token and a token asked for again with the app's scopes. Works on the sign-in SDK
 * that AccountManager holds.
 */
object AccountManager2 {

    fun isUserSignedIn(): Boolean = AccountManager.isUserSignedIn()

    fun getUserData(): UserData? = AccountManager.getCurrentUser()

    /** The signed-in account lives on a China accounts server (its host ends in ".cn"). */
    fun isChinaDataCenter(): Boolean =
        getUserData()?.baseUrl?.toHttpUrlOrNull()?.host?.endsWith(".cn") == true

    /** The stored token of the current user; blocking when it has to be refreshed. */
    fun getCurrentToken(): IAMToken? = AccountManager.getSdk().getToken(getUserData())

    /** The current user's token, refreshed by the SDK when expired; the callback runs on main. */
    fun fetchToken(callback: IAMTokenCallback) {
        AccountManager.getToken(callback)
    }

    /**
     * Asks again for the current user's token so that it carries the scopes the app is configured
     * with (the SDK was initialised with them); the outcome goes to the enhance callback, a failure
     * as a token carrying the error code.
     */
    fun enhanceToken(scopes: String, callback: EnhanceTokenCallback) {
        AccountManager.getSdk().getToken(getUserData(), EnhanceTokenIamTokenCallback(callback))
    }
}
