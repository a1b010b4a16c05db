package utils

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

/** Clears the focus: the focused field's cursor (and so its keyboard) goes. */
fun releaseFocus(focusManager: FocusManager) = focusManager.clearFocus()

/** Asks focus for the requester's field; one whose field is not placed yet (the requester not attached) stays unfocused. */
fun requestFocusSafely(focusRequester: FocusRequester) {
    try {
        focusRequester.requestFocus()
    } catch (e: IllegalStateException) {
        // Not attached to a focusable node yet.
    }
}
