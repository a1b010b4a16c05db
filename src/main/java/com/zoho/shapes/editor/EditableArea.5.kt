package com.zoho.shapes.editor

import android.graphics.PointF
import android.view.ActionMode
import android.widget.FrameLayout
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.ShapeView

class EditableArea : FrameLayout, ShapeEventListener, ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {

    private val bboxContainer = BboxContainer(this)
    val editorContainer = EditorContainer(this)
    private val gridLines = GridLines(this)
    private lateinit var currentSlideState: SlideState

    private lateinit var connectorPointsMap: ConnectorPointsMap

    private lateinit var popupActionMode: ActionMode

    private lateinit var iTalkToZoomView: ITalkToZoomView


    private fun getUpdatedConnectorData(): HashMap<String, ConnectorData> {

        val data = HashMap<String, ConnectorData>()

        for (i in 0 until editorContainer.childCount) {

            // Every child of the editor container must be a BaseShapeView, or this cast throws.
            val childView = editorContainer.getChildAt(i) as BaseShapeView
            when (childView) {
                is ConnectorView -> {

                    val id = childView.getConnector().nvOProps.nvDProps.id

                    //ignore selected shapes
                    if (currentSlideState.getSelectedShapesList().contains(id)) continue

                    val start = childView.getConnector().nvOProps.nvODProps.start

                    val end = childView.getConnector().nvOProps.nvODProps.end

                    // A connector attached at neither end has nothing to follow, so it is left
                    // out.
                    if (start.id.isEmpty() && end.id.isEmpty()) continue

                    // only connectors attached to a shape with known connection points
                    if (!connectorPointsMap.containsKey(start.id) && !connectorPointsMap.containsKey(end.id)) continue

                    val transform = TransformProtos.Transform.newBuilder()
                    transform.posBuilder.left = childView.getShapeLeft()
                    transform.posBuilder.top = childView.getShapeTop()
                    transform.dimBuilder.width = childView.getShapeWidth()
                    transform.dimBuilder.height = childView.getShapeHeight()
                    transform.fliph = childView.getFlipH()
                    transform.flipv = childView.getFlipV()
                    transform.rotAngle = childView.getShapeRotation()
                    transform.rotate = childView.getShapeRotation().toInt()

                    // The start and end connections are copied as id and index pairs, so the
                    // connector can be matched to the shape points it is attached to.
                    data[id] = ConnectorData(childView.getShapeLeft(), childView.getShapeTop(), childView.getShapeWidth(), childView.getShapeHeight(), childView.getFlipH(), childView.getFlipV(), childView.getShapeRotation(), childView.getPresetType(), childView.getModifiersList(), ConnectedConnectorInfo(childView.getStartConnection().getId(), childView.getStartConnection().getIndex()), ConnectedConnectorInfo(childView.getEndConnection().getId(), childView.getEndConnection().getIndex()))

                }
                is FrameView -> {

                    val frameId = childView.getShapeId()

                    for (view in childView.getAllInnerShapes().filterIsInstance<ConnectorView>()) {
                        val id = view.getShapeId()

                        //ignore selected inner connectors
                        if (currentSlideState.getSelectedShapesList().contains(id)) continue

                        val start = view.getConnector().nvOProps.nvODProps.start

                        val end = view.getConnector().nvOProps.nvODProps.end

                        if (start.id.isEmpty() && end.id.isEmpty()) continue

                        // Inner connectors are keyed by their own id joined to the frame id with
                        // "_", so the same inner id in two frames gives two entries. Unlike
                        // top-level connectors, inner ones skip the connection-points check.
                        data[id+"_"+frameId] = ConnectorData(
                            view.getShapeLeft(),
                            view.getShapeTop(),
                            view.getShapeWidth(),
                            view.getShapeHeight(),
                            view.getFlipH(),
                            view.getFlipV(),
                            view.getShapeRotation(),
                            view.getPresetType(),
                            view.getModifiersList(),
                            ConnectedConnectorInfo(
                                view.getStartConnection().getId(),
                                view.getStartConnection().getIndex()
                            ),
                            ConnectedConnectorInfo(
                                view.getEndConnection().getId(),
                                view.getEndConnection().getIndex()
                            )
                        )
                    }
                }
            }
        }

        return data
    }

    /**
     * Only one of the two crop positions is replaced from the transform. The geometry and the
     * other position are passed through unchanged.
     */
    private fun getUpdatedCropData(transform: TransformProtos.Transform, cropData: PictureViewType.CropData, isFakePictureViewUpdate : Boolean = false) : PictureViewType.CropData {
        val left = transform.pos.left
        val top = transform.pos.top
        val width = transform.dim.width
        val height = transform.dim.height

        // Fake picture updates replace the fake position. All other updates replace the crop
        // picture position.
        if (isFakePictureViewUpdate) {
            val fakePicturePosition = PictureViewType.CropPosition(transform.fliph, transform.flipv, left, top, width, height)
            return PictureViewType.CropData(cropData.geom, fakePicturePosition, cropData.cropPicturePosition)
        }

        val cropPicturePosition = PictureViewType.CropPosition(transform.fliph, transform.flipv, left, top, width, height)
        return PictureViewType.CropData(cropData.geom, cropData.fakePicturePosition, cropPicturePosition)
    }

