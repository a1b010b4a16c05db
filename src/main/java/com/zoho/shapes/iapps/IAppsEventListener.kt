package com.zoho.shapes.iapps

import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.util.ShapeObjectUtil

interface IAppsEventListener {


    fun performEvent(eventType: OnEventType)


    val shapesList: List<ShapeObjectProtos.ShapeObject>

    /**
     * Gets the index of a shape by its ID.
     *
     * @param shapeId The ID of the shape to locate
     * @return The index of the shape in the shapes list
     * @throws Exception if a shape with the given ID is not found
     */
    fun getShapeIndex(shapeId: String): Int {
        // Returns the first match in list order, so a duplicate ID resolves to its lowest index.
        shapesList.forEachIndexed { index, shapeObject ->
            if (ShapeObjectUtil.getShapeId(shapeObject) == shapeId) {
                return index
            }
        }
        // An empty list also ends here, so callers must catch this or know the ID exists.
        throw Exception("NO SHAPE FOUND WITH ID: $shapeId")
    }

}
