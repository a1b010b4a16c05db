package com.zoho.shapes.editor

import android.content.Context
import android.view.MenuItem
import android.widget.FrameLayout
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorReRouting
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.util.Constants
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

class EditableArea(context: Context?) : FrameLayout(context!!), ShapeEventListener, ZoomViewListener,
    SlideRenderer, ShapeView.AutoFitListener {

    private lateinit var currentSlideState: SlideState

    private var iAppsEventListener: IAppsEventListener? = null

    private lateinit var connectorPointsMap: ConnectorPointsMap

    private lateinit var editorEventListener: EditorEventListener

    /**
     * The editor listener always gets the event first. The iApps listener is only told about taps,
     * moves, rotates and ups, and only when one is set.
     */
    override fun onEventTriggered(viewEventType: ViewEventType) {
        editorEventListener.onEventTriggered(viewEventType)

        iAppsEventListener?.let {
            when (viewEventType) {
                is ViewEventType.Shape.SingleTapConfirmed -> {
                    // New state with only the tapped shape selected
                    val newState = currentSlideState.copy(setOf(viewEventType.id))
                    it.performEvent(OnEventType.OnTriggerNewState(newState))
                }
                is ViewEventType.Shape.Move, is ViewEventType.Shape.Rotate, is ViewEventType.Shape.Up -> handleEvent(viewEventType)
                else -> {}
            }
        }

    }

    override fun onTextTouch() {
        editorEventListener.onTextTouched()
    }

    override fun onTextCopy(start: Int, end: Int) {
        editorEventListener.onTextCopy(start, end)
    }

    /**
     * A cut comes from one of three cases: a cell inside a parent shape, an inner shape of the
     * selected group, or any other shape. Only the group case replaces the action before passing
     * it on.
     */
    override fun onTextCut(textAction: TextAction) {
        val parentShapeId = getParentShapeID(textAction.shapeID)
        // True => text of a shape inside the selected group shape
        var isGroupShapeText = true
        val selectedShapeId: String?
        val selectedView: BaseShapeView?
        if(parentShapeId != null){
            val parentView = getShapeByID(parentShapeId,true)
            if(parentView is TableView){
                parentView.renderText = true
                parentView.selectedCell = getShapeByID(textAction.shapeID,true) as ShapeView?
            }
            selectedShapeId = null
            selectedView = null
            isGroupShapeText = false
        }else if(currentSlideState.selectedShapesList.isNotEmpty()){
            // Set Group shape flag
            selectedShapeId = currentSlideState.selectedShapesList.first()
            // Only the first selected shape is checked. The !! throws if that id has no view.
            selectedView = getShapeByID(selectedShapeId,true)!!
            if(selectedView is GroupShapeView){
                if(selectedView.setOfShapeIdInGroupShape.contains(textAction.shapeID)){
                    selectedView.renderText = true
                    selectedView.selectedInnerShape = getShapeByID(textAction.shapeID,true) as ShapeView?
                }
            }else{
                // isGroupShapeText starts out true and is cleared on every branch except a
                // GroupShapeView selection. A group that does not contain the cut shape still
                // takes the group path below.
                isGroupShapeText = false
            }
        }else{
            selectedShapeId = null
            selectedView = null
            isGroupShapeText = false
        }

        if(isGroupShapeText){
            // Pass the group shape along with the cut text of its inner shape
            val groupShape = (selectedView as GroupShapeView).groupShape
            // The new action carries the whole group as a GROUPSHAPE node. shapeID becomes the
            // group id and childShapeID keeps the id of the inner shape that was cut.
            val shapeObject = ShapeObjectProtos.ShapeObject.newBuilder().apply {
                type = ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
                groupshape = groupShape
            }.build()
            val action = TextAction(
                textAction.si,
                textAction.ei,
                textAction.value,
                textAction.opType,
                textAction.autoFitType,
                shapeObject
            )
            action.childShapeID = textAction.shapeID
            action.shapeID = selectedShapeId
            editorEventListener.onTextCut(action)
            return
        }
        editorEventListener.onTextCut(textAction)
    }

    /**
     * Marks the table cell or the group's inner shape as the one to render, the same way onTextCut
     * does. The listener is always given null in place of the view.
     */
    override fun onTextPaste(start: Int, end: Int, shapeView: ShapeView) {
        val parentShapeId = getParentShapeID(shapeView.shapeId)
        if(parentShapeId != null){
            val parentView = getShapeByID(parentShapeId,true)
            if(parentView is TableView){
                parentView.renderText = true
                parentView.selectedCell = getShapeByID(shapeView.shapeId,true) as ShapeView?
            }
        }else if(currentSlideState.selectedShapesList.isNotEmpty()){
            // Set Group shape flag
            val selectedGroupView = getShapeByID(currentSlideState.selectedShapesList.first(), false)
            if(selectedGroupView is GroupShapeView && selectedGroupView.setOfShapeIdInGroupShape.contains(shapeView.shapeId)){
                selectedGroupView.renderText = true
                selectedGroupView.selectedInnerShape = shapeView
            }
        }

        editorEventListener.onTextPaste(start, end, null)
    }

    override fun onTableStateChange(shapeID: String) {
        // These table callbacks need a current slide id. The !! throws if currentSlideState has
        // none.
        editorEventListener.onEventTriggered(ViewEventType.Table.CornerBoxTap(shapeID, currentSlideState.currentSlideID!!))
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        editorEventListener.onTextSelectionChanged(start, end)
    }

    override fun onKeyboardStateChanged(state: Int) {
        editorEventListener.onKeyboardStateChanged(state)
    }

    override fun onTableEditActions(row: Int, type: Constants.TableEditActions) {
        editorEventListener.onEventTriggered(ViewEventType.Table.TableEditActions(type, currentSlideState.currentSlideID!!))
    }

    override fun onTableRowColumnResize(resizeDelta: Float, index: Int, type: Constants.TableEditActions, maxRowHeight: IntArray) {
        editorEventListener.onEventTriggered(
            ViewEventType.Table.TableRowOrColumnResize(
                resizeDelta,
                index,
                type,
                maxRowHeight,
                currentSlideState.currentSlideID!!
            )
        )
    }

    override fun onInsertFlowChartConnector(
        left: Float,
        top: Float,
        width: Float,
        height: Float,
        startConnectedConnectorInfo: ConnectedConnectorInfo
    ) {
        // The new connector is added to bboxContainer here. The resize and end callbacks look it
        // up there later.
        val connectorView = CreateBBox.createFlowChartConnectorView(left, top, width, height, startConnectedConnectorInfo, getConnectorView)
        bboxContainer.addView(connectorView)

        editorEventListener.onEventTriggered(ViewEventType.BBox.ConnectorPointDown(currentSlideState.currentSlideID!!))

    }

    /**
     * Finds the first ConnectorView in bboxContainer, which must already be there. The !! throws
     * if none is present, so this depends on onInsertFlowChartConnector having added one before.
     */
    override fun onResizeFlowChartConnector(left: Float, top: Float, endConnectedConnectorInfo: ConnectedConnectorInfo) {
        val index = (0 until bboxContainer.childCount).firstOrNull { bboxContainer.getChildAt(it) is ConnectorView }!!
        val connectorView = bboxContainer.getChildAt(index) as ConnectorView

        val data: ConnectorEditingData =
            CreateBBox.generateTransform(connectorView, null).let {
                ConnectorEditingData(
                    it.pos.left,
                    it.pos.top,
                    it.dim.width,
                    it.dim.height,
                    it.fliph,
                    it.flipv,
                    it.rotAngle,
                    connectorView.isAspectRatioMaintained,
                    connectorView.presetType,
                    ArrayList(connectorView.getModifiersList())
                )
            }
        // Only the end point moves while dragging. The start keeps the connection recorded on the
        // view and is passed to the rerouting step unchanged.
        data.resizeEndPoint(left, top)

        val str = connectorView.startConnection
        val startCInfo = ConnectedConnectorInfo(str.id, str.index)

        val result = ConnectorReRouting.getReRoutedConnector(data, connectorPointsMap, startCInfo, endConnectedConnectorInfo)

        val transform: TransformProtos.Transform = TransformProtos.Transform.newBuilder().apply {
            posBuilder.left = result.left
            posBuilder.top = result.top
            dimBuilder.width = result.width
            dimBuilder.height = result.height
            this.fliph = result.flipH
            this.flipv = result.flipV
            // rotate keeps only the integer part of the angle, and rotAngle keeps the full float.
            // For example, 45.7 gives rotate = 45 and rotAngle = 45.7.
            this.rotate = result.rotation.toInt()
            this.rotAngle = result.rotation
        }.build()

        // The rerouted transform goes back through CreateBBox before the view is updated, so the
        // view gets values in the same form that generateTransform read from it.
        val css = CreateBBox.reGenerateTransform(transform, null)

        // Updates the view only while the drag is in progress. Nothing goes to editorEventListener
        // until onFlowChartConnectorEventEnded.
        connectorView.fakeUpdateConnectorData(
            css.pos.left, css.pos.top,
            css.dim.width, css.dim.height,
            css.fliph, css.flipv, css.rotAngle,
            result.presetType, result.modifiersList,
            endConnectedConnectorInfo.shapeId, endConnectedConnectorInfo.connectorIndex
        )

    }

    /**
     * Reroutes once more using the start and end connections stored on the view, then reports a
     * single ConnectorPointUp event for the whole drag.
     */
    override fun onFlowChartConnectorEventEnded(left: Float, top: Float, right: Float, bottom: Float) {
        val index = (0 until bboxContainer.childCount).firstOrNull { bboxContainer.getChildAt(it) is ConnectorView }!!
        val connectorView = bboxContainer.getChildAt(index) as ConnectorView

        val data: ConnectorEditingData =
            CreateBBox.generateTransform(connectorView, null).let {
                ConnectorEditingData(
                    it.pos.left,
                    it.pos.top,
                    it.dim.width,
                    it.dim.height,
                    it.fliph,
                    it.flipv,
                    it.rotAngle,
                    connectorView.isAspectRatioMaintained,
                    connectorView.presetType,
                    ArrayList(connectorView.getModifiersList())
                )
            }

        val str = connectorView.startConnection
        val startCInfo = ConnectedConnectorInfo(str.id, str.index)
        val endCInfo = ConnectedConnectorInfo(connectorView.endConnection.id, connectorView.endConnection.index)
        val result = ConnectorReRouting.getReRoutedConnector(data, connectorPointsMap, startCInfo, endCInfo)

        val transform: TransformProtos.Transform = TransformProtos.Transform.newBuilder().apply {
            posBuilder.left = result.left
            posBuilder.top = result.top
            dimBuilder.width = result.width
            dimBuilder.height = result.height
            this.fliph = result.flipH
            this.flipv = result.flipV
            this.rotate = result.rotation.toInt()
            this.rotAngle = result.rotation
        }.build()

        // An empty end shape id means the connector was released without attaching to a shape. In
        // that case the release point, the right and bottom values, and the end attachment angle
        // go into NewShapeFromUI.
        if(endCInfo.shapeId.isEmpty()){
            editorEventListener.onEventTriggered(
                ViewEventType.BBox.ConnectorPointUp.NewShapeFromUI(currentSlideState.currentSlideID!!, left, top, transform,
                result.presetType, result.modifiersList, startCInfo,
                right, bottom, result.angleOfAttachment.second.toFloat())
            )
        } else {
            editorEventListener.onEventTriggered(
                ViewEventType.BBox.ConnectorPointUp.ExistingShape(currentSlideState.currentSlideID!!, transform, result.presetType, result.modifiersList, startCInfo, endCInfo)
            )

            // Connector points are hidden only when the connector lands on an existing shape. On
            // the new-shape path they stay visible.
            bboxContainer.hideShapeConnectorPoints()
        }
    }

    override fun onModifiersChange(shapeID: String, modifierList: ArrayList<Float>) {
        editorEventListener.onConnectorModifierUpdated(shapeID, modifierList)
    }

    override fun onTableMove(viewEventType: ViewEventType) {
        editorEventListener.onEventTriggered(viewEventType)
    }

    fun onItemSelected(item: MenuItem): Boolean = editorEventListener.onItemSelected(item)
}
