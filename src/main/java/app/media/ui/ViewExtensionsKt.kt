/*
 * Extensions on View for rounded or tinted backgrounds and the soft keyboard. Radii and stroke
 * widths given in dp pass through Dp to become pixels before they reach GradientDrawable. The
 * keyboard helpers act only while the view is attached to a window.
 */
package app.media.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * topRadius and bottomRadius are already in pixels. The defaults give 12dp top corners and square
 * bottom corners.
 */
fun View.setRoundedBackground(topRadius: Float = 12.toDp().toPx(), bottomRadius: Float = 0.toDp().toPx(), color: Int = -100){
    val shape = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Holds eight values, one x/y radius pair per corner, in the order top-left, top-right,
        // bottom-right, bottom-left.
        cornerRadii = floatArrayOf(
            topRadius, topRadius,
            topRadius, topRadius,
            bottomRadius, bottomRadius,
            bottomRadius, bottomRadius
        )
        // -100 leaves the drawable without a fill color
        if (color != -100) setColor(color)
    }
    background = shape
}

/**
 * For example, 0x80FF0000 with alpha 0.5 gives alpha 64, since 128 × 0.5 is 64, and keeps the red
 * channel.
 */
fun View.setBackgroundColorWithAlpha(@ColorInt color: Int, alpha: Float) {
    // Scales the color's own alpha channel by the given factor
    val colorWithAlpha = Color.argb(
        (Color.alpha(color) * alpha).roundToInt(),
        Color.red(color),
        Color.green(color),
        Color.blue(color)
    )

    //Setting alpha and base color to view's background color.
    setBackgroundColor(colorWithAlpha)
}

/**
 * radius and strokeWidth are in dp. The view is clipped to the rounded outline unless
 * clipToOutline is false.
 */
fun View.applyRoundedCorner(
    radius: Number, @ColorInt color: Int = Color.BLACK,
    strokeWidth: Number = 0, @ColorInt strokeColor : Int = Color.BLACK,
    clipToOutline : Boolean = true)
{
    background = GradientDrawable().apply {
        cornerRadius = radius.toDp().toFloat()
        setColor(color)
        setDither(true)
        shape = GradientDrawable.RECTANGLE
        // 0dp converts to 0 px, so a stroke is drawn only when its width truncates to at least one
        // pixel. For example, 0.3dp at density 2 gives 0 px, and no stroke is drawn.
        if (strokeWidth.toDp().toInt() > 0.toDp().toInt()) {
            val strokeW = strokeWidth.toDp().toInt()
            setStroke(strokeW, strokeColor)
        }
    }
    // The outline follows the background shape, so clipping cuts the view's content to the rounded
    // corners.
    outlineProvider = ViewOutlineProvider.BACKGROUND
    this.clipToOutline = clipToOutline
}

fun View.showKeyboard() {
    // A null token means the view is not attached to a window, so focus and the keyboard request
    // are both skipped.
    if (windowToken != null) {
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyboard() {
    val token = windowToken
    if (token != null) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(token, 0)
    }
}

fun View.setSelectableBackground() {
    // Setup selectable background
    val outValue = TypedValue()
    // resolveRefs true follows the theme attribute through to the drawable resource id that is
    // applied below.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}
