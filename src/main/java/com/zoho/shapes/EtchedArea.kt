package com.zoho.shapes

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.shapes.view.BaseShapeView

/**
 * The read-only layout of a slide (ShapeApi.getEtchedLayout): a frame holding its shapes' views, which the slide
 * renderer measures, draws and updates by shape id.
 */
class EtchedArea(context: Context) : FrameLayout(context) {

    /** The view of the shape with this id, among the children or inside a group's; null when there is none. */
    fun getShapeById(id: String): BaseShapeView? = findShape(this, id)

    private fun findShape(parent: ViewGroup, id: String): BaseShapeView? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child is BaseShapeView && child.shapeId == id) return child
            if (child is ViewGroup) findShape(child, id)?.let { return it }
        }
        return null
    }
}
