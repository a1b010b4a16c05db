/*
 * Shares one EGL context and one texture helper each for camera and screen, and both getters
 * synchronize on the object; the helpers are tied to the current context.
 */
package app.talk

import org.webrtc.EglBase
import org.webrtc.SurfaceTextureHelper

object SharedEglManager {
    private var eglBase: EglBase? = null
    var videoTextureHelper: SurfaceTextureHelper? = null
    var screenTextureHelper: SurfaceTextureHelper? = null

    @Synchronized
    fun getEglBase(): EglBase {
        // A missing or context-less EglBase is released and recreated, and both helpers are
        // disposed because they belong to the old context.
        if (eglBase == null || eglBase?.eglBaseContext == null) {
            eglBase?.release()
            eglBase = EglBase.create()
            videoTextureHelper?.dispose()
            videoTextureHelper = null
            screenTextureHelper?.dispose()
            screenTextureHelper = null
        }
        return eglBase!!
    }

    @Synchronized
    fun getTextureHelper(eglBase: EglBase, isScreen: Boolean): SurfaceTextureHelper {
        if (isScreen) {
            if (screenTextureHelper == null) screenTextureHelper = SurfaceTextureHelper.create("ZMScreenSTHelper", eglBase.eglBaseContext)
            screenTextureHelper?.stopListening()
            return screenTextureHelper!!
        } else {
            if (videoTextureHelper == null) videoTextureHelper = SurfaceTextureHelper.create("ZMVideoSTHelper", eglBase.eglBaseContext)
            videoTextureHelper?.stopListening()
            return videoTextureHelper!!
        }
    }
}
