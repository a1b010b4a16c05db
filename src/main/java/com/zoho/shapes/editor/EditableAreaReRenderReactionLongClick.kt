/*
 * Callable wrapper handing a possibly null reaction position to the listener's
 * onReactionLongClick.
 */
package com.zoho.shapes.editor

class EditableAreaReRenderReactionLongClick(private val listener: EditorEventListener):
    Function1<ReactionsPosition?, Unit> {

    override fun invoke(reactionsPosition: ReactionsPosition?) {
        listener.onReactionLongClick(reactionsPosition)
    }
}
