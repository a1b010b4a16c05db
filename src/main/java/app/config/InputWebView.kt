package app.config

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView

class InputWebView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
	// Requests a visible-password keyboard without suggestions for the focused field.
	override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection? {
		// Null when no editable element is focused, and passed on as null then.
		var inputConnection = super.onCreateInputConnection(outAttrs)
		if (outAttrs != null) {
			// Visible-password input type with no suggestions stops the keyboard from offering
			// predictions for the field.
			outAttrs.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or
 InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
		}
		return inputConnection
	}
}
