/*
 * Keeps a mutable list of shape protobufs in step with the slide renderer's views, turning editor
 * events into view updates, model changes and undo history. performEvent dispatches each event
 * down one of several paths. Fake updates change only views, for live previews. Undo/redo events
 * change both the view and shapesList at a given index. Ended gestures are compared with
 * shapesList to build undo/redo events, which are stored and then applied. New-state events
 * re-render the slide and report the selection. Public edit methods build undo/redo events, apply
 * them through performEvent and hand the same list to UndoRedoStore, whose undo and redo return
 * lists that are applied the same way. slideRenderer must be assigned before any method that
 * touches it.
 */
package com.zoho.shapes.iapps

import Show.Fields.GeometryField.PresetShapeGeometry
import Show.Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR2
import Show.Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR3
import Show.Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR4
import Show.Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR5
import Show.Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR2
import Show.Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3
import Show.Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR4
import Show.Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR5
import Show.Fields.GeometryField.PresetShapeGeometry.LINE

import android.content.Context

import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.renderer.CreateSlideState
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.ShapeView

import java.util.EmptyStackException

import kotlin.math.roundToInt

/**
 * Indices into shapesList double as view positions in the renderer's editor container, so inserts
 * and deletes touch both at the same index. isSnapEnabled is passed into every slide state built
 * here.
 */
