/*
 * Callable wrapper forwarding each stylus input info, unchanged, to the listener's onStylusInsert.
 */
package com.zoho.shapes.editor

import com.zoho.shapes.editor.container.StylusContainer

class EditableAreaRenderSlideStylus(private val listener: EditorEventListener): Function1<StylusContainer.StylusInfo, Unit> {
    override fun invoke(p1: StylusContainer.StylusInfo) {
        listener.onStylusInsert(p1)
    }

}
