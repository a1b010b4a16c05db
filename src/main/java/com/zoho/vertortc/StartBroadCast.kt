/*
 * Holds the broadcast-start count and whether starting is enabled.
 */
package com.zoho.vertortc

data class StartBroadCast(var broadcastStarted: Int=0,var startBroadcastEnabled: Boolean=false)
