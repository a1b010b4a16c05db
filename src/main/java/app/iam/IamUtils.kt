/*
 * Makes sure the signed-in account's token carries the full scope set before running a caller's
 * block. runScopeEnhancement reads a preference flag and compares the user's stored scopes with
 * the merged, sorted string from buildScopes; if they match, no request is made. Otherwise
 * enhanceWithCallback asks AccountManager2 to enhance the token, first with a Firebase token and,
 * if that fetch fails or throws, with the full scope string. EnhanceCallback records the outcome
 * in the scopeUpdatedKey and scopeCheckKey preferences and then runs the block on the main thread,
 * so the caller goes on whether or not enhancement succeeds.
 */
package app.iam

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.account.AccountManager2
import app.analytics.AnalyticsEvents
import app.support.FirebaseTokenProvider
import app.util3.Analytics
import app.util3.LogHelper
import com.zoho.accounts.zohoaccounts.EnhanceTokenCallback
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.AppResources
import com.zoho.meeting.MyApplication
import java.util.Locale
import java.util.TreeSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sharedpreference.PreferenceStore

object IamUtils {
    lateinit var applicationContext: Application

    val iamToken: IAMToken?
        get() {
            return AccountManager2.getCurrentToken()
        }

    /**
     * Adds three fixed profile scopes to the lowercased input, then sorts and de-duplicates the
     * list; for example, "B,a" becomes
     * "a,aaaserver.profile.read,b,zohoprofile.userphoto.read,zohoprofile.userphoto.update".
     */
    fun buildScopes(scopes: String):String {
        val normalizedScopes = normalizeScopes("${scopes.lowercase(Locale.ENGLISH)},${
            "aaaserver.profile.read,zohoprofile.userphoto.read,zohoprofile.userphoto.update".lowercase(Locale.ENGLISH)
        }")


        return normalizedScopes
    }

    /**
     * TreeSet drops duplicates and sorts in natural string order, so "b,a,b" becomes "a,b";
     * entries are not trimmed, and input with no comma is returned as it is.
     */
    fun normalizeScopes(inScopes: String): String {
        return if (inScopes.contains(",")) {
            val expectedArray = TreeSet<String>()
            expectedArray.addAll(inScopes.split(','))
            expectedArray.joinToString(",") { it }
        } else {
            inScopes
        }
    }

    fun getUserIdentifier(context: Context): String{
        return AccountManager2.getUserData()?.email ?: ""
    }

    /**
     * A missing scopeCheckKey reads as false, so enhancement runs only after that flag has been
     * set for a signed-in user.
     */
    fun isEnhancementEnabled(): Boolean {
        return AccountManager2.isUserSignedIn() &&
                PreferenceStore.getBoolean2(MyApplication.scopeCheckKey, false)
    }

    /**
     * Each failure route logs FB_INIT_FAILED and falls back to the scope string; the catch branch
     * moves the call onto an IO coroutine, while enhanceFallback runs on whatever thread delivers
     * onError.
     */
    fun enhanceWithCallback(function: () -> Unit) {
        val callback = EnhanceCallback(function)

        try {
            FirebaseTokenProvider.fetchToken(
                onSuccess = { token ->
                    enhanceWithToken(callback, token)
                },
                onError = {
                    enhanceFallback(callback)
                }
            )
        } catch (e: Exception) {
            Analytics.logEvent(
                AnalyticsEvents.GroupErrorEvents.FB_INIT_FAILED
            )
            GlobalScope.launch(Dispatchers.IO) {
                AccountManager2.enhanceToken(
                    MyApplication.allScopes,
                    callback
                )
            }
        }
    }

    private fun enhanceWithToken(callback: EnhanceCallback, token: String) {
        AccountManager2.enhanceToken(token, callback)
    }

    private fun enhanceFallback(callback: EnhanceCallback) {
        Analytics.logEvent(
            AnalyticsEvents.GroupErrorEvents.FB_INIT_FAILED
        )
        AccountManager2.enhanceToken(
            MyApplication.allScopes,
            callback
        )
    }

    fun runScopeEnhancement(block: () -> Unit) {

        if (!isEnhancementEnabled()) {
            PreferenceStore.putBoolean(MyApplication.scopeUpdatedKey, true)
            LogHelper.logVerbose("ScopeEnhancement", "Not needed 0")
            block()
            return
        }

        // The comparison ignores case but not order, so the stored scopes match only when they are
        // already sorted the same way buildScopes sorts them, which patchUserDataScopes does after
        // a success.
        val existingScope = AccountManager2.getUserData()?.currScopes
        val updatedScope = buildScopes(
            MyApplication.allScopes
        )

        val shouldSkipEnhancement =
            existingScope != null &&
                    existingScope.equals(updatedScope, ignoreCase = true)

        // Clearing scopeCheckKey makes isEnhancementEnabled false on later calls, so this check is
        // not repeated.
        if (shouldSkipEnhancement) {
            PreferenceStore.putBoolean(MyApplication.scopeCheckKey, false)
            PreferenceStore.putBoolean(MyApplication.scopeUpdatedKey, true)
            LogHelper.logVerbose("ScopeEnhancement", "Not needed 1")
            block()
            return
        }

        enhanceWithCallback(block)
    }

    fun patchUserDataScopes() {
        val userData = AccountManager2.getUserData()?:return
        try {
            // Rewrites the scopes cached in UserData's private field with the normalized list
            val field = UserData::class.java.getDeclaredField("currScopes")
            field.isAccessible =true
            // A null scope string stays null; if the field lookup or write throws, the exception
            // is caught and the user data is left unchanged.
            field.set(userData, userData.currScopes?.let { buildScopes(it) })
        }catch (error: Exception) {}
    }

    class EnhanceCallback(private val block:() -> Unit) : EnhanceTokenCallback() {
        override fun onTokenFetchComplete(iamToken: IAMToken) {
            LogHelper.logVerbose("ScopeEnhancement","Succeeded - ${iamToken.status.description}")
            PreferenceStore.putBoolean(MyApplication.scopeUpdatedKey, true)
            // The patch runs before block, so code in block already sees the sorted scope string.
            GlobalScope.launch(Dispatchers.Main) {
                patchUserDataScopes()
                block()
            }
        }

        override fun onTokenFetchFailed(token: IAMToken?) {
            // An already-enhanced status counts as success; any other failure, including a null
            // token, sets scopeUpdatedKey to false and shows the toast two seconds later on the
            // main looper.
            if (token?.status == IAMErrorCodes.scope_already_enhanced) {
                PreferenceStore.putBoolean(MyApplication.scopeCheckKey, false)
                PreferenceStore.putBoolean(MyApplication.scopeUpdatedKey, true)
            } else {
                PreferenceStore.putBoolean(MyApplication.scopeUpdatedKey, false)
                Handler(Looper.getMainLooper()).postDelayed({ showScopeToast() }, 2000)
            }

            GlobalScope.launch(Dispatchers.Main) {
                // A null token or code is logged as an empty string, so block() is always
                // reached.
                LogHelper.logVerbose("ScopeEnhancement", token?.status?.description ?: "")
                block()
            }
        }

        override fun onTokenFetchInitiated() {}

        companion object {
            /**
             * Uses the application instance rather than an activity, so the toast can be shown
             * from a callback without a screen reference.
             */
            fun showScopeToast() {
                Toast.makeText(
                    MyApplication.getInstance(),
                    AppResources.StringIds.scope_enhancement_failed,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
