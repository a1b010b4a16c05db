/*
 * Mutable broadcast settings: an integer started marker and an enabled switch, defaulting to 0 and
 * false.
 */
package session.signaling

data class StartBroadCast(var broadcastStarted: Int = 0,
                        var startBroadcastEnabled : Boolean = false)
