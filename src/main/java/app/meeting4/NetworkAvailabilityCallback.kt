/*
 * Mirrors connectivity callbacks into the monitor's mutableConnected value: true when a network
 * becomes available, false when one is lost, in each case before the base callback runs.
 */
package app.meeting4

import android.net.ConnectivityManager
import android.net.Network

internal class NetworkAvailabilityCallback(private val connectionHolder: NetworkMonitor2) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        connectionHolder.mutableConnected.value = true
        super.onAvailable(network)
    }

    override fun onLost(network: Network) {
        connectionHolder.mutableConnected.value = false
        super.onLost(network)
    }
}
