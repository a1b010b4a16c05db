package com.zoho.rtcp_core.connection

import org.webrtc.VideoCapturer

/**
 * Holds a capturer the host app supplies in place of the built-in camera; null means the camera is used.
 */
object CustomVideoCapturerManager {

    var externalVideoCapturer: VideoCapturer? = null
}
