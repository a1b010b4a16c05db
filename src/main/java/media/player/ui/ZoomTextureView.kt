/*
 * TextureView that fits or fills its content inside the view by applying a scale Matrix around the
 * view's centre. updateTransform computes the scale from the stored content size, the view size
 * and scaleType. It is called by the surface texture callbacks and, forced, after every layout
 * pass. The matrix is applied later through post.
 */
package media.player.ui

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * A textureview that allows transformations such as zooming and cropping to be applied at runtime
 * using a [Matrix] transformation.
 */
internal class ZoomTextureView(context: Context) : TextureView(context) {

  /**
   * Changing this does not recompute anything by itself. It takes effect at the next
   * updateTransform, for example at the next layout.
   */
  var scaleType: ContentScale = ContentScale.Fit
  /**
   * Last content size used, which onLayout reuses with forced set so that new view bounds are
   * applied.
   */
  private var videoWidth = 0f
  private var videoHeight = 0f

  init {
    surfaceTextureListener =
        object : SurfaceTextureListener {
          override fun onSurfaceTextureAvailable(
              surface: SurfaceTexture,
              width: Int,
              height: Int,
          ) {
            // The surface's own width and height are passed in as the content size.
            updateTransform(newVideoWidth = width.toFloat(), newVideoHeight = height.toFloat())
          }

          override fun onSurfaceTextureSizeChanged(
              surface: SurfaceTexture,
              width: Int,
              height: Int,
          ) {
            updateTransform(newVideoWidth = width.toFloat(), newVideoHeight = height.toFloat())
          }

          // Returning true lets the TextureView release the SurfaceTexture itself.
          override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            return true
          }

          override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }
  }

  fun updateTransform(
      newVideoWidth: Float,
      newVideoHeight: Float,
      forced: Boolean = false,
  ) {
    if (forced || newVideoWidth != videoWidth || newVideoHeight != videoHeight) {

      videoWidth = newVideoWidth
      videoHeight = newVideoHeight

      val viewWidth = width.toFloat() * scaleX
      val viewHeight = height.toFloat() * scaleY

      val videoRatio = newVideoHeight / newVideoWidth
      val viewRatio = viewHeight / viewWidth

      // Auto picks Fill when content and view are both tall or both wide, and Fit otherwise. For
      // example, 1920x1080 content (ratio 0.5625) in a 1000x500 view (ratio 0.5) is wide in both,
      // so Fill is used.
      val type = if (scaleType == ContentScale.Auto) {
        if (videoRatio > 1 == viewRatio > 1) {
          ContentScale.Fill
        } else {
          ContentScale.Fit
        }
      } else {
        scaleType
      }

      val matrix = Matrix()
      val widthVideoRatio = viewWidth / newVideoWidth
      val heightVideoRatio = viewHeight / newVideoHeight

      // Fit example, with a 1000x500 view and 1920x1080 content: 500 is not above
      // 1000*0.5625=562.5, so the width becomes 500/0.5625=888.9, giving sx=0.889 and sy=1.
      val (sx, sy) = if (type == ContentScale.Fit) {
        var width = viewWidth
        var height: Float
        if (viewHeight > width * videoRatio) {
          // limited by narrow width; restrict height
          height = width * videoRatio
        } else {
          // limited by short height; restrict width
          height = viewHeight
          width = viewHeight / videoRatio
        }

        val sx = width / viewWidth
        val sy = height / viewHeight

        Pair(sx, sy)
      } else {
        // Fill example, with the same sizes: 1000/1920=0.521 is above 500/1080=0.463, so
        // sy=1080*0.521/500=1.125 and sx=1. The scaled height exceeds the view and is cropped.
        if (widthVideoRatio > heightVideoRatio) {
          val fitHeight = videoHeight * widthVideoRatio / viewHeight
          Pair(1f, fitHeight)
        } else {
          val fitWidth = videoWidth * heightVideoRatio / viewWidth
          Pair(fitWidth, 1f)
        }
      }

      // The pivot is the centre of the unscaled view, so scaling keeps the content centred.
      val pivotPointX = width.toFloat() / 2
      val pivotPointY = height.toFloat() / 2
      matrix.setScale(sx, sy, pivotPointX, pivotPointY)
      // The Matrix is applied on a later pass of the view's message queue, not within this call.
      post { setTransform(matrix) }
    }
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    updateTransform(
        newVideoWidth = videoWidth,
        newVideoHeight = videoHeight,
        forced = true,
    )
  }

  internal enum class ContentScale {
    Fit,
    Fill,
    Auto,
  }
}
