package com.zoho.vertortc

import android.content.Context
import android.widget.ImageView

/**
 * The view a presenter's screen is shown in: ScreenShareRendererThread pastes the JPEG tiles the
 * signaling receives into one bitmap and sets it here.
 */
class ScreenShareRenderer(context: Context) : ImageView(context) {

    /** The thread that draws into this view; bound once by [init]. */
    interface RendererThread {
        fun initThread(screenShareRenderer: ScreenShareRenderer)
        fun stopRenderer()
    }

    /** Adds the view back to its container when a frame arrives and it is not shown. */
    interface AttachedScreenShareViewCallback {
        fun addToParent(screenShareRenderer: ScreenShareRenderer)
    }

    private lateinit var rendererThread: ScreenShareRendererThread

    /** Binds the renderer thread to this view and starts it. */
    fun init(rendererThread: ScreenShareRendererThread) {
        this.rendererThread = rendererThread
        rendererThread.initThread(this)
    }

    fun getRendererThread(): ScreenShareRendererThread = rendererThread
}
