/*
 * Scales content of a known size inside a TextureView through a transform matrix, either fitting
 * it inside the view or filling the view with it. The scale is worked out again on layout, on
 * content size changes and on scale type changes, and the matrix is posted to the view's message
 * queue. The view registers itself as the surface listener and passes every callback on to a
 * listener supplied through the overridden setter.
 */
package com.zoho.media.picker.ui.customviews

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

class ZTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextureView(context, attrs, defStyleAttr, defStyleRes), TextureView.SurfaceTextureListener {

    /**
     * Fit keeps all of the content visible; Fill covers the whole view and crops what overflows;
     * Auto chooses between them in applyContentScale.
     */
    enum class ScaleType {
        Fit, Fill, Auto
    }

    var scaleType: ScaleType = ScaleType.Auto
        set(value) {
            field = value
            applyContentScale()
        }

    private var contentWidth: Float = 0f
    private var contentHeight: Float = 0f

    /**
     * These are the view's size multiplied by its own scaleX and scaleY.
     */
    private var scaledWidth: Float = 0f
    private var scaledHeight: Float = 0f

    private var userSurfaceTextureListener: SurfaceTextureListener? = null

    init {
        // This calls super because this class's setSurfaceTextureListener override only stores the
        // user's listener.
        super.setSurfaceTextureListener(this)
        contentWidth = 0f
        contentHeight = 0f
    }

    /**
     * Each argument defaults to the current value, so one dimension can be changed alone.
     */
    fun setContentSize(
        width: Float = contentWidth,
        height: Float = contentHeight,
    ) {
        contentWidth = width
        contentHeight = height
        applyContentScale()
    }

    private fun applyContentScale() {
        val scaleX = scaleX
        val scaleY = scaleY
        scaledWidth = scaleX * width
        scaledHeight = scaleY * height
        val viewAspect = scaledWidth / scaledHeight
        val videoAspect = contentWidth / contentHeight

        // Auto picks Fill when content and view have the same orientation and Fit otherwise; for
        // example, 1920x1080 content (aspect 1.78) in a 1080x1920 view (aspect 0.56) gets Fit.
        val actualType = if (scaleType == ScaleType.Auto) {
            if ((videoAspect > 1f) == (viewAspect > 1f)) ScaleType.Fill else ScaleType.Fit
        } else {
            scaleType
        }

        val matrix = Matrix()
        val vWidth = scaledWidth
        val vHeight = scaledHeight

        val widthRatio = vWidth / contentWidth
        val heightRatio = vHeight / contentHeight

        // The factors are relative to the view, since TextureView stretches content to the view's
        // bounds. One axis stays at 1 and the other restores the content's aspect ratio. For
        // example, with Fit, 1920x1080 content in a 1080x1920 view gives widthRatio 0.5625 and
        // heightRatio 1.78, so the y factor is 1080*0.5625/1920 ≈ 0.316 and the content fills a
        // centred band of 1080x607.
        val (scaleXFactor, scaleYFactor) = when (actualType) {
            ScaleType.Fit -> if (widthRatio < heightRatio) {
                1.0f to (contentHeight * widthRatio / vHeight)
            } else {
                (contentWidth * heightRatio / vWidth) to 1.0f
            }

            else -> if (widthRatio > heightRatio) {
                1.0f to (contentHeight * widthRatio / vHeight)
            } else {
                (contentWidth * heightRatio / vWidth) to 1.0f
            }
        }
        // Scaling around the centre keeps the content centred in the view.
        matrix.setScale(scaleXFactor, scaleYFactor, vWidth / 2, vHeight / 2)
        // Posting means the transform is set after the current pass, such as layout, has finished.
        post { setTransform(matrix) }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // This runs on every layout because the view's width and height may have changed.
        applyContentScale()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        userSurfaceTextureListener?.onSurfaceTextureAvailable(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // With no user listener this returns true, which tells TextureView to release the surface.
        return userSurfaceTextureListener?.onSurfaceTextureDestroyed(surface) ?: true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        userSurfaceTextureListener?.onSurfaceTextureSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        userSurfaceTextureListener?.onSurfaceTextureUpdated(surface)
    }

    /**
     * This only stores the listener; the view itself stays the listener registered with
     * TextureView.
     */
    override fun setSurfaceTextureListener(listener: SurfaceTextureListener?) {
        this.userSurfaceTextureListener = listener
    }
}
