/*
 * Callable wrapper passing a shape id and a comment id straight to the listener's
 * onCommentIconClicked.
 */
package com.zoho.shapes.editor

class EditableAreaReRenderCommentsContainer(private val listener: EditorEventListener):
    Function2<String?, String?, Unit> {
    override fun invoke (shapeId: String?, commentId: String?) {
        listener.onCommentIconClicked(shapeId,commentId)
    }
}
