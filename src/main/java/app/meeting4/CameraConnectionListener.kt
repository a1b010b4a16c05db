/*
 * Turns camera events into two callbacks. A closed camera or a camera error calls onDisconnected,
 * logs the event and records an error analytics event. The first frame calls onConnected and only
 * logs.
 */
package app.meeting4

import logging.LoggerProvider
import app.media.webrtc.CameraEventListener

class CameraConnectionListener(val onConnected: () -> Unit, val onDisconnected: () -> Unit) : CameraEventListener {
  override fun onCameraClosed() {
    onDisconnected()
    LoggerProvider.logger?.log("UpStreamConnection", "Camera disconnected")
    ConferenceAnalytics.logEvent(SubCategory.ERROR, ChannelState.INTERMEDIATE, OtherPayload("Camera disconnected"))
  }
  override fun onCameraError(errorDescription: kotlin.String) {
    onDisconnected()
    LoggerProvider.logger?.log("UpStreamConnection", "Camera error: ${errorDescription}")
    // The full error text goes to the log, but the analytics payload keeps only its first 60
    // characters.
    ConferenceAnalytics.logEvent(SubCategory.ERROR, ChannelState.INTERMEDIATE, OtherPayload("Camera error: ${errorDescription.take(60)}"))
  }

  override fun onFirstFrame() {
    onConnected()
    LoggerProvider.logger?.log("UpStreamConnection", "Camera connected")
  }

}
