/*
 * Holds two flags that the getters combine. Connected is set from outside through setConnected.
 * Available is set by onUserChanged and cleared by notifyLost or markUnavailable.
 */
package app.chat.sync

import android.content.Intent
import android.os.Bundle
import app.account.CliqUser
import app.account.ChatApplication
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util3.NetworkUtils2

/**
 * Can be used through out the app to figure out if the network is available.
 */
class NetworkState {
    private var connected = false
    private var available = false

    /**
     * True only when both flags are set, so being connected while available is false still gives
     * false.
     */
    val isReady: Boolean
        get() = (connected && available)

    /**
     * Can be true while the available flag is false, because it then falls back to a live
     * NetworkUtils2 check.
     */
    val hasNetwork: Boolean
        get() = (available || NetworkUtils2.isNetworkAvailable())

    val isConnected: Boolean
        get() = connected

    fun onUserChanged(
        user: CliqUser,
        available: Boolean,
    ) {
        if (available != this.available && available) {
            // the network has just become available again
        }

        this.available = available
    }

    fun notifyLost() {
        available = false

        // The broadcast stays inside this process; receivers registered for the network_receiver
        // action read the status extra, which here is lost.
        val intent = Intent("network_receiver")
        val extras = Bundle()
        extras.putString("status", "lost")
        intent.putExtras(extras)

        LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent)
    }

    fun markUnavailable() {
        available = false
    }

    fun setConnected(connected: Boolean) {
        if (connected != this.connected) {
            this.connected = connected
        } else {
            this.connected = connected
        }
    }
}
