/*
 * Callable wrapper passing each scribble result unchanged to the listener's onScribbled, usable
 * wherever a function from ScribbledInfo to Unit is expected.
 */
package com.zoho.shapes.editor

import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer

class EditableAreaRenderSlideScribble(private val listener: EditorEventListener) :
    Function1<ScribbleContainer.ScribbledInfo, Unit> {
    override fun invoke(scribbledInfo: ScribbleContainer.ScribbledInfo) {
        listener.onScribbled(scribbledInfo)
    }
}
