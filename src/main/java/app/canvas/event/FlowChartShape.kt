/*
 * Immutable BottomMenu variant carrying a connector's geometry: a point x,y, transform, preset
 * type name, modifier values, info on its connected start, an end point and an attachment angle.
 */
package app.canvas.event

import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo

data class FlowChartShape(
    val x: Float,
    val y: Float,
    val connectorTransform: TransformProtos.Transform,
    val connectorPresetType: String,
    val connectorModifiersList: List<Float>,
    val startConnectedConnectorInfo: ConnectedConnectorInfo,
    val endPointX: Float,
    val endPointY: Float,
    val angleOfAttachment: Float
) : BottomMenu() {
    /**
     * Replaces the data-class toString, so any new property must be added here by hand to appear
     * in the output.
     */
    override fun toString(): String {
        return "FlowChartShape(" +
                "x=$x, " +
                "y=$y, " +
                "connectorTransform=$connectorTransform," +
                " connectorPresetType=$connectorPresetType, " +
                "connectorModifiersList=$connectorModifiersList, " +
                "startConnectedConnectorInfo=$startConnectedConnectorInfo, " +
                "endPointX=$endPointX, " +
                "endPointY=$endPointY, " +
                "angleOfAttachment=$angleOfAttachment)"
    }
}
