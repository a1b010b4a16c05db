/*
 * A Porter-Duff color filter that keeps its color and blend mode readable.
 */
package com.zoho.shapes.customs

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

class CustomPorterDuffColorFilter(val filterColor: Int, val filterMode: PorterDuff.Mode) : PorterDuffColorFilter(filterColor, filterMode) {
}