    private fun hideGridLines() {
        bboxContainer.hideHGrid()
        bboxContainer.hideVGrid()
        bboxContainer.hideShapeConnectorPoints()
        // After the guides are hidden, the shape bounding boxes are told to refresh their grid
        // lines.
        modifyGridLines()
    }

    private fun modifyGridLines() {
        val node = gridLines
        for (i in 0 until bboxContainer.childCount) {
            val view = bboxContainer.getChildAt(i)

            // Crop and fake picture boxes never get grid-line updates, even though they may also
            // be shape boxes.
            if (view is BBoxCropPictureView || view is BBoxFakePictureView) continue

            when (view) {
                is BBoxShapeView -> view.updateGridLines(node)
            }
        }
    }

    private fun hidePopUp() {
        // The popup may never have been shown. Touching the lateinit field first would throw.
        if (::popupActionMode.isInitialized) {
            // The menu is cleared before the action mode is finished.
            popupActionMode.menu.clear()
            popupActionMode.finish()
        }
    }

    private fun isPointInsideFrameBoundary(
        frameTransform: TransformProtos.Transform, screenX: Float, screenY: Float
    ): Boolean {
        // The rotation is cut to whole degrees before the corners are rotated, so a frame at 30.7°
        // is tested as if at 30°.
        val rot = frameTransform.rotAngle.toInt()

        // The center of rotation is the middle of the unrotated box. For left 10, width 100,
        // center.x is 60.
        val center = PointF(
            frameTransform.pos.left + frameTransform.dim.width / 2,
            frameTransform.pos.top + frameTransform.dim.height / 2
        )
        val click = PointF(screenX, screenY)

        val topLeft = MathUtil.getRotatedValue(
            rot,
            frameTransform.pos.left,
            frameTransform.pos.top,
            center.x,
            center.y
        )
        val topRight = MathUtil.getRotatedValue(
            rot,
            frameTransform.pos.left + frameTransform.dim.width, frameTransform.pos.top,
            center.x,
            center.y
        )
        val bottomRight = MathUtil.getRotatedValue(
            rot,
            frameTransform.pos.left + frameTransform.dim.width,
            frameTransform.pos.top + frameTransform.dim.height,
            center.x,
            center.y
        )
        val bottomLeft = MathUtil.getRotatedValue(
            rot,
            frameTransform.pos.left,
            frameTransform.pos.top + frameTransform.dim.height,
            center.x,
            center.y
        )

        // the point is inside when it lies on the same side of every edge as the center
        val t1 = MathUtil.getLineFunction(center, topLeft, topRight)
        val t2 = MathUtil.getLineFunction(click, topLeft, topRight)
        // A product of zero means the click lies on an edge line, so points on the boundary count
        // as inside.
        if (t1 * t2 >= 0f) {
            val t1 = MathUtil.getLineFunction(center, topRight, bottomRight)
            val t2 = MathUtil.getLineFunction(click, topRight, bottomRight)
            if (t1 * t2 >= 0f) {
                val t1 = MathUtil.getLineFunction(center, bottomRight, bottomLeft)
                val t2 = MathUtil.getLineFunction(click, bottomRight, bottomLeft)
                if (t1 * t2 >= 0f) {
                    val t1 = MathUtil.getLineFunction(center, bottomLeft, topLeft)
                    val t2 = MathUtil.getLineFunction(click, bottomLeft, topLeft)
                    if (t1 * t2 >= 0f) {
                        return true
                    }
                }
            }
        }

        return false
    }

    private fun onConnectorModified(shapeId: String, transform: TransformProtos.Transform, list: ArrayList<Float>) {
        // The lookup includes inner shapes. The call returns quietly when the id is not a
        // connector.
        val connectorView = getShapeByID(shapeId, true) as? ConnectorView ?: return

        val connectorBuilder = connectorView.getConnector().toBuilder()
        connectorBuilder.propsBuilder.setTransform(transform)

        for (i in 0 until list.size) {
            // When the preset has no modifiers, one placeholder is appended so that index 0 can be
            // set. Later indices must already exist in the preset.
            if (connectorBuilder.propsBuilder.geomBuilder.presetBuilder.modifiersCount == 0) {
                connectorBuilder.propsBuilder.geomBuilder.presetBuilder.addModifiers(0f)
            }
            connectorBuilder.propsBuilder.geomBuilder.presetBuilder.setModifiers(i, list[i])
        }
        // The rebuilt connector is only applied through a fake position update, so the stored
        // connector is left as is.
        connectorView.fakeUpdatePosition(connectorBuilder.build())
    }

    /**
     * The points array must hold at least x and y, in that order.
     */
    private fun onShapeDoubleTap(points: Array<Float>) {
        iTalkToZoomView.onShapeDoubleTap(points[0], points[1])
    }



}
