/*
 * Reads styled attributes into a TypedArray, passes it to the caller's block, and then recycles
 * it. The block must not keep the array after it returns.
 */
package app.view.attrs

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * Declared to return any T but always throws NullPointerException, so a call fits wherever a value
 * of any type is expected.
 */
internal fun <T> throwUnset(context: Context): T {
  throw NullPointerException()
}

internal fun obtainStyledAttrs(
  context: Context,
  @StyleRes resId: Int,
  attrs: IntArray,
  block: (args: TypedArray) -> Unit
) {
  val array = context.obtainStyledAttributes(resId, attrs)
  block(array)
  array.recycle()
}

internal fun obtainStyledAttrsWithSet(
  context: Context,
  set: AttributeSet? = null,
  attrs: IntArray,
  @AttrRes defStyleAttr: Int = 0,
  @StyleRes defStyleRes: Int = 0,
  block: (args: TypedArray) -> Unit
) {
  val array = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
  block(array)
  array.recycle()
}
