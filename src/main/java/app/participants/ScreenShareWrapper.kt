/*
 * Wraps a FrameLayout, tagged by default with a random UUID, forwarding gesture callbacks to a
 * ScreenShareRenderer at child index 0 and detaching the layout from its parent.
 */
package app.participants

import android.view.ViewGroup
import android.widget.FrameLayout
import session.signaling.ScreenShareRenderer
import java.util.UUID

data class ScreenShareWrapper constructor(
    val tag: String = UUID.randomUUID().toString(),
    val layout: FrameLayout
) {
    // Bind long press event with correct renderer type
    fun bindLongPressEvent(event: () -> Unit) {
        // If the layout has no child or its first child is another view type, view is null and
        // nothing is bound.
        val view = layout.getChildAt(0) as? ScreenShareRenderer
        view?.setLongPressEvent(event)
    }

    fun bindSingleTapEvent(event: () -> Unit) {
        val view = layout.getChildAt(0) as? ScreenShareRenderer
        view?.setSingleTapEvent { event() }
    }

    fun removeFromParent() {
        if (layout.parent != null) {
            (layout.parent as ViewGroup).removeView(layout)
        }
    }

    // Wrappers never compare equal to anything
    override fun equals(other: Any?): Boolean = false

    override fun hashCode(): Int = super.hashCode()
}
