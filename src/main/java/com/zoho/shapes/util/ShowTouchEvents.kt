/*
 * Classifies a motion event by the tool of its first pointer, mouse or stylus, and by the mouse
 * button held. A popup is allowed for non-mouse input or a right-button mouse event.
 */
package com.zoho.shapes.util

import android.view.MotionEvent

object ShowTouchEvents {

    fun isCursorEvent(event: MotionEvent) : Boolean{
        // Only pointer index 0 is checked, so a multi-pointer event is judged by its first
        // pointer.
        return event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
    }

    fun isStylusEvent(event: MotionEvent) : Boolean{
        return event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS
    }

    fun isPopUpAllowed(event:MotionEvent) : Boolean{
        return !(isCursorEvent(event)) || event.isButtonPressed(MotionEvent.BUTTON_SECONDARY)
    }

    fun isAllowedPointerEvent(event:MotionEvent) : Boolean{
        return isCursorEventAllowed(event) || isStylusEvent(event)
    }

    fun isCursorEventAllowed(event: MotionEvent) : Boolean{
        return isCursorEvent(event) && event.isButtonPressed(MotionEvent.BUTTON_PRIMARY)
    }

    fun isPointerEvent(event: MotionEvent): Boolean{
        return isCursorEvent(event) || isStylusEvent(event)
    }
}
