/*
 * Java-serializable clipboard payload pairing a content kind, default SHAPE, with copied shapes
 * and text formatting.
 */
package app.canvas.event

import com.zoho.shapes.ShapeObjectProtos
import java.io.Serializable

class ClipboardPayload : Serializable {
    var type: ContentKind = ContentKind.SHAPE
    
    var items: MutableList<ShapeObjectProtos.ShapeObject> = ArrayList()

    var formatting: TextFormatState = TextFormatState()
}
