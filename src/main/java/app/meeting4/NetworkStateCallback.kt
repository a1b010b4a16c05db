/*
 * Mirrors Android connectivity callbacks into the monitor's networkState. It sets true when a
 * network becomes available and false when one is lost, then writes a debug log line.
 */
package app.meeting4

import android.net.ConnectivityManager
import android.net.Network
import app.context.MeetingClient

internal class NetworkStateCallback(private val handler: NetworkMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        handler.networkState.value = true
        super.onAvailable(network)
        MeetingClient.logger?.debug("RTCPMeetingsNetworkHandler", "available")
    }

    override fun onLost(network: Network) {
        handler.networkState.value = false
        super.onLost(network)
        MeetingClient.logger?.debug("RTCPMeetingsNetworkHandler", "lost")
    }
}
