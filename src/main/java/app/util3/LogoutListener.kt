package app.util3

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import o10.AccountManager2

class LogoutListener : IAMOAuth2SDK.OnLogoutListener {
    override fun onLogoutComplete() {
        // Skips the flag only when the network state is nonzero and the account is already logged
        // out.
        if (NetworkUtils.currentNetworkState() != 0 && !AccountManager2.isLoggedIn()) {
            return
        }
        AppUtils.isLogoutRequired = true
    }

    override fun onLogoutError() {
        // A failed logout clears any pending logout request before refreshing analytics.
        AppUtils.isLogoutRequired = false
        ZennonixUtil.refresh()
    }
}
