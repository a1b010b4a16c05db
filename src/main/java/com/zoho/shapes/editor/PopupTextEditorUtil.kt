package com.zoho.shapes.editor

/**
 * The floating text editor shown over a selected text: it is closed when the selection changes.
 * The host registers how its popup is closed.
 */
object PopupTextEditorUtil {
    var closePopup: (() -> Unit)? = null

    fun onSelectionChanged() {
        closePopup?.invoke()
        closePopup = null
    }
}
