/*
 * A one-shot attach listener. When the observed view joins a window, it unregisters itself and
 * asks the WhiteBoardView to load the board into container. Detach events are ignored.
 */
package app.meeting.components

import android.view.View
import androidx.fragment.app.FragmentContainerView

class WhiteBoardAttachListener(
    val observedView : View,
    val view: WhiteBoardView,
    val container: FragmentContainerView
): View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(attachedView: View) {
        this.observedView.removeOnAttachStateChangeListener(this)
        view.loadWhiteboard(container)
    }

    override fun onViewDetachedFromWindow(detachedView: View) {

    }
}
