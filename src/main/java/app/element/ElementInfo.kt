package app.element

import com.zoho.shapes.ShapeObjectProtos

/**
 * One element of a whiteboard document as the editor looks it up by id: a single shape with its
 * position in the document's element list (the array slot of its operation paths), or a frame
 * (a space) with the shapes it holds.
 */
sealed class ElementInfo {
    data class SingleShapeElement(
        val shapeObject: ShapeObjectProtos.ShapeObject,
        val index: Int,
    ) : ElementInfo()

    data class Frame(
        val id: String,
        val shapeObject: ShapeObjectProtos.ShapeObject,
        val childElements: Map<String, SingleShapeElement>,
    ) : ElementInfo()
}
