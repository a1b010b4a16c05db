/*
 * Turns the default network's callbacks into a stream of network states. One MutableStateFlow
 * holds the latest state: refresh seeds it from the active network, a launched collector forwards
 * each value into the callbackFlow's channel, and the registered callback overwrites it on each
 * change. The state belongs to the instance, so a later collection starts from the last value seen
 * rather than Initial.
 */
package network.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import network.state.NetworkStateSource.NetworkState

/**
 * The device's default network as a [NetworkStateSource]: a ConnectivityManager network callback,
 * registered while [networkStates] is collected, turns each change into a [NetworkState].
 */
class NetworkConnectivityObserver(context: Context) : NetworkStateSource {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Shared by every collection of networkStates and by refresh, so a refresh called from outside
     * reaches any current collector.
     */
    private val state = MutableStateFlow<NetworkState>(NetworkState.Initial)

    override fun networkStates(): Flow<NetworkState> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                state.value = NetworkState.Available(network)
            }

            override fun onUnavailable() {
                state.value = NetworkState.Unavailable
            }

            override fun onLost(network: Network) {
                state.value = NetworkState.Lost(network)
            }

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                state.value = NetworkState.NetworkCapabilitiesChanged(network, networkCapabilities)
            }

            override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                state.value = NetworkState.LinkPropertiesChanged(network, linkProperties)
            }
        }
        // Seeding first gives a collector the current network at once, and because the collector
        // reads a StateFlow, callbacks that fire before it starts still leave their latest value.
        refresh()
        launch { state.collect { send(it) } }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // The forwarding job is a child of this producer scope, so it is cancelled along with the
        // callback when collection stops.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }

    /** Reads the active network again: Available when there is one, else Unavailable. */
    override fun refresh() {
        state.value = connectivityManager.activeNetwork?.let { NetworkState.Available(it) }
            ?: NetworkState.Unavailable
    }
}
