/*
 * Finds where the editor container sits on screen by scanning a ViewGroup for an EditableArea
 * child.
 */
package com.zoho.shapes.util

import android.view.ViewGroup
import com.zoho.shapes.editor.EditableArea

object EditorUtil {
    fun getEditorLocationFromScreen(editorContainer: ViewGroup): IntArray {
        val location = intArrayOf(0, 0)
        // Every child is checked, so with several EditableArea children the last one's position
        // wins; with none, the result stays {0, 0}.
        for (index in 0 until editorContainer.childCount) {
            val showView = editorContainer.getChildAt(index)
            if (showView is EditableArea) {
                showView.editorContainer.getLocationOnScreen(location);
            }
        }
        return location
    }
}
