/*
 * When a network becomes available and a user is signed in, restarts the session if a logout is
 * pending; otherwise it does nothing.
 */
package com.zoho.meeting.view.activity

import android.net.ConnectivityManager
import android.net.Network
import app.util3.AppUtils
import account.AccountManager

class NetworkReadyCallback() : ConnectivityManager.NetworkCallback() {

    // The argument is not used.
    constructor(flags: Int) : this()

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        if (AccountManager.isUserSignedIn()) {
            if (AppUtils.hasPendingLogout()) {
                AppUtils.restartSession()
            }
        }
    }
}
