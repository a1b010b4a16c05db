/*
 * Carries fill and stroke paths with their paints, shadow paints, picture data and view transform
 * for drawing a shape.
 */
package com.zoho.shapes.view

import android.graphics.Paint
import android.graphics.Path
import com.zoho.shapes.util.getCopyOfPathList
import java.util.ArrayList

class ShapeDrawingData(pathList: ArrayList<Path>,
                            val paintList: ArrayList<Paint>,
                            strokePathList: ArrayList<Path>,
                            val strokePaintList: ArrayList<Paint>,
                            val shadowPaintList:ArrayList<Paint>,
                            val shadowStrokePaintList:ArrayList<Paint>,
                            val pictureData: PictureData,
                            val viewTransform: ViewTransform
) {

    // The constructor keeps the given list; reads and writes work on copies.
    var pathList: ArrayList<Path> = pathList
        get() = getCopyOfPathList(field)
        set(pathList) {
            // Stores the getCopyOfPathList result rather than the caller's list.
            field = getCopyOfPathList(pathList)
        }

    /**
     * Unlike pathList, no accessor copies here, so callers share the stored list.
     */
    var strokePathList: ArrayList<Path> = strokePathList
}
