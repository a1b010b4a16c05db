package app.audio.log

import app.rtcp.audio.RtcpAudioManager
import audio.RouteState

/** Log lines of the system audio router; route changes also reach the route listener. */
object AudioLogger {
    fun debug(message: String) = RtcpAudioManager.logInfo(message)

    fun warn(message: String) = RtcpAudioManager.logWarning(message)

    fun routing(state: RouteState, source: String) = RtcpAudioManager.onRouteChanged(state, source)
}
