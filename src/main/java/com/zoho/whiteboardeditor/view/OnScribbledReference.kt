/*
 * Binds a receiver's onScribbled method as a one-argument function taking ScribbledInfo, passing
 * arity 1, owner class, name and signature to h0_2.
 */
package com.zoho.whiteboardeditor.view

import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.h0_2

class OnScribbledReference(receiver: Any?) : h0_2(
    1,
    receiver,
    WhitebordEditorFragment::class.java,
    "onScribbled",
    "onScribbled(Lcom/zoho/shapes/editor/container/scribbleContainer/ScribbleContainer\$ScribbledInfo;)V",
    0,
    0
), Function1<ScribbleContainer.ScribbledInfo, Unit> {

    /**
     * Throws ClassCastException if the receiver is not a WhitebordEditorFragment.
     */
    override fun invoke(scribbledInfo: ScribbleContainer.ScribbledInfo) {
        (receiver as WhitebordEditorFragment).onScribbled(scribbledInfo)

    }

}
