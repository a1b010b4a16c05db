package com.zoho.shapes.editor

import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo

// Bounding-box events for connector point-up and double-tap-confirmed, with their data holders.
sealed class ViewEventType {

    /**
     * The slideId constructor parameter is not stored as a property, so each concrete event
     * declares its own slideId val to make it readable.
     */
    sealed class BBox(slideId: String) : ViewEventType() {

        /**
         * The fields are open so the data-class subclasses can override them, which puts them into
         * each subclass's equals, hashCode and copy.
         */
        sealed class ConnectorPointUp(
            slideId: String,
            open val connectorTransform: TransformProtos.Transform,
            open val connectorPresetType: String,
            open val connectorModifiersList: List<Float>,
            open val startConnectedConnectorInfo: ConnectedConnectorInfo
        ) : BBox(slideId) {

            /**
             * Both ends carry connection info, so the connector joins two existing shapes.
             */
            data class ExistingShape(
                val slideId: String,
                override val connectorTransform: TransformProtos.Transform,
                override val connectorPresetType: String,
                override val connectorModifiersList: List<Float>,
                override val startConnectedConnectorInfo: ConnectedConnectorInfo,
                val endConnectedConnectorInfo: ConnectedConnectorInfo
            ) : ConnectorPointUp(
                slideId = slideId,
                connectorTransform = connectorTransform,
                connectorPresetType = connectorPresetType,
                connectorModifiersList = connectorModifiersList,
                startConnectedConnectorInfo = startConnectedConnectorInfo
            )

            /**
             * The end has no connection info, only raw touch coordinates, the end point and an
             * attachment angle.
             */
            data class NewShapeFromUI(
                val slideId: String,
                val rawX: Float,
                val rawY: Float,
                override val connectorTransform: TransformProtos.Transform,
                override val connectorPresetType: String,
                override val connectorModifiersList: List<Float>,
                override val startConnectedConnectorInfo: ConnectedConnectorInfo,
                val endPointX: Float,
                val endPointY: Float,
                val angleOfAttachment: Float,
            ) : ConnectorPointUp(
                slideId = slideId,
                connectorTransform = connectorTransform,
                connectorPresetType = connectorPresetType,
                connectorModifiersList = connectorModifiersList,
                startConnectedConnectorInfo = startConnectedConnectorInfo
            )
        }

        /**
         * rawX and rawY default to 0 so callers without a touch position can omit them.
         */
        data class DoubleTapConfirmed(
            val rawX: Float = 0F, val rawY: Float = 0F, val id: String, val slideId: String
        ) : BBox(slideId)
    }

}
