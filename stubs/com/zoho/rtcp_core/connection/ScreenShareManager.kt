/*
 * Plain stand-in: screen capture is a device (MediaProjection) that cannot run here. It offers the
 * members the media layer calls; no capturer can be had, no projection is held and system audio
 * is off.
 */
package com.zoho.rtcp_core.connection

import android.media.projection.MediaProjection
import org.webrtc.VideoCapturer

object ScreenShareManager {

    val includeAudio: Boolean = false

    val mediaProjection: MediaProjection? = null

    fun getScreenCapturerAndroid(): VideoCapturer =
        throw UnsupportedOperationException("Screen capture is not available")

    fun dispose() {}
}
