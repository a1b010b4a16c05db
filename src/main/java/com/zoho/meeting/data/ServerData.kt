/*
 * Tracks a server's socket state; new instances start disconnected with no recorded disconnects.
 */
package com.zoho.meeting.data

data class ServerData(
    var paramData: MeetingParamData,
    var socketStatus: SocketStatus = SocketStatus.DISCONNECTED,
    var disconnectedCount: Int = 0,
    var disconnectedTime: Long? = null,
)
