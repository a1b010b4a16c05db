/*
 * Thrown with a message naming a selected shape id that is absent from an updated list.
 */
package com.zoho.shapes.iapps

internal class ShapeIdMisMatchException(private val shapeId: String) : Exception() {

    override val message: String
        get() = "shapeId: $shapeId is selected but not present in the updated list"
}
