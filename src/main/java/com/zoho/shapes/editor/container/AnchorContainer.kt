/*
 * Holds AnchorView children in a FrameLayout that lets them draw outside its bounds. It hands each
 * AnchorView the editor event listener as it is added and can look a child up by its anchorId.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.shapes.editor.EditorEventListener
import com.zoho.shapes.view.AnchorView

class AnchorContainer(context: Context, private val editorEventListener: EditorEventListener) :
    FrameLayout(context) {

    /**
     * Returns the first AnchorView in the list whose anchorId equals shapeID. Views of other types
     * are skipped, and null means no child matched.
     */
    private fun getShapesByID(list: ArrayList<View>, shapeID: String): AnchorView? {
        for (item in list) {
            if (item is AnchorView && item.anchorId == shapeID) {
                return item
            }
        }
        return null
    }

    /**
     * Gives AnchorView children added with an index the editor listener before they are attached.
     */
    override fun addView(child: View?, index: Int) {
        if (child is AnchorView) {
            child.setEditorEventListener(editorEventListener)
        }
        super.addView(child, index)
    }

    /**
     * Does the same listener hookup for children added with layout params, so an AnchorView gets
     * the listener through either addView path.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is AnchorView) {
            child.setEditorEventListener(editorEventListener)
        }
        super.addView(child, index, params)
    }

    /**
     * Copies the children into a list and searches that list by anchorId through getShapesByID.
     */
    fun getShapeByID(shapeID: String): AnchorView? {
        val viewList = arrayListOf<View>()
        val childCount = childCount
        for (position in 0..childCount) {
            val view = getChildAt(position)
            viewList.add(view)
        }
        return getShapesByID(viewList, shapeID)
    }

    /**
     * Children may draw past the container's bounds and padding.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }
}
