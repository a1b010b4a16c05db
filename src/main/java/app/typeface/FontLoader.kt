/*
 * Reads a font from a TypedArray at a styleable index, needing API 26 for TypedArray.getFont.
 */
package app.typeface

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

/**
 * Object to load fonts from [TypedArray].
 */
@RequiresApi(Build.VERSION_CODES.O)
internal object FontLoader {
    @JvmStatic
    fun loadFont(typedArray: TypedArray, @StyleableRes index: Int): Typeface {
        // The !! throws NullPointerException when the attribute at index holds no font.
        return typedArray.getFont(index)!!
    }
}
