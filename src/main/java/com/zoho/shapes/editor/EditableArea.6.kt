package com.zoho.shapes.editor

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorReRouting
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView
import com.zoho.shapes.view.delegate.CompositeTouchDelegate

import kotlin.Pair

class EditableArea(context: Context) : FrameLayout(context), ShapeEventListener, ZoomViewListener,
    SlideRenderer, ShapeView.AutoFitListener {

    private lateinit var editorEventListener: EditorEventListener
    private var iAppsEventListener: IAppsEventListener? = null




    private lateinit var currentSlideState: SlideState
    private lateinit var connectorPointsMap: ConnectorPointsMap




    /**
     * Called when a drag, resize or rotate gesture finishes. Three cases are handled in order: the
     * crop-picture box, an inner shape selected inside its parent while the parent is not itself
     * selected, and otherwise every selected shape.
     */
    private fun onShapeEventEnded(shapeId: String, includeInner: Boolean) {
        if (shapeId == "BBOX_CROP_PICTURE_VIEW") {
            val bbox = (getBboxContainer().getBboxByID(shapeId) as BBoxCropPictureView)
            val transform = bbox.transform

            // The pictureViewType cast assumes crop mode is active whenever this box exists, and
            // throws otherwise.
            val cropData = getUpdatedCropData(transform, (currentSlideState.pictureViewType as PictureViewType.CropMode).cropData)
            editorEventListener.onUpdateCropData(cropData)

            hideGridLines()
        } else if (!currentSlideState.selectedShapesList.contains(shapeId) && shapeId == currentSlideState.selectedInnerShapeID) {
            // The inner shape's transform is rebuilt relative to the first selected shape's
            // parent. This relies on selectedShapesList being non-empty.
            val parentShapeView = getShapeInformation(currentSlideState.selectedShapesList.first(), true).parentShapeView
            val bBoxInnerShapeView = getBboxContainer().getBboxByID(shapeId)!! as BBoxShapeView
            bBoxInnerShapeView.isRotating(false)
            bBoxInnerShapeView.isResizing = false

            val transform = CreateBBox.reGenerateTransform(bBoxInnerShapeView.getTransform(), parentShapeView)
            val connectorData = getUpdatedConnectorData()
            editorEventListener.onInnerShapeModified(transform, connectorData)

            hideGridLines()
        } else {

            val bBoxTransformPairs = hashMapOf<String, TransformProtos.Transform>()
            var bBoxTransformOtherSlide = hashMapOf<String, TransformProtos.Transform>()
            var bBoxSize = hashMapOf<String, Pair<Int, Int>>()
            currentSlideState.selectedShapesList.forEach { shapeID ->
                var height = 0
                var width = 0
                val shapeInformation = getShapeInformation(shapeID, true)
                val parentShapeViewAll = shapeInformation.parentShapeView
                val bBoxView = getBboxContainer().getBboxByID(shapeID)

                if (bBoxView is BBoxFakePictureView) {
                    val transform = bBoxView.getTransform()
                    val cropData = getUpdatedCropData(transform, (currentSlideState.pictureViewType as PictureViewType.CropMode).cropData, true)
                    editorEventListener.onUpdateCropData(cropData)
                    hideGridLines()
                    // This returns from onShapeEventEnded itself, not just from the forEach
                    // lambda. A fake picture box therefore ends the whole event after its crop
                    // update, and onShapeModified, the iApps event and the frame background reset
                    // are all skipped.
                    return
                }

                // Connector rerouting applies only when exactly one connector is selected and
                // inner updates are requested. Otherwise a BBoxNewConnectorView falls through
                // without producing a transform.
                if (currentSlideState.selectedShapesList.size == 1 && bBoxView is BBoxNewConnectorView && includeInner) {
                    val transform = bBoxView.getTransform()
                    val connectorEditingData = ConnectorEditingData(
                        transform.pos.left,
                        transform.pos.top,
                        transform.dim.width,
                        transform.dim.height,
                        transform.fliph,
                        transform.flipv,
                        transform.rotAngle,
                        bBoxView.maintainAspectRatio,
                        bBoxView.shapeGeometryType,
                        bBoxView.modifiersList
                    )
                    val connectorData = ConnectorReRouting.getReRoutedConnector(
                        connectorEditingData, connectorPointsMap, bBoxView.startConnectedConnectorInfo, bBoxView.endConnectedConnectorInfo
                    )

                    val connectorTransform = TransformProtos.Transform.newBuilder().apply {
                        posBuilder.setLeft(connectorData.left)
                        posBuilder.setTop(connectorData.top)
                        dimBuilder.setWidth(connectorData.width)
                        dimBuilder.setHeight(connectorData.height)
                        fliph = connectorData.flipH
                        flipv = connectorData.flipV
                        // The integer rotate field truncates the angle, so 45.7 becomes 45.
                        // rotAngle keeps the full float.
                        rotate = connectorData.rotation.toInt()
                        rotAngle = connectorData.rotation
                    }
                    // Inside a parent, the connector id is suffixed with the parent id as
                    // "connector_parent".
                    val shapeID =
                        parentShapeViewAll?.let { "${bBoxView.shapeID}_${it.shapeId}" } ?: bBoxView.shapeID
                    editorEventListener.onConnectorModified(
                        shapeID,
                        connectorTransform.build(),
                        connectorData.presetType,
                        connectorData.modifiersList,
                        bBoxView.startConnectedConnectorInfo,
                        bBoxView.endConnectedConnectorInfo
                    )
                    iAppsEventListener?.let {
                        val bboxShapeId = bBoxView.getShapeID()
                        it.performEvent(
                            OnEventType.OnEventEnded.UpdateConnector(
                                bboxShapeId,
                                ConnectorData(
                                    connectorData.left,
                                    connectorData.top,
                                    connectorData.width,
                                    connectorData.height,
                                    connectorData.flipH,
                                    connectorData.flipV,
                                    connectorData.rotation,
                                    connectorData.presetType,
                                    connectorData.modifiersList,
                                    bBoxView.startConnectedConnectorInfo,
                                    bBoxView.endConnectedConnectorInfo
                                )
                            )
                        )
                    }
                } else if (bBoxView is BBoxShapeView) {
                    bBoxView.isResizing = false
                    bBoxView.isRotating(false)
                    bBoxView.reDrawBBoxView()
                    if (parentShapeViewAll == null) {
                        when (val shapeView = shapeInformation.shapeView!!) {
                            is FrameView -> {
                                // A frame reports its own transform under the key "id_id". Any
                                // inner shapes it generates keep their own keys.
                                bBoxTransformPairs["${shapeID}_${shapeID}"] = bBoxView.transform
                                if (includeInner) {
                                    val generateTransformForInnerShapes =
                                        shapeView.generateTransformForInnerShapes(bBoxView.transform)
                                    bBoxTransformPairs.putAll(generateTransformForInnerShapes)
                                }
                            }
                            else -> {
                                // The box centre is used for frame lookup. For example, left 100
                                // and width 40 give x = 120.
                                val frameId = findPossibleFrameId(
                                    bBoxView.getTransform().pos.left + bBoxView.getTransform().dim.width / 2,
                                    bBoxView.getTransform().pos.top + bBoxView.getTransform().dim.height / 2
                                )
                                if (frameId != currentSlideState.currentSlideID!!) {
                                    // Shape moved onto another frame: keyed as shape_sourceFrame_targetFrame, size entry skipped
                                    bBoxTransformOtherSlide[shapeID + "_" + currentSlideState.currentSlideID!! + "_" + frameId] =
                                        bBoxView.transform
                                    return@forEach
                                } else {
                                    bBoxTransformPairs[shapeID] = bBoxView.transform
                                }
                            }
                        }
                    } else {
                        var frameIdV1: String
                        when (parentShapeViewAll) {
                            is FrameView -> frameIdV1 = parentShapeViewAll.getShapeId()
                            else -> frameIdV1 = ""
                        }

                        val frameId = findPossibleFrameId(
                            bBoxView.getTransform().pos.left + bBoxView.getTransform().dim.width / 2,
                            bBoxView.getTransform().pos.top + bBoxView.getTransform().dim.height / 2
                        )

                        // The box centre decides which frame now holds the shape. If it differs
                        // from the parent frame, the transform goes to the other-frame map and no
                        // size entry is recorded.
                        if (frameId != frameIdV1) {
                            bBoxTransformOtherSlide[shapeID + "_" + frameIdV1 + "_" + frameId] = bBoxView.transform
                            return@forEach
                        } else {
                            // A parent that is not a FrameView gives an empty frame id, so the
                            // plain shape id is used. Otherwise the key is "shape_frame".
                            val id = if (frameIdV1.isEmpty()) shapeID else "${shapeID}_${frameIdV1}"
                            val transform = CreateBBox.reGenerateTransform(bBoxView.getTransform(), parentShapeViewAll)
                            bBoxTransformPairs[id] = transform
                        }
                    }
                } else if (bBoxView is BBoxConnectorView) {
                    val transform = bBoxView.getTransform()
                    bBoxTransformPairs[shapeID] = transform!!.toBuilder().build()
                }
                // Only tables report a real size, as (height, width). Every other shape records
                // (0, 0).
                if (getShapeByID(shapeID, true) is TableView) {
                    height = getShapeByID(shapeID, true)!!.getShapeHeight().toInt()
                    width = getShapeByID(shapeID, true)!!.getShapeWidth().toInt()
                    bBoxSize[shapeID] = Pair(height, width)
                } else {
                    bBoxSize[shapeID] = Pair(height, width)
                }
            }
            val connectorInfoMap = getUpdatedConnectorData()
            // Shapes whose transform is already reported are removed from the connector map, so
            // each id appears in only one of the two maps.
            bBoxTransformPairs.keys.forEach { connectorInfoMap.remove(it) }
            editorEventListener.onShapeModified(bBoxTransformPairs, connectorInfoMap, bBoxSize, bBoxTransformOtherSlide)

            iAppsEventListener?.let {
                // A fresh map is built here rather than reusing connectorInfoMap, so the map
                // handed to onShapeModified is not shared with the iApps event.
                val connectorInfoMap1 = getUpdatedConnectorData()
                val keys = bBoxTransformPairs.keys
                keys.forEach { key -> connectorInfoMap1.remove(key) }
                it.performEvent(OnEventType.OnEventEnded.UpdateShapeTransform(bBoxTransformPairs, connectorInfoMap1))
            }

            // Frames highlighted during the drag are reset to transparent once it ends.
            for (eachFrame in getAllFrames()) {
                eachFrame.setBackgroundColor(Color.TRANSPARENT)
            }
            hideGridLines()
        }
    }

    private fun onShapeMove(shapeId: String, x: Float, y: Float, isSnapEnabled: Boolean = currentSlideState.isSnapEnabled) {
        // Move events for shapes that are not selected are ignored.
        if (currentSlideState.selectedShapesList.contains(shapeId)) {
            updateBBoxPosition(x, y, shapeId, isSnapEnabled)
        }
    }

    private fun onShapeRotate(shapeID: String, rotationAngle: Float, rotationPointMidPoint: PointF) {
        val bbox = getBboxContainer().getBboxByID(shapeID)
        var snapRotate = rotationAngle
        // Snapping is only applied to shape boxes. Other box types rotate by the raw angle.
        if (bbox is BBoxShapeView) {
            if (currentSlideState.isSnapEnabled) {
                snapRotate = bbox.snapRotate(rotationAngle)
            }
        }

        onBboxRotate(shapeID, snapRotate, rotationPointMidPoint)
    }

    private fun removeAllBBox() {
        hideGridLines()
        getBboxContainer().removeAllViews()
    }

    private fun removeFocus() {
        getEditorContainer().removeFocus()
    }

    private fun restorePopUp(x: Float, y: Float, type: PopUpMenuStyle, value: Int, cropRatioMap: Map<String, Int>) {
        // Posting defers the call until after layout, when width and height are known. x and y are
        // fractions of the area, so 0.5 on an 800 px width gives 400.
        post {
            val xPoint = (x) * width
            val yPoint = (y) * height
            showPopUp(xPoint, yPoint, type, value, cropRatioMap)
        }
    }

    private fun installTouchDelegate(it: EditableArea) {
        val editorContainer = it.getEditorContainer()
        val bboxContainer = it.getBboxContainer()
        val anchorContainer = it.getAnchorContainer()
        val commentsContainer = it.getCommentsContainer()
        val reactionContainer = it.getReactionContainer()

        val parentRect = Rect()
        it.getHitRect(parentRect)

        // All five containers share the area's hit rect and are passed to the delegate in this
        // order, with reactions first and the editor last.
        val compositeTouchDelegate = CompositeTouchDelegate(
            parentRect,
            arrayListOf<FrameLayout>(reactionContainer, commentsContainer, bboxContainer, anchorContainer, editorContainer) as List<View>
        )

        // The delegate is installed on the editor container's parent. Nothing is installed if that
        // parent is not a View.
        val view = editorContainer.parent
        if (view is View) {
            view.touchDelegate = compositeTouchDelegate
        }
    }

    private fun setFocusAndZoomToCursorLocation(it: BaseShapeView, x: Float, y: Float) {
        (it as? ShapeView)?.let { shapeView ->
            shapeView.textContainer.editText.setFocusAt(x, y)
            // Selection listeners are notified immediately after focusing, before any zoom.
            onSelectionChanged(shapeView.textContainer.editText.selectionStart, shapeView.textContainer.editText.selectionEnd)
            val cursorPosition = shapeView.textContainer.getCursorPosition()
            val screenLayout = resources.configuration.screenLayout
            val screenSize = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            // Zooming to the cursor happens only on screens smaller than large and without a
            // hardware QWERTY keyboard, where a soft keyboard is expected to cover the text. A
            // null cursor position also skips it.
            if (cursorPosition != null && screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE && resources.configuration.keyboard != Configuration.KEYBOARD_QWERTY) {
                onShapeDoubleTap(cursorPosition)
            }
        }
    }

    private fun setIsGridVisible(isGridVisible: Boolean) {
        getBboxContainer().setIsGridVisible(isGridVisible)
    }

    private fun setIsSnapEnable(isSnapEnable: Boolean) {
        // Every child of the box container is assumed to be a BBoxView. Any other child makes the
        // cast throw.
        for (i in 0 until getBboxContainer().childCount) {
            (getBboxContainer().getChildAt(i) as BBoxView).setSnapEnable(isSnapEnable)
        }
    }

    private fun shouldRemoveCustomCropMode(selectedShapes: Set<String>): Boolean {
        if (selectedShapes.size == 1) {
            val shapeView = getShapeByID(selectedShapes.first(), false)
            // This is true for any non-picture shape and also when no view is found, since null
            // never equals PICTURE.
            return shapeView?.getShapeType() != ShapeNodeTypeProtos.ShapeNodeType.PICTURE
        } else {
            // Any selection other than exactly one shape, including an empty one, leaves custom
            // crop mode.
            return true
        }
    }
}
