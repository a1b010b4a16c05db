/*
 * Function object forwarding two nullable strings, in order, to the listener's
 * onCommentIconClicked.
 */
package com.zoho.shapes.editor

class EditableAreaInsertNewCommentThreads(private val listener: EditorEventListener):
    Function2<String?, String?, Unit> {

    override fun invoke(p1: String?, p2: String?) {
        listener.onCommentIconClicked(p1, p2)
    }

}
