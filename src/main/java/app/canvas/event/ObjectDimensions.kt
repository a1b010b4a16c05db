/*
 * Serializable pairing of a protobuf Dimension, starting as the default instance, with an
 * ObjectName wrapper.
 */
package app.canvas.event

import com.zoho.common.DimensionProtos
import java.io.Serializable

class ObjectDimensions : Serializable {
    var dimension: DimensionProtos.Dimension = DimensionProtos.Dimension.getDefaultInstance()
    var name: ObjectName = ObjectName()
}
