/*
 * Shows one Snackbar at a time with an optional action and up to three text lines. It tracks the
 * bar through a weak reference, so the helper itself does not keep a finished bar in memory.
 */
package app.files

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

object SnackbarHelper {

    private var snackbarRef: WeakReference<Snackbar> = WeakReference(null)

    fun dismissCurrent() {
        snackbarRef.get()?.dismiss()
        snackbarRef = WeakReference(null)
    }

    fun show(
        view: View,
        title: String,
        duration: Int,
        actionText: String? = null,
        dismissCurrent: Boolean = true,
        onClick: ((View) -> Unit)? = null
    ) {
        // With dismissCurrent true, a tracked bar that is still shown or queued makes this call
        // return without showing anything; with false, a new bar is always made.
        if (dismissCurrent) {
            snackbarRef.get()?.let {
                if (it.isShownOrQueued) return
            }
        }

        val snackbar = Snackbar.make(view, title, duration)

        if (onClick != null && actionText != null) {
            snackbar.setAction(actionText, FunctionClickListener(onClick))
        }

        snackbarRef = WeakReference(snackbar)

        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
            maxLines = 3
        }

        snackbar.show()
    }
}
