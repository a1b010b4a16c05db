/*
 * Loads Android Typefaces for font descriptors and keeps them in a string-keyed cache.
 * loadTypeface derives a key with getCacheKey, returns a cached Typeface when one exists,
 * otherwise loads a resource font through ResourceFontLoader or asks a d_2 font's own loader, and
 * stores the result under the key.
 */
package app.text.platform

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import d6.d_2
import d6.e1_2
import d6.k_2
import d6.x_2
import app.util.l3_2

@Deprecated("Duplicate cache")
internal object AndroidTypefaceCache {
    val typefaceCache = l3_2<String, Typeface>(16, 16)

    fun getCacheKey(
        context: Context,
        font: x_2
    ): String? {
        return if (font is e1_2) {
            val typedValue = TypedValue()

            // The third argument resolves resource references, so typedValue.string holds the
            // final value; if it is null the !! below throws NullPointerException.
            context.resources.getValue(font.c, typedValue, true)
            val s = typedValue.string?.toString()

            val cacheKey = "res:" + s!!

            cacheKey
        } else {
            if (font !is k_2) {
                throw IllegalArgumentException("Unknown font type: $font")
            }

            // Non-resource fonts must be k_2, whose g() supplies the key; a null key makes
            // loadTypeface skip the cache.
            font.g()
        }
    }

    fun loadTypeface(
        context: Context,
        font: x_2
    ): Typeface {
        val key = getCacheKey(context, font)
        if (key != null) {
            val typeface = typefaceCache.v(key)

            if (typeface != null) {
                return typeface
            }
        }
        val loadedTypeface = when {
            font is e1_2 -> {
                val resourceTypeface = ResourceFontLoader.load(context, font.c)
                resourceTypeface
            }
            font is d_2 -> {
                val androidTypeface = font.d.a(context, font)
                androidTypeface
            }
            else -> {
                throw IllegalArgumentException("Unknown font type: $font")
            }
        }


        // A null Typeface from either loader becomes IllegalArgumentException and nothing is
        // cached.
        if (loadedTypeface == null) {
            throw IllegalArgumentException("Unable to load font $font")
        } else if (key != null) {
            typefaceCache.Z(key, loadedTypeface)
        }
        return loadedTypeface
    }
}
