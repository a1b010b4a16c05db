package com.zoho.shapes.view.data

/**
 * Text that a collaborator's change puts into a shape's text (ShapeEditText.updateText): the same characters, marked so
 * that the text view's input filter does not report the edit back as the user's own.
 */
class CollabText(private val text: CharSequence) : CharSequence by text {
    override fun toString(): String = text.toString()
}
