package util

import androidx.compose.ui.focus.FocusRequester

/** Moves the focus to the field that [focusRequester] is attached to (the text field's focus request). */
fun applyFocus(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
