package com.zoho.shapes.editor

import android.view.View

/**
 * The host's document view that shows the slides this editor edits (the editor area is given it
 * through EditableArea.zDocView): its current slide and the text state of the selection. The
 * shapes editor does not create it.
 */
interface ZDocView {
    val currentSlideView: SlideBaseView?
    val currentSlideIndex: Int

    /** 1 when the selected text is bold, 0 when unknown, else not bold; the same for the others. */
    val isBold: Int
    val isItalic: Int
    val isUnderline: Int

    /** The selected text, null or empty when none. */
    val textSelection: String?
    val fontName: String?

    /** A property (by tag, such as SlideBaseView.TAG_FONT_SIZE) of the selection on a slide. */
    fun getZDocObject(slideIndex: Int, tag: String): Any?
}

/** One slide of the host's document view. */
interface SlideBaseView {
    val shapeSelectionManager: ShapeSelectionManager

    companion object {
        /** The selection's font size, as a number's text or "mixed". */
        const val TAG_FONT_SIZE = "fontSize"
    }
}

/** Keeps the slide's selected shape view (null when nothing is selected). */
interface ShapeSelectionManager {
    fun setShapeView(view: View?)
}
