/*
 * Detects whether the soft keyboard is showing by comparing the activity content view's visible
 * window frame with the root view height on each global layout pass, and reports changes to a
 * listener. The companion keeps one watcher per listener in a shared map. attach replaces any
 * earlier watcher for the same listener, while detachListener and detachAll unregister the layout
 * callback and drop the map entries. Two further helpers hide or toggle the input method directly.
 */
package poll.ui2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class KeyboardVisibilityWatcher(act: Activity, listener: KeyboardListener) :
    ViewTreeObserver.OnGlobalLayoutListener {

    companion object {
        /**
         * Each entry keeps its watcher, and through it the content view, reachable until
         * detachListener or detachAll removes it.
         */
        private val watchers = HashMap<KeyboardListener, KeyboardVisibilityWatcher>()

        // NOTE:
        // Keyboard visibility must exceed 200 dp to be detected
        private const val threshold = 200 // dp

        fun attach(act: Activity, listener: KeyboardListener) {
            // Detaching first means a listener never has two watchers at once, so it is not
            // notified twice for one change.
            detachListener(listener)
            watchers[listener] = KeyboardVisibilityWatcher(act, listener)
        }

        fun hideKeyboard(activeView: View) {
            val imm =
                activeView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activeView.windowToken, 0)
        }

        fun detachAll() {
            // Entries are removed only by clear() after the loop, because removing them from the
            // map while iterating its keys would throw.
            watchers.keys.forEach { listener ->
                val watcher = watchers[listener]
                watcher!!.detach()
            }
            watchers.clear()
        }

        fun detachListener(listener: KeyboardListener) {
            if (watchers.containsKey(listener)) {
                val watcher = watchers[listener]
                watcher!!.detach()
                watchers.remove(listener)
            }
        }

        fun toggleKeyboard(context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    interface KeyboardListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    /**
     * Nulled by detach, so onGlobalLayout stops reporting even if a layout pass still reaches this
     * watcher.
     */
    var listener: KeyboardListener? = listener
        private set

    /**
     * Requires the activity's layout to be set before construction. Otherwise getChildAt(0) yields
     * null and this non-null property fails.
     */
    private val contentView: View = (act.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private val density = act.resources.displayMetrics.density

    fun detach() {
        listener = null
        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * Starts false, so the first callback fires only once the keyboard is found visible.
     */
    var keyboardVisible = false

    override fun onGlobalLayout() {
        val outRect = Rect()
        contentView.getWindowVisibleDisplayFrame(outRect)

        val rootView = contentView.rootView
        // For example, a root height of 2000 px with a visible frame of 1200 px at density 2.5
        // gives 320 dp, which is above the threshold, so the keyboard counts as visible.
        val height = (outRect.bottom - outRect.top).toFloat()
        val keyboardHeight = (rootView.height - height) / density
        val visible = keyboardHeight > threshold
        // The listener is called only when visibility flips, not on every layout pass.
        if ((listener != null) && (visible != keyboardVisible)) {
            keyboardVisible = visible
            listener!!.onVisibilityChanged(visible)
        }
    }

}
