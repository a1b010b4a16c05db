/*
 * Builds the typeface for text views. When the media handler reports crop enabled, a bundled
 * Roboto asset is chosen by style; otherwise the platform default family is used with the
 * requested style.
 */
package app.media.ui

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import app.resources6.MediaLibrary

const val fontRegular = "Roboto-Regular"
const val fontMedium = "Roboto-Medium"
const val fontItalic = "Roboto-Italic"

fun TextView.setFont(style: Int = Typeface.NORMAL) = setTypeface(context.createTypeface(style))

fun Context.createTypeface(style: Int = Typeface.NORMAL): Typeface {
    if(MediaLibrary.mediaHandler?.isCropEnabled() == true) {
        // BOLD maps to the medium weight and ITALIC to italic; BOLD_ITALIC and every other style
        // fall back to regular.
        return createAssetTypeface(this, when (style) {
            Typeface.BOLD -> fontMedium
            Typeface.ITALIC -> fontItalic
            else -> fontRegular
        })!!
    }
    return Typeface.create(Typeface.DEFAULT, style)!!
}
