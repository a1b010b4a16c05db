package handler

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Scroll handler of the launch screen: scrolling the onboarding content takes the focus off the
 * link field, so the soft keyboard goes away.
 */
class SplashScrollListener(private val activity: Activity) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY == oldScrollY && scrollX == oldScrollX) return
        val focused = activity.currentFocus ?: return
        focused.clearFocus()
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
