/*
 * Reacts to SDK sign-out results. Success marks a logout as pending, unless the network state is
 * nonzero and no user is signed in. Failure clears the flag and refreshes the user.
 */
package app.util3

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import app.account.AccountManager2
import com.zoho.meeting.MyApplication

class LogoutListener : IAMOAuth2SDK.OnLogoutListener {
    override fun onLogoutSuccess() {
        if (NetworkUtils2.currentNetworkState() != 0 && !AccountManager2.isUserSignedIn()) {
            return
        }
        MyApplication.isLogoutPending = true
    }

    override fun onLogoutFailed() {
        MyApplication.isLogoutPending = false
        ZennonixUtil.refreshUser()
    }
}
