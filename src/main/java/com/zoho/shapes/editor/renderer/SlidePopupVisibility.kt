/*
 * Describes the slide popup menu as either hidden or shown at an x, y position, defaulting to 0,
 * 0, with a given menu style.
 */
package com.zoho.shapes.editor.renderer

import com.zoho.shapes.editor.PopUpMenuStyle

sealed class SlidePopupVisibility {
    class Visible(val x: Float = 0f, val y: Float = 0f, val menuStyle: PopUpMenuStyle) :
        SlidePopupVisibility()

    object Invisible : SlidePopupVisibility()
}
