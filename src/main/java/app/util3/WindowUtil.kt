/*
 * Converts between dp and pixels using the system display density, measures a TextView's wrapped
 * height, and rasterizes a drawable resource into a bitmap. The density comes from
 * Resources.getSystem(), not from the passed context.
 */
package app.util3

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatDrawableManager

object WindowUtil {
    fun dpToPx(context: Context?, dp: Float): Int {
        val density: Float = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds the result; at density 1.5, 3dp gives 4.5 + 0.5 =
        // 5px.
        return (dp * density + 0.5f).toInt()
    }

    fun dpToPxTruncated(dp: Int): Int {
        // There is no rounding here; at density 1.5, 3dp gives 4.5, which truncates to 4px.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun measureViewHeight(textView: TextView): Int {
        val wm = textView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val deviceDisplay = Point()
        display.getSize(deviceDisplay)
        val width = deviceDisplay.x
        // Width is capped at the display width and height is unspecified, so the text wraps and
        // measuredHeight covers every wrapped line.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return textView.measuredHeight
    }

    /**
     * This method converts pixel to dp
     */
    fun pxToDp(context: Context?, px: Float): Int {
        val density: Float = Resources.getSystem().displayMetrics.density
        // At density 1.5, 5px gives 3.33 + 0.5 = 3.83, which truncates to 3dp.
        return (px / density + 0.5f).toInt()
    }
    @SuppressLint("RestrictedApi")
    fun drawableToBitmap(context:Context?,resource:Int): Bitmap? {
        val vectorDrawable: Drawable? = context?.let { AppCompatDrawableManager.get().getDrawable(it, resource) }
        // This is null only when the context or drawable is null; Bitmap.createBitmap throws when
        // the intrinsic size is not positive, for example -1 for a drawable without one.
        val bitmap = vectorDrawable?.intrinsicWidth?.let { width ->
            vectorDrawable.intrinsicHeight?.let { height ->
                Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
            }
        }
        val canvas = bitmap?.let { Canvas(it) }
        if (canvas != null) {
            // The bounds are set to the full canvas so the drawable fills the bitmap at its
            // intrinsic size.
            vectorDrawable?.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable?.draw(canvas)
        }
        return bitmap
    }

    fun bitmapDrawableFromRes(ctx: Context,resource:Int): BitmapDrawable? {
        // Passing ctx.resources gives the drawable that context's display density.
        return BitmapDrawable(ctx.resources, drawableToBitmap(ctx,resource))
    }
}
