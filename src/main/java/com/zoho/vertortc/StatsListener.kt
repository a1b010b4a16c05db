/*
 * Callback for delivering track stats and status, with optional stream, connection and peer
 * details.
 */
package com.zoho.vertortc

import stats.ConnectionStats
import stats.PeerStats
import stats.TrackStats

interface StatsListener {
    fun onStatsReady(
        streamId: String? = null,
        trackStats: TrackStats,
        connectionStats: ConnectionStats? = null,
        peerStats: PeerStats? = null,
        status: ConStatus
    )
}
