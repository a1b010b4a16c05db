/*
 * Defines the events that the shape editor passes around, grouped into four families. OnEventEnded
 * carries final transforms, modifiers and connector data once an interaction finishes.
 * OnFakeUpdate carries one new value for one shape. OnUndoRedoEvent pairs each new value with its
 * old value and the shape's index, so UndoRedoStore can build the reverse step by swapping them.
 * OnTriggerNewState carries a whole SlideState, and OnUpdateBBox carries no data.
 */
package com.zoho.shapes.iapps

import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.ShapeObjectUtil.getShapeId

sealed class OnEventType {

    /**
     * Variants that can affect several shapes hold maps keyed by shape id. The connector data map
     * allows null values for entries.
     */
    sealed class OnEventEnded : OnEventType() {
        class UpdateShapeTransform(
            val updatedTransformMap: Map<String, Transform>,
            val updatedConnectorData: Map<String, ConnectorData?> // connectorData for updating shapeTransform
        ) : OnEventEnded()

        class UpdateConnector(val shapeId: String, val newConnectorData: ConnectorData) :
            OnEventEnded()

        class UpdateShapeModifiers(
            val shapeId: String,
            val modifiersList: List<Float>,
            val updatedConnectorData: Map<String, ConnectorData?> // connectorData for updating modifier
        ) : OnEventEnded()
    }

    /**
     * Each subclass overrides shapeId and also passes it to this parent. Reading shapeId through
     * the base type gives the same id as reading it through the subclass.
     */
    sealed class OnFakeUpdate(open val shapeId: String) : OnEventType() {
        class UpdateShapeTransform(override val shapeId: String, val transform: Transform) :
            OnFakeUpdate(shapeId)

        class UpdateShapeRotation(override val shapeId: String, val rotation: Float) :
            OnFakeUpdate(shapeId)

        class UpdateShape(override val shapeId: String, val shapeObject: ShapeObject) :
            OnFakeUpdate(shapeId)


        class UpdateStrokeWidth(override val shapeId: String, val strokeWidth: Float) :
            OnFakeUpdate(shapeId)

        class UpdateStrokeColor(override val shapeId: String, val colorInt: Int) :
            OnFakeUpdate(shapeId)

        class UpdateStrokeTransparency(override val shapeId: String, val transparency: Float) :
            OnFakeUpdate(shapeId)

        class UpdateFillTransparency(override val shapeId: String, val transparency: Float) :
            OnFakeUpdate(shapeId)


        class UpdateFillColor(override val shapeId: String, val colorInt: Int) :
            OnFakeUpdate(shapeId)

        class UpdateShapeModifiers(override val shapeId: String, val modifiersList: List<Float>) :
            OnFakeUpdate(shapeId)

        /**
         * Sends transform, preset type and modifiers together as one event instead of as three
         * separate events.
         */
        class UpdateConnectorData(
            override val shapeId: String,
            val transform: Transform,
            val presetType: String,
            val modifiersList: List<Float>
        ) : OnFakeUpdate(shapeId)

    }

    /**
     * Only new and old values of the same kind are paired, which lets each variant be reversed by
     * swapping them. shapeIndex is carried with each event, so a deleted shape can be put back at
     * its stored index.
     */
    internal sealed class OnUndoRedoEvent(open val shapeId: String, open val shapeIndex: Int) :
        OnEventType() {

        class UpdateShapeTransform(
            override val shapeId: String,
            override val shapeIndex: Int,
            val newTransform: Transform,
            val oldTransform: Transform
        ) : OnUndoRedoEvent(shapeId, shapeIndex)

        class UpdateShapeModifiers(
            override val shapeId: String,
            override val shapeIndex: Int,
            val newModifiersList: List<Float>,
            val oldModifiersList: List<Float>
        ) : OnUndoRedoEvent(shapeId, shapeIndex)

        /**
         * The id comes from the shape object through getShapeId, not from a separate argument.
         * InsertSelectedShape and DeleteSelectedShape are each other's reverse.
         */
        class InsertSelectedShape(val shapeObject: ShapeObject, override val shapeIndex: Int) :
            OnUndoRedoEvent(getShapeId(shapeObject), shapeIndex)

        class DeleteSelectedShape(val shapeObject: ShapeObject, override val shapeIndex: Int) :
            OnUndoRedoEvent(getShapeId(shapeObject), shapeIndex)

        class UpdateConnector(
            override val shapeId: String,
            override val shapeIndex: Int,
            val newConnectorData: ConnectorData,
            val oldConnectorData: ConnectorData
        ) : OnUndoRedoEvent(shapeId, shapeIndex)

        /**
         * The id is taken from newShapeObject. After inversion the two objects swap places, so the
         * reversed event takes its id from the former old object.
         */
        class UpdateSelectedShape(
            val newShapeObject: ShapeObject,
            val oldShapeObject: ShapeObject,
            override val shapeIndex: Int
        ) : OnUndoRedoEvent(getShapeId(newShapeObject), shapeIndex)

    }

    class OnTriggerNewState(val slideState: SlideState) : OnEventType()
    /**
     * A singleton with no payload, so every bounding-box update is the same instance.
     */
    object OnUpdateBBox : OnEventType()
}
