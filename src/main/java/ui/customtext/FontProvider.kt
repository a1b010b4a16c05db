package ui.customtext

import android.content.Context
import android.graphics.Typeface

/**
 * The app's typefaces by style, as the custom views' fontStyle attribute numbers them: 0 regular,
 * 1 medium (tab titles), 2 semi-bold, 3 bold. Each is made once and reused.
 */
object FontProvider {
    const val DEFAULT_FONT = 0
    const val TAB_STYLE = 1

    private val cache = HashMap<Int, Typeface>()

    fun getTypeface(context: Context, style: Int): Typeface = synchronized(cache) {
        cache.getOrPut(style) {
            when (style) {
                1 -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
                2 -> Typeface.create("sans-serif-medium", Typeface.BOLD)
                3 -> Typeface.create("sans-serif", Typeface.BOLD)
                else -> Typeface.create("sans-serif", Typeface.NORMAL)
            }
        }
    }
}
