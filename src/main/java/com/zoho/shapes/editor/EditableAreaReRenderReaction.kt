/*
 * Callable wrapper handing a possibly null reaction position to the listener's onReactionClicked.
 */
package com.zoho.shapes.editor

class EditableAreaReRenderReaction(private val listener: EditorEventListener):
    Function1<ReactionsPosition?, Unit> {

    override fun invoke(reactionsPosition: ReactionsPosition?) {
        listener.onReactionClicked(reactionsPosition)
    }

}
