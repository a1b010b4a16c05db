package ui.customtext

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces for the app's text views, chosen by the fontStyle attribute value the custom views
 * read (0 when the attribute is absent). The values follow the fontStyle attribute: 0 normal,
 * 1 italic; tabs ask for TAB_STYLE, a medium weight.
 */
object FontProvider {
    const val DEFAULT_FONT = 0
    const val TAB_STYLE = 2

    private const val ITALIC_FONT = 1

    fun getTypeface(context: Context, fontStyle: Int): Typeface = when (fontStyle) {
        TAB_STYLE -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
        ITALIC_FONT -> Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC)
        else -> Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }
}
