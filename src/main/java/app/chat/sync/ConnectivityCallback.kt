/*
 * Network callback tied to a user. Its available, capabilities-changed and lost handlers each only
 * call the base implementation, so it adds no behaviour of its own to network events.
 */
package app.chat.sync

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.account.CliqUser

class ConnectivityCallback(
    val user: CliqUser,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
    }
}
