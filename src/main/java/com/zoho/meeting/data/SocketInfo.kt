/*
 * Pairs a primary and a secondary server, and either one may be null.
 */
package com.zoho.meeting.data

data class SocketInfo(
    var primaryServer: ServerData? = null,
    var secondaryServer: ServerData? = null
)
