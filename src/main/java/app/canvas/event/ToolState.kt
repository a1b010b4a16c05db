/*
 * Serializable record of a picture format defaulting to PICT, a label and object dimensions.
 */
package app.canvas.event

import java.io.Serializable

class ToolState : Serializable {
    var kind: PictureFormat = PictureFormat.PICT
    var label: String = ""
    var dimensions: ObjectDimensions = ObjectDimensions()
}