class IAppsEventListenerImpl(
    private val context: Context,
    override val shapesList: MutableList<ShapeObject>,
    private val shapeApi: ShapeApi,
    val isSnapEnabled: Boolean = false
) : IAppsEventListener {

    /**
     * Optional listener told about the selection after each new state and about each applied
     * undo/redo event. While it is null, nobody is notified.
     */
    private var selectedShapeListCallback: SelectedShapeListCallback? = null

    /**
     * Undo history owned by this instance. It only receives lists through newOperationPerformed,
     * and applying the lists it returns through performEvent never adds to it.
     */
    private val undoRedoStore = UndoRedoStore()

    /**
     * Must be set before any method that renders, selects or edits; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var slideRenderer: SlideRenderer

    /**
     * All delete events are built first, so each one captures the shape object that sat at its
     * index before any removal. They are then applied, the selection is cleared, and the whole
     * list is stored as one undoable operation.
     */
    fun deleteAllShapes() {
        val events = ArrayList<OnEventType.OnUndoRedoEvent>()
        for (shapeIndex in slideRenderer.indicesOfAllShapesList()) {
            events.add(
                OnEventType.OnUndoRedoEvent.DeleteSelectedShape(
                    shapesList[shapeIndex],
                    shapeIndex
                )
            )
        }
        // Events are applied one by one, in the order in which the renderer returned the indices.
        events.forEach {
            performEvent(it)
        }
        deSelectAllShapes()
        undoRedoStore.newOperationPerformed(events)
    }

    /**
     * Same sequence as deleteAllShapes, limited to the renderer's selected indices. With nothing
     * selected, an empty list is still handed to the store.
     */
    fun deleteSelectedShapes() {
        val events = ArrayList<OnEventType.OnUndoRedoEvent>()
        for (shapeIndex in slideRenderer.indicesOfSelectedShapesList()) {
            events.add(
                OnEventType.OnUndoRedoEvent.DeleteSelectedShape(
                    shapesList[shapeIndex],
                    shapeIndex
                )
            )
        }
        events.forEach {
            performEvent(it)
        }
        deSelectAllShapes()
        undoRedoStore.newOperationPerformed(events)
    }

    /**
     * Re-renders with an empty selection set. Through the OnTriggerNewState branch of
     * performEvent, this also reports an empty selection to the callback.
     */
    fun deSelectAllShapes() {
        performEvent(
            OnEventType.OnTriggerNewState(
                CreateSlideState.getSlideState(
                    "TEST",
                    emptySet(),
                    isSnapEnabled
                )
            )
        )
    }

    /**
     * Preview only: each selected view's fill is recoloured, while shapesList and the undo history
     * stay as they were. The !! throws if a selected shape has no id.
     */
    fun fakeUpdateFillColor(color: Int) {
        slideRenderer.indicesOfSelectedShapesList().forEach { shapeIndex ->
            performOnFakeUpdate(
                OnEventType.OnFakeUpdate.UpdateFillColor(
                    shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!,
                    colorInt = color
                )
            )
        }
    }

    /**
     * Like fakeUpdateFillColor, only the views of the selected shapes change, and the value is
     * passed on unchecked.
     */
    fun fakeUpdateFillTransparency(transparency: Float) {
        slideRenderer.indicesOfSelectedShapesList().forEach { shapeIndex ->
            performOnFakeUpdate(
                OnEventType.OnFakeUpdate.UpdateFillTransparency(
                    shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!,
                    transparency = transparency
                )
            )
        }
    }

    /**
     * Stroke colour preview for every selected view; nothing is recorded for undo.
     */
    fun fakeUpdateStrokeColor(color: Int) {
        slideRenderer.indicesOfSelectedShapesList().forEach { shapeIndex ->
            performOnFakeUpdate(
                OnEventType.OnFakeUpdate.UpdateStrokeColor(
                    shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!,
                    colorInt = color
                )
            )
        }
    }

    /**
     * Stroke transparency preview, applied view by view in selected-index order.
     */
    fun fakeUpdateStrokeTransparency(transparency: Float) {
        slideRenderer.indicesOfSelectedShapesList().forEach { shapeIndex ->
            performOnFakeUpdate(
                OnEventType.OnFakeUpdate.UpdateStrokeTransparency(
                    shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!,
                    transparency = transparency
                )
            )
        }
    }

    /**
     * Stroke width preview; shapesList keeps the old width until a real update is stored.
     */
    fun fakeUpdateStrokeWidth(strokeWidth: Float) {
        slideRenderer.indicesOfSelectedShapesList().forEach { shapeIndex ->
            performOnFakeUpdate(
                OnEventType.OnFakeUpdate.UpdateStrokeWidth(
                    shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!,
                    strokeWidth = strokeWidth
                )
            )
        }
    }

    @Throws(
        ShapeIdMisMatchException::class,
        ShapeCountMisMatchException::class
    )
    /**
     * The count is checked first: 3 new shapes for 2 selected throws
     * ShapeCountMisMatchException(3, 2). Shapes are then paired by id, not by position, and the
     * first match wins when ids repeat. Each preview is applied inside the loop, so an id mismatch
     * on the second shape leaves the first one already previewed.
     */
    fun fakeUpdateSelectedShapes(newShapesList: List<ShapeObject>) {
        val indicesOfSelectedShapesList = slideRenderer.indicesOfSelectedShapesList()
        if (newShapesList.size != indicesOfSelectedShapesList.size) {
            throw ShapeCountMisMatchException(
                newShapesList.size,
                indicesOfSelectedShapesList.size
            )
        }
        indicesOfSelectedShapesList.forEach { shapeIndex ->
            val shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])
            val newShape = newShapesList.firstOrNull { newShape ->
                shapeId == ShapeObjectUtil.getShapeId(newShape)
            } ?: throw ShapeIdMisMatchException(shapeId = shapeId!!)
            performOnFakeUpdate(
                event = OnEventType.OnFakeUpdate.UpdateShape(
                    shapeId = shapeId!!,
                    shapeObject = newShape
                )
            )
        }
    }

    /**
     * Returns a new list in the renderer's selected-index order; adding to or removing from it
     * does not change shapesList.
     */
    fun getSelectedShapesList(): List<ShapeObject> {
        val indicesOfSelectedShapesList = slideRenderer.indicesOfSelectedShapesList()
        val selectedShapes = ArrayList<ShapeObject>()
        indicesOfSelectedShapesList.forEach {
            selectedShapes.add(shapesList[it])
        }
        return selectedShapes
    }

    /**
     * atIndex defaults to the end of shapesList, so the shape is appended unless a position is
     * given.
     */
    fun insertNewShape(
        shapeObject: ShapeObject,
        atIndex: Int = shapesList.size
    ) {
        val events = listOf(
            OnEventType.OnUndoRedoEvent.InsertSelectedShape(
                shapeObject = shapeObject,
                shapeIndex = atIndex
            )
        )
        events.forEach {
            performEvent(it)
        }
        // The new state selects only the inserted shape, replacing any earlier selection.
        val state = CreateSlideState.getSlideState(
            "TEST",
            setOf(ShapeObjectUtil.getShapeId(shapeObject)),
            isSnapEnabled
        )
        performEvent(OnEventType.OnTriggerNewState(slideState = state))
        // Only the insert event goes to the store; the selection change is not part of the stored
        // operation.
        undoRedoStore.newOperationPerformed(events)
    }

    /**
     * Shared dispatch point for this class and its callers. Undo/redo events are applied before
     * the callback hears about them, and a new slide state is rendered before the selection is
     * read back from the renderer.
     */
    override fun performEvent(onEventType: OnEventType) {
        when (onEventType) {
            is OnEventType.OnFakeUpdate -> {
                performOnFakeUpdate(event = onEventType)
            }
            is OnEventType.OnEventEnded -> {
                performOnEventEnded(event = onEventType)
            }
            is OnEventType.OnTriggerNewState -> {
                slideRenderer.renderSlide(
                    onEventType.slideState,
                    true
                )
                selectedShapeListCallback?.onShapesSelected(getSelectedShapesList())
            }
            // Redraws the bounding box. It runs after undo, redo and ended gestures so the box
            // follows the final geometry.
            OnEventType.OnUpdateBBox -> {
                slideRenderer.updateBBox()
            }
            is OnEventType.OnUndoRedoEvent -> {
                performOnUndoRedoEvent(event = onEventType)
                selectedShapeListCallback?.onUndoRedoEvent(onEventType)
            }
        }
    }

    /**
     * @throws EmptyStackException if no redo operation can be performed in the store
     */
    @Throws(EmptyStackException::class)
    fun performRedoOperation() {
        // Applies the events the store returns through performEvent, then refreshes the bounding
        // box once after all of them.
        undoRedoStore.performRedoOperation().forEach {
            performEvent(it)
        }
        performEvent(OnEventType.OnUpdateBBox)
    }

    /**
     * @throws EmptyStackException if no undo operation can be performed in the store
     */
    @Throws(EmptyStackException::class)
    fun performUndoOperation() {
        // Each returned event is applied like any other undo/redo event, so shapesList and the
        // views change together and the callback hears of each one.
        undoRedoStore.performUndoOperation().forEach {
            performEvent(it)
        }
        performEvent(OnEventType.OnUpdateBBox)
    }

    fun setSelectedShapesListCallback(selectedShapeListCallback: SelectedShapeListCallback) {
        this.selectedShapeListCallback = selectedShapeListCallback
    }

    @Throws(
        ShapeIdMisMatchException::class,
        ShapeCountMisMatchException::class
    )
    /**
     * Unlike fakeUpdateSelectedShapes, all events are built before any is applied, so a count or
     * id mismatch throws with nothing changed. Each event keeps the object currently stored at its
     * index as the old value, and the set is stored as one operation.
     */
    fun updateSelectedShapes(newShapesList: List<ShapeObject>) {
        val indicesOfSelectedShapesList = slideRenderer.indicesOfSelectedShapesList()
        if (newShapesList.size != indicesOfSelectedShapesList.size) {
            throw ShapeCountMisMatchException(
                newShapesList.size,
                indicesOfSelectedShapesList.size
            )
        }
        val events = ArrayList<OnEventType.OnUndoRedoEvent>()
        indicesOfSelectedShapesList.forEach { shapeIndex ->
            val shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])
            val newShape = newShapesList.firstOrNull { newShape ->
                shapeId == ShapeObjectUtil.getShapeId(newShape)
            } ?: throw ShapeIdMisMatchException(shapeId = shapeId!!)
            events.add(
                OnEventType.OnUndoRedoEvent.UpdateSelectedShape(
                    newShapeObject = newShape,
                    oldShapeObject = shapesList[shapeIndex],
                    shapeIndex = shapeIndex
                )
            )
        }
        events.forEach {
            performEvent(it)
        }
        undoRedoStore.newOperationPerformed(events)
    }

    /**
     * Turns the toString() form kept in ConnectorData.presetType back into the enum by trying each
     * supported connector preset in turn. Any other string falls back to ELBOW_CONNECTOR3.
     */
    private fun getShapeGeometryType(geometryType: String): PresetShapeGeometry {
        if (geometryType == ELBOW_CONNECTOR2.toString()) {
            return ELBOW_CONNECTOR2
        }
        if (geometryType == ELBOW_CONNECTOR3.toString()) {
            return ELBOW_CONNECTOR3
        }
        if (geometryType == ELBOW_CONNECTOR4.toString()) {
            return ELBOW_CONNECTOR4
        }
        if (geometryType == ELBOW_CONNECTOR5.toString()) {
            return ELBOW_CONNECTOR5
        }
        if (geometryType == CURVED_CONNECTOR2.toString()) {
            return CURVED_CONNECTOR2
        }
        if (geometryType == CURVED_CONNECTOR3.toString()) {
            return CURVED_CONNECTOR3
        }
        if (geometryType == CURVED_CONNECTOR4.toString()) {
            return CURVED_CONNECTOR4
        }
        if (geometryType == CURVED_CONNECTOR5.toString()) {
            return CURVED_CONNECTOR5
        }
        if (geometryType == LINE.toString()) {
            return LINE
        }

        return ELBOW_CONNECTOR3
    }

    /**
     * True when any of three groups differs: the geometry with flips and rotation, the modifier
     * list, or the preset type together with the shape id and connector index at either end.
     */
    private fun isConnectorDataUpdated(
        oldConnectorData: ConnectorData,
        newConnectorData: ConnectorData
    ): Boolean {
        // Position and size are compared after rounding to whole units, so sub-unit drift is not a
        // change: left 10.4 and 10.2 both round to 10. Flips, rotation, modifiers, preset type and both
        // connection endpoints must match exactly.
        return !((oldConnectorData.left.roundToInt() == newConnectorData.left.roundToInt()) &&
                (oldConnectorData.top.roundToInt() == newConnectorData.top.roundToInt()) &&
                (oldConnectorData.width.roundToInt() == newConnectorData.width.roundToInt()) &&
                (oldConnectorData.height.roundToInt() == newConnectorData.height.roundToInt()) &&
                (oldConnectorData.flipH == newConnectorData.flipH) &&
                (oldConnectorData.flipV == newConnectorData.flipV) &&
                (oldConnectorData.rotation == newConnectorData.rotation)
                ) || isModifiersUpdated(
            oldModifications = oldConnectorData.modifierList,
            newModifications = newConnectorData.modifierList
        ) || !(
                (oldConnectorData.presetType == newConnectorData.presetType) &&
                        (oldConnectorData.startConnectedConnectorInfo.shapeId == newConnectorData.startConnectedConnectorInfo.shapeId) &&
                        (oldConnectorData.startConnectedConnectorInfo.connectorIndex == newConnectorData.startConnectedConnectorInfo.connectorIndex) &&
                        (oldConnectorData.endConnectedConnectorInfo.shapeId == newConnectorData.endConnectedConnectorInfo.shapeId) &&
                        (oldConnectorData.endConnectedConnectorInfo.connectorIndex == newConnectorData.endConnectedConnectorInfo.connectorIndex)
                )
    }

    /**
     * Exact element-by-element comparison. [0.5, 1.0] against [0.5, 1.0001] is a change, and lists
     * of different lengths are always a change. Two empty lists count as unchanged.
     */
    private fun isModifiersUpdated(
        oldModifications: List<Float>,
        newModifications: List<Float>
    ): Boolean {
        if (oldModifications.size != newModifications.size) {
            return true
        }
        oldModifications.indices.forEach {
            if (oldModifications[it] != newModifications[it]) {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same rounding rule as connectors: left 99.6 and 100.4 both round to 100 and count
     * as unchanged. Flips, rotAngle and the integer rotate must match exactly. roundToInt throws
     * IllegalArgumentException on NaN.
     */
    private fun isTransformUpdated(
        oldTransform: Transform,
        newTransform: Transform
    ): Boolean {
        return oldTransform.pos.left.roundToInt() != newTransform.pos.left.roundToInt() ||
                oldTransform.pos.top.roundToInt() != newTransform.pos.top.roundToInt() ||
                oldTransform.dim.width.roundToInt() != newTransform.dim.width.roundToInt() ||
                oldTransform.dim.height.roundToInt() != newTransform.dim.height.roundToInt() ||
                oldTransform.fliph != newTransform.fliph ||
                oldTransform.flipv != newTransform.flipv ||
                oldTransform.rotAngle != newTransform.rotAngle ||
                oldTransform.rotate != newTransform.rotate
    }

    /**
     * Turns the end of a gesture into undo/redo events by comparing with shapesList. All old
     * values are read before any event is applied. The list is then stored, applied, and the
     * bounding box redrawn. When nothing differs, an empty list is still passed to the store.
     */
    private fun performOnEventEnded(event: OnEventType.OnEventEnded) {
        val events = ArrayList<OnEventType.OnUndoRedoEvent>()
        when (event) {
            is OnEventType.OnEventEnded.UpdateShapeTransform -> {
                var updateConnectorData = false
                // Only shapes whose rounded transform actually moved produce an event.
                // getTransform must return a transform for every listed shape, or the !! throws.
                event.updatedTransformMap.forEach { (shapeId, newTransform) ->
                    val shapeIndex = getShapeIndex(shapeId = shapeId)
                    val oldShape = shapesList[shapeIndex]
                    val oldTransform = ShapeObjectUtil.getTransform(oldShape)!!
                    if (isTransformUpdated(
                            oldTransform = oldTransform,
                            newTransform = newTransform
                        )
                    ) {
                        updateConnectorData = true
                        events.add(
                            OnEventType.OnUndoRedoEvent.UpdateShapeTransform(
                                shapeId = shapeId,
                                newTransform = newTransform,
                                oldTransform = oldTransform,
                                shapeIndex = shapeIndex
                            )
                        )
                    }
                }
                // Connector data from the gesture is considered only when at least one shape
                // moved, and null entries are skipped.
                if (updateConnectorData) {
                    event.updatedConnectorData.forEach { (shapeId, newConnectorData) ->
                        if (newConnectorData != null) updateUndoRedoListWithConnectorData(
                            events = events,
                            shapeId = shapeId,
                            newConnectorData = newConnectorData
                        )
                    }
                }
            }

            is OnEventType.OnEventEnded.UpdateShapeModifiers -> {
                val shapeIndex = getShapeIndex(shapeId = event.shapeId)
                val oldShape = shapesList[shapeIndex]
                // Old modifiers come from the shape node for SHAPE and from the connector node for
                // any other type.
                val oldModifications = if (oldShape.type == ShapeNodeType.SHAPE) {
                    oldShape.shape.props.geom.preset.modifiersList
                } else {
                    oldShape.connector.props.geom.preset.modifiersList
                }
                val newModifications = event.modifiersList
                if (isModifiersUpdated(
                        oldModifications = oldModifications,
                        newModifications = newModifications
                    )
                ) {
                    // oldModifiersList repeats the read above. shapesList is untouched until the
                    // events are applied below, so both reads give the same list.
                    events.add(
                        OnEventType.OnUndoRedoEvent.UpdateShapeModifiers(
                            shapeId = event.shapeId,
                            shapeIndex = shapeIndex,
                            newModifiersList = event.modifiersList,
                            oldModifiersList = if (shapesList[shapeIndex].type == ShapeNodeType.SHAPE) {
                                shapesList[shapeIndex].shape.props.geom.preset.modifiersList
                            } else {
                                shapesList[shapeIndex].connector.props.geom.preset.modifiersList
                            }

                        )
                    )
                    // Attached connectors are checked only when the modifiers really changed.
                    event.updatedConnectorData.forEach { (shapeId, newConnectorData) ->
                        if (newConnectorData != null) updateUndoRedoListWithConnectorData(
                            events = events,
                            shapeId = shapeId,
                            newConnectorData = newConnectorData
                        )
                    }
                }
            }

            is OnEventType.OnEventEnded.UpdateConnector -> {
                // A direct connector edit is recorded only if it differs from the connector stored
                // in shapesList.
                updateUndoRedoListWithConnectorData(
                    events = events,
                    shapeId = event.shapeId,
                    newConnectorData = event.newConnectorData
                )
            }
        }
        undoRedoStore.newOperationPerformed(events)
        events.forEach { event ->
            performEvent(event)
        }
        performEvent(OnEventType.OnUpdateBBox)
    }

    private fun performOnFakeUpdate(event: OnEventType.OnFakeUpdate) {
        when (event) {
            is OnEventType.OnFakeUpdate.UpdateShape -> {
                // Every fake update looks the view up outside edit mode and changes only the view.
                // The !! makes a missing view throw.
                val shapeView =
                    slideRenderer.getShapeByID(
                        shapeID = event.shapeId,
                        isEditMode = false
                    )!!
                shapeView.setShapeObject(event.shapeObject)
                shapeView.reRender()
            }

            is OnEventType.OnFakeUpdate.UpdateConnectorData -> {
                // The cast throws if the id does not resolve to a ConnectorView. The modifiers are
                // copied into a new ArrayList before being passed on.
                val connectorView =
                    slideRenderer.getShapeByID(shapeID = event.shapeId, isEditMode = false) as ConnectorView
                connectorView.fakeUpdateConnectorData(
                    event.transform.pos.left,
                    event.transform.pos.top,
                    event.transform.dim.width,
                    event.transform.dim.height,
                    event.transform.fliph,
                    event.transform.flipv,
                    event.transform.rotAngle,
                    event.presetType,
                    ArrayList(event.modifiersList)
                )
            }

            is OnEventType.OnFakeUpdate.UpdateFillColor -> {
                val shapeView =
                    slideRenderer.getShapeByID(
                        shapeID = event.shapeId,
                        isEditMode = false
                    )!!
                shapeView.fakeUpdateFillColor(event.colorInt)
            }

            is OnEventType.OnFakeUpdate.UpdateFillTransparency -> {
                val shapeView =
                    slideRenderer.getShapeByID(
                        shapeID = event.shapeId,
                        isEditMode = false
                    )!!
                shapeView.fakeUpdateFillTransparency(event.transparency)
            }

            is OnEventType.OnFakeUpdate.UpdateShapeModifiers -> {
                // Only ShapeView and ConnectorView receive the modifiers; a null view or any other
                // type is ignored without error.
                when (val shapeView =
                    slideRenderer.getShapeByID(shapeID = event.shapeId, isEditMode = false)) {
                    is ShapeView -> {
                        shapeView.fakeUpdateModifiers(event.modifiersList)
                    }

                    is ConnectorView -> {
                        shapeView.fakeUpdateModifiers(event.modifiersList)
                    }
                }
            }

            is OnEventType.OnFakeUpdate.UpdateShapeRotation -> {
                val shapeView =
                    slideRenderer.getShapeByID(
                        shapeID = event.shapeId,
                        isEditMode = false
                    )!!
                shapeView.fakeUpdateRotation(event.rotation)
            }

            is OnEventType.OnFakeUpdate.UpdateShapeTransform -> {
                val shapeView =
                    slideRenderer.getShapeByID(
                        shapeID = event.shapeId,
                        isEditMode = false
                    )!!
                // Geometry is pushed one property at a time. Of the two rotation fields, only
                // rotAngle is applied; the integer rotate field is not used.
                shapeView.fakeUpdateShapeLeft(event.transform.pos.left)
                shapeView.fakeUpdateShapeTop(event.transform.pos.top)
                shapeView.fakeUpdateWidth(event.transform.dim.width)
                shapeView.fakeUpdateHeight(event.transform.dim.height)
                shapeView.fakeUpdateFlipH(event.transform.fliph)
                shapeView.fakeUpdateFlipV(event.transform.flipv)
                shapeView.fakeUpdateRotation(event.transform.rotAngle)
            }

            is OnEventType.OnFakeUpdate.UpdateStrokeColor -> {
                val shapeView =
                    slideRenderer.getShapeByID(
                        shapeID = event.shapeId,
                        isEditMode = false
                    )!!
                shapeView.fakeUpdateStrokeColor(event.colorInt)
            }

            is OnEventType.OnFakeUpdate.UpdateStrokeTransparency -> {
                val shapeView =
                    slideRenderer.getShapeByID(
                        shapeID = event.shapeId,
                        isEditMode = false
                    )!!
                shapeView.fakeUpdateStrokeTransparency(event.transparency)
            }

            is OnEventType.OnFakeUpdate.UpdateStrokeWidth -> {
                val shapeView =
                    slideRenderer.getShapeByID(
                        shapeID = event.shapeId,
                        isEditMode = false
                    )!!
                shapeView.fakeUpdateStrokeWidth(event.strokeWidth)
            }
        }
    }

    private fun performOnUndoRedoEvent(
        event: OnEventType.OnUndoRedoEvent
    ) {
        when (event) {
            is OnEventType.OnUndoRedoEvent.InsertSelectedShape -> {
                // View and model are inserted at the same index, so a position in shapesList keeps
                // naming the same view in the editor container.
                slideRenderer.addViewToEditorContainer(
                    shapeApi.getShapeView(
                        context,
                        event.shapeObject
                    ),
                    event.shapeIndex
                )
                shapesList.add(event.shapeIndex, event.shapeObject)
            }

            is OnEventType.OnUndoRedoEvent.DeleteSelectedShape -> {
                // Removing at one index from both keeps them aligned; later shapes shift down by
                // one index in each.
                slideRenderer.deleteViewFromEditorContainer(event.shapeIndex)
                shapesList.removeAt(event.shapeIndex)

            }

            is OnEventType.OnUndoRedoEvent.UpdateShapeTransform -> {
                // The view gets a fake transform update first. The protobuf is then rebuilt
                // through its builder, with the new transform set on the props builder from
                // ShapeObjectUtil.getShapeProps, and written back at the same index.
                performEvent(
                    OnEventType.OnFakeUpdate.UpdateShapeTransform(
                        shapeId = event.shapeId,
                        transform = event.newTransform
                    )
                )
                val shapeObject = shapesList[event.shapeIndex].toBuilder()
                ShapeObjectUtil.getShapeProps(shapeObject).setTransform(event.newTransform)
                shapesList[event.shapeIndex] = shapeObject.build()
            }

            is OnEventType.OnUndoRedoEvent.UpdateShapeModifiers -> {
                performEvent(
                    OnEventType.OnFakeUpdate.UpdateShapeModifiers(
                        shapeId = event.shapeId,
                        modifiersList = event.newModifiersList
                    )
                )
                val shapeObject = shapesList[event.shapeIndex].toBuilder()
                // Modifiers are cleared before being added, so the stored list is replaced as a
                // whole and its length may change.
                ShapeObjectUtil.getShapeProps(shapeObject).geomBuilder.presetBuilder.apply {
                    clearModifiers()
                    addAllModifiers(event.newModifiersList)
                }
                shapesList[event.shapeIndex] = shapeObject.build()
            }

            is OnEventType.OnUndoRedoEvent.UpdateConnector -> {
                // rotate is the truncated rotation: 45.7 gives 45 and -10.5 gives -10.
                val transform = Transform.newBuilder().apply {
                    posBuilder.setLeft(event.newConnectorData.left)
                    posBuilder.setTop(event.newConnectorData.top)
                    dimBuilder.setWidth(event.newConnectorData.width)
                    dimBuilder.setHeight(event.newConnectorData.height)
                    fliph = event.newConnectorData.flipH
                    flipv = event.newConnectorData.flipV
                    rotAngle = event.newConnectorData.rotation
                    rotate = event.newConnectorData.rotation.toInt()
                }.build()
                // Transform, modifiers, both end links and the preset type are written into the
                // connector node, so the object at this index must be a connector.
                val shapeObject = shapesList[event.shapeIndex].toBuilder()
                shapeObject.connectorBuilder.propsBuilder.transform = transform
                shapeObject.connectorBuilder.propsBuilder.geomBuilder.presetBuilder.apply {
                    clearModifiers()
                    addAllModifiers(event.newConnectorData.modifierList)
                }
                shapeObject.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.startBuilder.apply {
                    id = event.newConnectorData.startConnectedConnectorInfo.shapeId
                    index = event.newConnectorData.startConnectedConnectorInfo.connectorIndex
                }
                shapeObject.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.endBuilder.apply {
                    id = event.newConnectorData.endConnectedConnectorInfo.shapeId
                    index = event.newConnectorData.endConnectedConnectorInfo.connectorIndex
                }
                // The preset string is mapped back with getShapeGeometryType, so an unrecognised
                // string is stored as ELBOW_CONNECTOR3.
                shapeObject.connectorBuilder.propsBuilder.geomBuilder.presetBuilder.apply {
                    type =
                        getShapeGeometryType(geometryType = event.newConnectorData.presetType)
                }
                shapesList[event.shapeIndex] = shapeObject.build()
                // Unlike the fake updates, this lookup uses edit mode, and the view is given the
                // whole rebuilt object rather than single properties.
                val shapeView =
                    slideRenderer.getShapeByID(
                        shapeID = event.shapeId,
                        isEditMode = true
                    ) as ConnectorView
                shapeView.setShapeObject(shapesList[event.shapeIndex])
                shapeView.reRender()
            }

            is OnEventType.OnUndoRedoEvent.UpdateSelectedShape -> {
                // Looked up by index rather than by id. The view is updated before shapesList.
                val shapeView =
                    slideRenderer.getShapeByIndex(index = event.shapeIndex)!!
                shapeView.setShapeObject(event.newShapeObject)
                shapeView.reRender()
                shapesList[event.shapeIndex] = event.newShapeObject
            }
        }
    }

    /**
     * Snapshots the connector currently stored in shapesList as the old ConnectorData. It adds an
     * UpdateConnector event only if isConnectorDataUpdated finds a difference. Callers run it
     * before any event is applied, so the snapshot holds the values from before the gesture, and
     * the event keeps them beside the new ones.
     */
    private fun updateUndoRedoListWithConnectorData(
        events: ArrayList<OnEventType.OnUndoRedoEvent>,
        shapeId: String,
        newConnectorData: ConnectorData
    ) {
        val shapeIndex = getShapeIndex(shapeId = shapeId)
        val oldShape = shapesList[shapeIndex]
        val oldTransform = ShapeObjectUtil.getTransform(oldShape)
        // presetType is kept in the enum's toString() form, which getShapeGeometryType turns back
        // into the enum when the event is applied.
        val oldConnectorData = ConnectorData(
            left = oldTransform.pos.left,
            top = oldTransform.pos.top,
            width = oldTransform.dim.width,
            height = oldTransform.dim.height,
            flipH = oldTransform.fliph,
            flipV = oldTransform.flipv,
            rotation = oldTransform.rotAngle,
            presetType = shapesList[shapeIndex].connector.props.geom.preset.type.toString(),
            modifierList = shapesList[shapeIndex].connector.props.geom.preset.modifiersList,
            startConnectedConnectorInfo = ConnectedConnectorInfo(
                shapeId = shapesList[shapeIndex].connector.nvOProps.nvODProps.start.id,
                connectorIndex = shapesList[shapeIndex].connector.nvOProps.nvODProps.start.index
            ),
            endConnectedConnectorInfo = ConnectedConnectorInfo(
                shapeId = shapesList[shapeIndex].connector.nvOProps.nvODProps.end.id,
                connectorIndex = shapesList[shapeIndex].connector.nvOProps.nvODProps.end.index
            )
        )
        if (isConnectorDataUpdated(
                oldConnectorData = oldConnectorData,
                newConnectorData = newConnectorData
            )
        ) {
            events.add(
                OnEventType.OnUndoRedoEvent.UpdateConnector(
                    shapeId = shapeId,
                    oldConnectorData = oldConnectorData,
                    newConnectorData = newConnectorData,
                    shapeIndex = shapeIndex
                )
            )
        }
    }

}
