/*
 * Adapts a Kotlin function into a View.OnClickListener by forwarding each click to it.
 */
package app.files

import android.view.View

class FunctionClickListener(@JvmField val callback: (View) -> Unit) : View.OnClickListener{
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}
