/*
 * Collects small view and unit helpers: starting vector animations, showing and hiding by animated
 * height, enable/disable styling, flag tests, intent resolution checks and time conversions.
 * expand caches its measured height in a view tag. enabled(false) stores the text color that
 * enabled(true) restores, so these pairs share view tags.
 */
package app.files

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.res3.ResourceIds

fun Drawable.animateVector() {
    if (this is Animatable) start()
}

fun ImageView.animateVector(@DrawableRes resourceId: Int){
    setImageResource(resourceId)
    drawable?.animateVector()
}

fun View.setDimensions(height: Int , width : Int){
    layoutParams = layoutParams.apply {
        this.height = height
        this.width = width
    }
}

fun View.visible(show: Boolean){
    if (show)
        expand(this)
    else
        collapse(this)
}

fun expand(v: View) {
    v.visibility = View.VISIBLE
    // A cached height under 2, or none at all, triggers a fresh measure; otherwise the value
    // cached by an earlier expand is reused.
    var matchParentHeight = v.getTag(ResourceIds.id.tag_measured_height) as Int? ?: 0
    if (matchParentHeight < 2) matchParentHeight = measureHeight(v, matchParentHeight)
    animateHeight(v, matchParentHeight)
}

fun collapse(view: View) {
    animateHeight(view, 0)
}

fun measureHeight(v: View, matchParentHeight: Int) : Int{
    v.measure(ViewGroup.LayoutParams.MATCH_PARENT, matchParentHeight)
    val height = v.measuredHeight
    v.setTag(ResourceIds.id.tag_measured_height, height)
    return height
}

fun View.enabled(enabled: Boolean){
    if (enabled) {
        // Restore
        isEnabled = true
        alpha = 1.0f
        if (this is TextView) {
            val originalColor = getTag(ResourceIds.id.tag_text_color) as Int?
            if (originalColor != null) {
                setTextColor(originalColor)  // Restore the original color
            }
        }
    } else {
        // Grey out the text and disable
        if (this is TextView) {
            // A second disable in a row stores LTGRAY here, so the later enable restores LTGRAY.
            setTag(ResourceIds.id.tag_text_color, currentTextColor)
            setTextColor(Color.LTGRAY)
        }
        isEnabled = false
        alpha = 0.7f
    }
}

fun animateHeight(view: View, height: Int, startDelay: Long = 0) {
    // Animates from the current laid-out height over 250 ms; a view that has never been laid out
    // starts from 0.
    val currentHeight = view.height
    ValueAnimator.ofInt(currentHeight, height).apply {
        interpolator = LinearInterpolator()
        duration = 250
        addUpdateListener {
            val params = view.layoutParams
            params.height = it.animatedValue as Int
            view.requestLayout()
        }
        this.startDelay = startDelay
        start()
    }
}

/**
 * For example, flags 6 and flag 4 share bit 4, giving true; flag 1 gives false.
 */
fun hasFlag(flags: Int, flag: Int) = (flags and flag) != 0

fun Intent.isSafeToOpen(context: Context): Boolean {
    val packageManager = context.applicationContext.packageManager
    // True when at least one activity matches with MATCH_DEFAULT_ONLY.
    val resolveInfoList: List<ResolveInfo> =
        packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY)
    val size = resolveInfoList.size
    return size > 0
}

fun secondsToNanos(seconds: Int): Long = secondsToMicros(seconds) * 1_000L
/**
 * seconds * 1_000 is computed in Int before widening, so inputs above 2,147,483 seconds wrap; 2
 * seconds gives 2,000,000.
 */
fun secondsToMicros(seconds: Int): Long = (seconds * 1_000).toLong() * 1_000L
fun secondsToMillis(seconds: Int): Long = (seconds * 1000).toLong()


/**
 * The result is Int: 35,791 minutes still fits, and larger values wrap.
 */
fun minutesToMillis(minutes: Int): Int = minutes * 60 * 1000 //Minutes to ms
/**
 * Overflows Int above 596 hours; 1 hour gives 3,600,000.
 */
fun hoursToMillis(hours: Int): Int = hours * 60 * 60 * 1000 //Hours to ms

/**
 * Int result; 3.secondsToMillis() is 3000.
 */
fun Int.secondsToMillis() = this * 1000
