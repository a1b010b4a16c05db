/*
 * Plain stand-in: screen capture is a device (MediaProjection) that cannot run here. It takes the system's consent (the
 * result Intent and the projection's callback, which the repository's startProjection hands on) and, while it holds one,
 * gives one screen capturer that tells its observer of its start and stop and captures nothing (no screen here); no
 * projection is held, so system audio is off. dispose ends the capturer and drops the consent: a new share asks anew.
 */
package com.zoho.rtcp_core.connection

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjection
import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer

object ScreenShareManager {

    val includeAudio: Boolean = false

    val mediaProjection: MediaProjection? = null

    private var consent: Intent? = null
    private var capturer: VideoCapturer? = null

    /** The consent to capture the screen (no file names this member: the name is a guess). */
    @Synchronized
    fun init(data: Intent, callback: MediaProjection.Callback) {
        capturer?.dispose()
        capturer = null
        consent = data
    }

    @Synchronized
    fun getScreenCapturerAndroid(): VideoCapturer {
        if (consent == null) throw UnsupportedOperationException("No consent to capture the screen")
        return capturer ?: ScreenCapturer().also { capturer = it }
    }

    @Synchronized
    fun dispose() {
        capturer?.dispose()
        capturer = null
        consent = null
    }

    private class ScreenCapturer : VideoCapturer {
        private var observer: CapturerObserver? = null

        override fun initialize(helper: SurfaceTextureHelper?, context: Context?, observer: CapturerObserver?) {
            this.observer = observer
        }

        override fun startCapture(width: Int, height: Int, framerate: Int) {
            observer?.onCapturerStarted(true)
        }

        override fun stopCapture() {
            observer?.onCapturerStopped()
        }

        override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) {}

        override fun dispose() {
            observer = null
        }

        override fun isScreencast(): Boolean = true
    }
}
