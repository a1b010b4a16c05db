package com.zoho.shapes.text

import android.content.Context
import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap

/**
 * The typefaces loaded so far, keyed by the style file name that FontHandler gives for a family,
 * weight and italic (FontRequest adds each face it loads or downloads under that name).
 */
object TypeFaceStore {
    private val typefaces = ConcurrentHashMap<String, Typeface>()

    @JvmStatic
    fun addTypeFace(fontName: String, typeface: Typeface) {
        typefaces[fontName] = typeface
    }

    /**
     * The face stored under [styledFontName], or null while it is not loaded. A caller that gives
     * a context and a listener also asks FontHandler to fetch the family's faces; the listener
     * hears when one arrives, so the text can be drawn again.
     */
    @JvmStatic
    fun getTypeFace(
        styledFontName: String?,
        fontFamily: String?,
        context: Context?,
        newTypeFaceAdded: NewTypeFaceAdded?,
    ): Typeface? {
        val typeface = styledFontName?.let { typefaces[it] }
        if (typeface == null && context != null && newTypeFaceAdded != null && fontFamily != null) {
            FontHandler.getTypeFace(context, fontFamily, newTypeFaceAdded)
        }
        return typeface
    }
}
