/*
 * Callable wrapper forwarding each stylus info to onStylusInsert on the listener it was built
 * with.
 */
package com.zoho.shapes.editor

import com.zoho.shapes.editor.container.StylusContainer

class EditableAreaRenderSlideStylus2(private val listener: EditorEventListener): Function1<StylusContainer.StylusInfo, Unit> {
	override fun invoke(stylusInfo: StylusContainer.StylusInfo) {
		listener.onStylusInsert(stylusInfo)
	}
}
