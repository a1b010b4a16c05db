/*
 * Infers soft keyboard changes on each layout pass. It compares the window's visible frame height
 * with the height seen on the previous pass and calls the callback when the height shrinks or
 * grows by more than 150 px.
 */
package app.util3

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(
    private val view: View,
    private val callback: AppUtils.Callback2,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleFrame = Rect()
    private var previousHeight = 0

    override fun onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleHeight = visibleFrame.height()

        // The first pass only records a height. For example, 1800 to 1000 reports shown, and 1000
        // back to 1800 reports hidden.
        if (previousHeight != 0) {
            if (previousHeight > visibleHeight + KEYBOARD_SHOW_THRESHOLD) {
                val diff = (view.height - visibleFrame.bottom)
                callback.onKeyboardShown()
            } else if (previousHeight + KEYBOARD_HIDE_THRESHOLD < visibleHeight) {
                callback.onKeyboardHidden()
            }
        }

        previousHeight = visibleHeight
    }

    companion object {
        private const val KEYBOARD_HIDE_THRESHOLD = 150
        private const val KEYBOARD_SHOW_THRESHOLD = 150
    }
}
