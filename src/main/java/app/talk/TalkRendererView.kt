/*
 * A FrameLayout that holds one SurfaceViewRenderer set to aspect-fit scaling; release2 releases
 * that renderer and records any error instead of throwing it.
 */
package app.talk

import android.content.Context
import android.graphics.Canvas
import android.widget.FrameLayout
import com.zoho.zennonix.crash.ZennonixNonFatals
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

class TalkRendererView(context: Context) : FrameLayout(context) {

    /**
     * Although lazy, the renderer is read in init, so the SurfaceViewRenderer is created during
     * construction.
     */
    val rendererLazy = lazy {
        SurfaceViewRenderer(context)
    }

    val renderer get() = rendererLazy.value

    init {
        renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        addView(renderer)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    /**
     * Any Throwable from release is printed and reported to ZennonixNonFatals, so callers never
     * see it.
     */
    fun release2() {
        try {
            renderer.release()
        } catch (e: Throwable) {
            e.printStackTrace()
            ZennonixNonFatals.recordThrowable(e)
        }
    }
}
