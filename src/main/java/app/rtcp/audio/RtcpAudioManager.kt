/*
 * Routes audio diagnostics and route-change notifications through one shared object. Callers
 * install a logger and a route listener; onRouteChanged then logs a summary of a RouteState and
 * passes the forced flag and active label to the listener. logMicrophoneState reads mute and mode
 * from the shared AudioManager and lists microphones or input devices depending on API level. Log
 * calls are dropped while no logger is set.
 */
package app.rtcp.audio

import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MicrophoneInfo
import android.os.Build
import app.audio.RtcpAudioException
import app.audio.RtcpAudioManagerLogger
import app.audio.bluetooth.AudioEnvironment
import audio.AudioRoutingEvent
import audio.RouteState

object RtcpAudioManager {
    /**
     * Volatile so a listener set on one thread is seen by whichever thread reports route changes.
     */
    @Volatile
    private var routeListener: ((Boolean, String) -> Unit)? = null

    private var logger: RtcpAudioManagerLogger? = null

    /**
     * Throws RtcpAudioException when AudioEnvironment reports it is not initialized;
     * logMicrophoneState calls it before touching the AudioManager.
     */
    fun ensureInitialized() {
        if (!AudioEnvironment.isInitialized()) {
            throw RtcpAudioException("RTCPAudioManager v3 not initialized; call initialize(context) first")
        }
    }

    fun logInfo(message: String) {
        logger?.info("RTCPAudioManager[v3]", message)
    }

    fun logWarning(message: String) {
        logger?.warn("RTCPAudioManager[v3]", message)
    }

    /**
     * Any Throwable, including the one from ensureInitialized, is caught and logged as a warning,
     * so this never throws to the caller.
     */
    fun logMicrophoneState() {
        try {
            ensureInitialized()
            val am = AudioEnvironment.audioManager
            val mute = am.isMicrophoneMute
            val mode = am.mode
            val base = "Mic: mute=$mute, mode=$mode"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later a null microphone list is treated as empty, giving count=0
                // and list=[].
                val list = am.microphones ?: emptyList()
                val details = list.joinToString(", ") { describeMicrophone(it) }
                logInfo("$base, Microphones(P+): count=${list.size}, list=[$details]")
            } else {
                val inputs = am.getDevices(AudioManager.GET_DEVICES_INPUTS)
                val details = inputs.joinToString(", ") { describeDevice(it) }
                logInfo("$base, Input devices(M+): count=${inputs.size}, list=[$details]")
            }
        } catch (throwable: Throwable) {
            logWarning("MicLog error: ${throwable.message}")
        }
    }

    fun notifyListener(forced: Boolean, audioDeviceName: String) {
        routeListener?.invoke(forced, audioDeviceName)
    }

    fun setRouteListener(listener: ((Boolean, String) -> Unit)?) {
        routeListener = listener
    }

    fun setLogger(rtcpAudioManagerLogger: RtcpAudioManagerLogger) {
        this.logger = rtcpAudioManagerLogger
    }

    /**
     * forced is true only for MANUAL_OVERRIDE_SELECTED; for example a manual pick of a device
     * labelled Headset logs the line first and then calls the listener with (true, "Headset").
     */
    fun onRouteChanged(state: RouteState, source: String = "unspecified") {
        val forced = state.lastEvent == AudioRoutingEvent.MANUAL_OVERRIDE_SELECTED
        val activeLabel = state.current.label
        logInfo(
            "route-change: src=$source, active=$activeLabel(${state.current.type}), reason=${state.lastEvent}, devices=${state.options.size}"
        )
        notifyListener(forced, state.current.label)
    }

    fun logV2Info(message: Any) {
        logger?.info("RTCPAudioManager[v2]", message)
    }

    fun logV2Warning(tag: String, message: Any) {
        logger?.warn("RTCPAudioManager[v2]", message)
    }

    fun describeMicrophone(info: MicrophoneInfo): CharSequence {
        return "addr=${info.getAddress()}, loc=${info.getLocation()}, dir=${info.getDirectionality()}, desc=${info.getDescription()}"
    }

    fun describeDevice(device: AudioDeviceInfo): CharSequence {
        return "type=${device.getType()}, id=${device.getId()}, name=${device.getProductName()}"
    }
}
