package network.state

import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow

/**
 * Source of the current network state and its changes.
 */
interface NetworkStateSource {
  /**
   * Flow2 of NetworkState
   */
  fun networkStates(): Flow<NetworkState>

  /**
   * Refresh the current network state
   */
  fun refresh()

  /**
   * Network state can be one of the following
   * - Initial: Initial state when the network state is not available
   * - Unavailable: Network is not available
   * - Available: Network is available
   * - LinkPropertiesChanged: Link properties of the network has changed
   * - NetworkCapabilitiesChanged: Network capabilities of the network has changed
   * - Lost: Network is lost
   */
  sealed class NetworkState {

    /**
     * Network state is Initial. This is when the network manager has just started and has not yet
     * determined the network state.
     */
    object Initial : NetworkState()

    /**
     * Network state is Unavailable. This is when the network manager has determined that the network
     * is not available.
     */
    object Unavailable : NetworkState()

    /**
     * Network state is Available. This is when the network manager has determined that the network
     * is available.
     */
    data class Available(val network: Network) : NetworkState()

    /**
     * Link properties of the network has changed. This is when the network manager has determined
     * that the link properties of the network has changed.
     */
    data class LinkPropertiesChanged(
      val network: Network,
      val linkProperties: LinkProperties,
    ) : NetworkState()

    /**
     * Network capabilities of the network have changed.
     */
    data class NetworkCapabilitiesChanged(
      val network: Network,
      val networkCapabilities: NetworkCapabilities,
    ) : NetworkState()

    /**
     * Network state is Lost. This is when the network manager has determined that the network
     * is lost.
     */
    data class Lost(val network: Network) : NetworkState()
  }
}
