package com.zoho.shapes.editor

import android.content.Context
import android.graphics.PointF
import android.widget.FrameLayout
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorReRouting
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.util.ViewsUtil
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView

class EditableArea(context: Context) :
    FrameLayout(context),
    ShapeEventListener,
    ZoomViewListener,
    SlideRenderer,
    ShapeView.AutoFitListener {

    private lateinit var connectorPointsMap: ConnectorPointsMap

    private var iAppsEventListener: IAppsEventListener? = null

    private var wasPopUpVisible = false

    private var editorEventListener: EditorEventListener

    private var currentSlideState: SlideState

    /***
     * BBOx view listener implementation
     */
    override fun onBBoxResize(
        shapeID: String,
        bBox_touch_mode: BBoxView.BBoxTouchMode,
        angle: Float,
        deltaX: Float,
        deltaY: Float
    ) {

        // Any visible pop-up is hidden before the resize is applied, so it is not left pointing at
        // the old bounds while the shape is dragged.
        hidePopUp()
        when {
            currentSlideState.selectedInnerShapeID == null -> {
                currentSlideState.selectedShapesList.forEach {
                    val selectedShapeInfo = getShapeInformation(it, true)
                    val selectedShapeView = selectedShapeInfo.shapeView!!
                    val parentOfShapeView = selectedShapeInfo.parentShapeView
                    when (val bboxView = bboxContainer.getBboxByID(it)) {
                        is BBoxFakePictureView -> {
                            // Only the bbox whose ID matches the dragged handle updates its own
                            // transform; any other match means the crop frame is being dragged and
                            // its result is pushed into this picture instead.
                            if (selectedShapeView.shapeId == shapeID) {
                                bboxView.onBBoxResize(deltaX, deltaY, angle)
                                bboxView.updateLayoutParams()
                                val fakeViewUpdateTransform = bboxView.transform
                                editorEventListener.cropFakeUpdatePictureTransform(
                                    shapeID,
                                    fakeViewUpdateTransform.pos.left,
                                    fakeViewUpdateTransform.pos.top,
                                    fakeViewUpdateTransform.dim.width,
                                    fakeViewUpdateTransform.dim.height,
                                    fakeViewUpdateTransform.fliph,
                                    fakeViewUpdateTransform.flipv
                                )
                            } else {
                                // Resizing the crop frame updates the crop dimensions of the picture
                                val cropBBoxView = bboxContainer.getBboxByID("BBOX_CROP_PICTURE_VIEW") as BBoxCropPictureView
                                cropBBoxView.onBBoxResize(deltaX, deltaY, angle)
                                cropBBoxView.updateLayoutParams()
                                val cropView2Update = cropBBoxView.transform
                                bboxView.setCropPictureDimensions(
                                    cropView2Update.pos.left,
                                    cropView2Update.pos.top,
                                    cropView2Update.dim.width,
                                    cropView2Update.dim.height,
                                    cropView2Update.fliph,
                                    cropView2Update.flipv
                                )
                                bboxView.reDrawBBoxView()
                            }
                            // Returns from the whole method, not just this branch, so the
                            // remaining selected shapes are skipped and
                            // fakeUpdateConnectedConnectors never runs for a picture crop or
                            // fake-picture drag.
                            return
                        }
                        is BBoxNewConnectorView -> {
                            bboxView.onBBoxResize(deltaX, deltaY, angle)
                            bboxView.updateLayoutParams()
                            val bboxTransform = bboxView.transform
                            // When the dragged bbox is this connector, its path is rerouted
                            // against the current connector points so the ends stay on the shapes
                            // they connect; other selected connectors only follow their own bbox
                            // transform.
                            if (selectedShapeView.shapeId == shapeID) {
                                val reRoutedConnectorData = ConnectorReRouting.getReRoutedConnector(
                                    ConnectorEditingData(
                                        bboxTransform.pos.left,
                                        bboxTransform.pos.top, bboxTransform.dim.width,
                                        bboxTransform.dim.height, bboxTransform.fliph,
                                        bboxTransform.flipv, bboxTransform.rotAngle,
                                        bboxView.maintainAspectRatio, bboxView.shapeGeometryType,
                                        bboxView.modifiersList
                                    ),
                                    connectorPointsMap,
                                    bboxView.startConnectedConnectorInfo,
                                    bboxView.endConnectedConnectorInfo
                                )
                                // The rerouted values are rebuilt into a Transform and passed
                                // through reGenerateTransform with the parent view, so the
                                // connector is drawn in the parent's frame. Rotate takes the angle
                                // truncated to an integer, for example 45.7 becomes 45, while
                                // RotAngle keeps the full value.
                                val transformUsedToDrawTheConnector =
                                    CreateBBox.reGenerateTransform(TransformProtos.Transform.newBuilder().apply {
                                        posBuilder.setLeft(reRoutedConnectorData.left)
                                        posBuilder.setTop(reRoutedConnectorData.top)
                                        dimBuilder.setWidth(reRoutedConnectorData.width)
                                        dimBuilder.setHeight(reRoutedConnectorData.height)
                                        setFliph(reRoutedConnectorData.flipH)
                                        setFlipv(reRoutedConnectorData.flipV)
                                        setRotate(reRoutedConnectorData.rotation.toInt())
                                        setRotAngle(reRoutedConnectorData.rotation)
                                    }.build(), parentOfShapeView)
                                editorEventListener.fakeUpdateConnector(
                                    bboxView.shapeID,
                                    transformUsedToDrawTheConnector.pos.left,
                                    transformUsedToDrawTheConnector.pos.top,
                                    transformUsedToDrawTheConnector.dim.width,
                                    transformUsedToDrawTheConnector.dim.height,
                                    transformUsedToDrawTheConnector.fliph,
                                    transformUsedToDrawTheConnector.flipv,
                                    transformUsedToDrawTheConnector.rotAngle,
                                    reRoutedConnectorData.presetType,
                                    reRoutedConnectorData.modifiersList
                                )
                                iAppsEventListener?.performEvent(
                                    OnEventType.OnFakeUpdate.UpdateConnectorData(
                                        bboxView.shapeID,
                                        transformUsedToDrawTheConnector,
                                        reRoutedConnectorData.presetType,
                                        reRoutedConnectorData.modifiersList
                                    )
                                )
                            } else {
                                val transformUsedToDrawTheConnector =
                                    CreateBBox.reGenerateTransform(bboxTransform, parentOfShapeView)
                                editorEventListener.fakeUpdateConnector(
                                    bboxView.shapeID,
                                    transformUsedToDrawTheConnector.pos.left,
                                    transformUsedToDrawTheConnector.pos.top,
                                    transformUsedToDrawTheConnector.dim.width,
                                    transformUsedToDrawTheConnector.dim.height,
                                    transformUsedToDrawTheConnector.fliph,
                                    transformUsedToDrawTheConnector.flipv,
                                    transformUsedToDrawTheConnector.rotAngle,
                                    bboxView.currentPresetType,
                                    bboxView.modifiersList
                                )
                                // This event sends shapeGeometryType, while the editor listener
                                // above received currentPresetType, so the two receivers can get
                                // different geometry values for the same connector.
                                iAppsEventListener?.performEvent(
                                    OnEventType.OnFakeUpdate.UpdateConnectorData(
                                        bboxView.shapeID,
                                        transformUsedToDrawTheConnector,
                                        bboxView.shapeGeometryType,
                                        bboxView.modifiersList
                                    )
                                )
                            }
                            // The connector's own entry in the points map is refreshed with the
                            // bbox transform after it is drawn, so later reroutes in the same
                            // gesture start from the new bounds.
                            connectorPointsMap.resize(mapOf(Pair(bboxView.shapeID, bboxTransform)))
                        }
                        is BBoxShapeView -> {
                            bboxView.onBBoxResize(deltaX, deltaY, angle)
                            bboxView.updateLayoutParams()
                            // A group bbox carries inner shape IDs, and every inner shape's
                            // connector points move with it, so the group supplies a fresh map for
                            // all of them; a single shape only needs its own entry resized.
                            if (bboxView.innerShapeIdSet.isNotEmpty()) {
                                // Assumes a bbox with inner shapes always maps to a
                                // GroupShapeView; a different view type throws a
                                // ClassCastException here.
                                val groupViewTransform = (getShapeByID(bboxView.shapeID, true) as GroupShapeView)
                                connectorPointsMap.putAll(
                                        groupViewTransform.getAllShapeObjectsConnectorPointsMap(
                                        bboxView.transform
                                    )
                                )
                            } else {
                                connectorPointsMap.resize(
                                    mapOf(
                                        Pair(
                                            bboxView.shapeID,
                                            bboxView.transform
                                        )
                                    )
                                )
                            }
                            iAppsEventListener?.performEvent(
                                OnEventType.OnFakeUpdate.UpdateShapeTransform(
                                    bboxView.shapeID,
                                    bboxView.transform
                                )
                            )
                        }
                        is BBoxConnectorView -> {
                            // Old-style connector bboxes take the touch mode and raw deltas rather
                            // than an angle and are not reported to the points map or the iApps
                            // listener.
                            bboxView.updateTransform(
                                bBox_touch_mode,
                                deltaX, deltaY
                            )
                        }
                        else -> {
                        }
                    }
                }
                // Runs once after every selected shape is resized, so connectors attached to any
                // of them are rerouted against the finished points map.
                fakeUpdateConnectedConnectors()
            }
            // An inner shape of a group is resized only when its ID matches the touched one; smart
            // elements and smart diagrams lay out their children themselves, so their inner bboxes
            // are not resized directly.
            shapeID == currentSlideState.selectedInnerShapeID -> {
                // The group is taken as the first selected shape; an empty selection list throws
                // here.
                val groupViewTransform = (getShapeByID(currentSlideState.selectedShapesList.first(), true) as GroupShapeView)
                if (!groupViewTransform.isSmartElement && !groupViewTransform.isSmartDiagram) {
                    val bBoxView = bboxContainer.getBboxByID(shapeID)!!
                    (bBoxView as BBoxShapeView).onBBoxResize(
                        deltaX, deltaY,
                        angle
                    )
                    bBoxView.updateLayoutParams()
                }
            }
        }
    }

    override fun onBBoxSingleTapConfirmed(
        shapeID: String,
        isDialing: Boolean
    ) {
        // wasPopUpVisible tells the receiver whether a pop-up was showing before this tap, so a
        // tap that only dismissed it can be treated differently. currentSlideID must be set, or
        // this throws.
        editorEventListener.onEventTriggered(
            ViewEventType.BBox.SingleTapConfirmed(
                shapeID,
                currentSlideState.currentSlideID!!,
                isDialing,
                wasPopUpVisible
            )
        )
    }


    /**
     * The transform passed in is ignored; ending a bbox event is handled like ending a shape
     * event, with the true flag.
     */
    override fun onBboxEventEnded(shapeID: String, transform: TransformProtos.Transform) = onShapeEventEnded(shapeID, true)

    override fun onBboxRotate(
        shapeId: String,
        angle: Float,
        rotationAnglePoint: PointF
    ) {
        // The pop-up is hidden before rotating so it is not shown at a stale position during the
        // gesture.
        hidePopUp()
        when {
            currentSlideState.selectedInnerShapeID == null -> {
                currentSlideState.selectedShapesList.forEach {
                    when(val bBoxView = bboxContainer.getBboxByID(it)) {
                        is BBoxConnectorView -> {
                            bBoxView.setRotate(angle)
                        }
                        is BBoxFakePictureView -> { return }
                        is BBoxNewConnectorView -> {
                            // This transform is read before the rotation changes, so
                            // fakeUpdateConnector receives the angle from before this step.
                            val updateTransform = bBoxView.transform
                            // Keep the rotation within 0..360 degrees
                            bBoxView.rotation = if (bBoxView.rotation + angle > 360) {
                                bBoxView.rotation + angle - 360
                            } else if (bBoxView.rotation + angle < 0) {
                                bBoxView.rotation + 360 + angle
                            } else {
                                bBoxView.rotation + angle
                            }
                            editorEventListener.fakeUpdateConnector(
                                bBoxView.shapeID,
                                updateTransform.pos.left,
                                updateTransform.pos.top,
                                updateTransform.dim.width,
                                updateTransform.dim.height,
                                updateTransform.fliph,
                                updateTransform.flipv,
                                updateTransform.rotAngle,
                                bBoxView.currentPresetType,
                                bBoxView.modifiersList
                            )
                            // Only the new angle is stored for this connector, keyed by its ID, so
                            // connected endpoints follow the rotation.
                            connectorPointsMap.rotate(mapOf(Pair(bBoxView.shapeID, bBoxView.rotation)))
                        }
                        is BBoxShapeView -> {
                            // Shapes that do not allow rotation keep their angle, but the rotation
                            // event below is still sent with the unchanged value.
                            if (ViewsUtil.shouldAllowRotation(getShapeByID(it, false))) {
                                bBoxView.rotation = if (bBoxView.rotation + angle > 360) {
                                    bBoxView.rotation + angle - 360
                                } else if (bBoxView.rotation + angle < 0) {
                                    bBoxView.rotation + 360 + angle
                                } else {
                                    bBoxView.rotation + angle
                                }
                                // The touch point is stored alongside the angle so the bbox can
                                // position its rotation handle.
                                bBoxView.setRotationTouchPoint(rotationAnglePoint)
                                // A rotated group moves every inner shape's connector points, so
                                // all of them are rebuilt from the group's new transform.
                                if (bBoxView.innerShapeIdSet.isNotEmpty()) {
                                    val groupViewTransform = (getShapeByID(bBoxView.shapeID, false) as GroupShapeView)
                                    connectorPointsMap.putAll(
                                            groupViewTransform.getAllShapeObjectsConnectorPointsMap(
                                            bBoxView.transform
                                        )
                                    )
                                } else {
                                    connectorPointsMap.rotate(
                                        mapOf(
                                            Pair(
                                                bBoxView.shapeID,
                                                bBoxView.rotation
                                            )
                                        )
                                    )
                                }
                            }
                            // Sent for every selected shape bbox, including those whose rotation
                            // was refused.
                            iAppsEventListener?.performEvent(
                                OnEventType.OnFakeUpdate.UpdateShapeRotation(
                                    bBoxView.shapeID,
                                    bBoxView.rotation
                                )
                            )
                        }
                        else -> {
                            // Nothing
                        }
                    }
                }
                // After all selected shapes have rotated, the connectors attached to them are
                // redrawn once.
                fakeUpdateConnectedConnectors()
            }
            // For an inner shape of a group, only the touch point is stored, and the angle is left
            // unchanged; smart elements and smart diagrams are skipped.
            shapeId == currentSlideState.selectedInnerShapeID -> {
                val groupViewTransform = (getShapeByID(currentSlideState.selectedShapesList.first(),  true) as GroupShapeView)
                if (!groupViewTransform.isSmartElement && !groupViewTransform.isSmartDiagram) {
                    (bboxContainer.getBboxByID(shapeId)!!
                            as BBoxShapeView).setRotationTouchPoint(rotationAnglePoint)
                }
            }
        }
    }


    override fun onCellList(shapeID: String, cellList: MutableList<String>) {
        // The cell list is forwarded unchanged with the current slide ID, which must not be null
        // when a table reports a selection.
        editorEventListener.onEventTriggered(
            ViewEventType.Table.AddCellCellSelectedList(
                shapeID,
                cellList,
                currentSlideState.currentSlideID!!
            )
        )
    }

}
