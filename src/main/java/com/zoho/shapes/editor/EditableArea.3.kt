package com.zoho.shapes.editor

import android.widget.FrameLayout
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
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.ShapeView

class EditableArea : FrameLayout, ShapeEventListener, ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {
    private var currentSlideState: SlideState
    private lateinit var connectorPointsMap: ConnectorPointsMap

    private var editorEventListener: EditorEventListener
    private var iAppsEventListener: IAppsEventListener? = null

    /**
     * Re-routes the unselected connectors that are attached to shapes and reports
     * their updated transforms to the listeners.
     */
    private fun fakeUpdateConnectedConnectors() {
        // Every direct child must be a BaseShapeView; any other view type makes the cast throw.
        for (i in 0 until editorContainer.childCount) {
            val child = editorContainer.getChildAt(i) as BaseShapeView
            if (child is ConnectorView) {
                // Ignore if it is a part of the User Selection.
                val id = child.connector.nvOProps.nvDProps.id
                // Selected connectors are skipped here because they are handled by the selection
                // editing itself.
                if (currentSlideState.selectedShapesList.contains(id)) {
                    continue
                }
                val start = child.connector.nvOProps.nvODProps.start
                val end = child.connector.nvOProps.nvODProps.end
                // skip or continue if the provided connector is not connected in any shape.
                if (start.id.isEmpty() && end.id.isEmpty()) {
                    continue
                }
                // The connector's current geometry is copied into editing data, which is then
                // changed in place by the resize calls before re-routing.
                val viewRect = child.run {
                    ConnectorEditingData(
                            shapeLeft,
                            shapeTop,
                            shapeWidth,
                            shapeHeight,
                            flipH,
                            flipV,
                            shapeRotation,
                            child.connector.nvOProps.nvODProps.locks.noAspectChange,
                            child.connector.props.geom.preset.type.toString(),
                            ArrayList(child.connector.props.geom.preset.modifiersList)
                    )
                }
                val newRect = when {
                    connectorPointsMap.containsKey(start.id) && connectorPointsMap.containsKey(end.id) -> {
                        val startPoint = viewRect.startPoint
                        val endPoint = viewRect.endPoint
                        // The non-null assertions assume every id present in connectorPointsMap
                        // has a visible connection point at the stored index; a missing index
                        // throws instead of skipping this connector.
                        val startConnectionPoint = connectorPointsMap[start.id]!!.visibleShapeConnectorPoints[start.index]!!
                        val endConnectionPoint = connectorPointsMap[end.id]!!.visibleShapeConnectorPoints[end.index]!!
                        // The start point is moved by the difference between the attached shape's
                        // connection point and the current start, so after resizing it sits
                        // exactly on that point; for example a start at (10, 20) and a connection
                        // point at (15, 28) gives a shift of (5, 8).
                        viewRect.resizeStartPoint(startConnectionPoint[0] - startPoint.x, startConnectionPoint[1] - startPoint.y)
                        // Both ends are snapped before re-routing so the router sees a connector
                        // already touching both shapes.
                        viewRect.resizeEndPoint(endConnectionPoint[0] - endPoint.x, endConnectionPoint[1] - endPoint.y)
                        val map = connectorPointsMap
                        ConnectorReRouting.getReRoutedConnector(viewRect, map, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                    }
                    // Only the start shape has connection points in the map, so only the start end
                    // is snapped and the end keeps its current position.
                    connectorPointsMap.containsKey(start.id) -> {
                        val startPoint = viewRect.startPoint
                        val startConnectionPoint = connectorPointsMap[start.id]!!.visibleShapeConnectorPoints[start.index]!!
                        viewRect.resizeStartPoint(startConnectionPoint[0] - startPoint.x, startConnectionPoint[1] - startPoint.y)
                        val map = connectorPointsMap
                        ConnectorReRouting.getReRoutedConnector(viewRect, map, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                    }
                    // Only the end shape has connection points in the map, so only the end is
                    // snapped; the start keeps its current position.
                    connectorPointsMap.containsKey(end.id) -> {
                        val endPoint = viewRect.endPoint
                        val endConnectionPoint = connectorPointsMap[end.id]!!.visibleShapeConnectorPoints[end.index]!!
                        viewRect.resizeEndPoint(endConnectionPoint[0] - endPoint.x, endConnectionPoint[1] - endPoint.y)
                        val map = connectorPointsMap
                        ConnectorReRouting.getReRoutedConnector(viewRect, map, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                    }
                    else -> {
                        continue
                    }
                }
                // Reports the new connector geometry to the editor listener for every re-routed
                // top-level connector, whether or not an iApps listener is set.
                editorEventListener.fakeUpdateConnector(
                        id,
                        newRect.left,
                        newRect.top,
                        newRect.width,
                        newRect.height,
                        newRect.flipH,
                        newRect.flipV,
                        newRect.rotation,
                        newRect.presetType,
                        newRect.modifiersList
                )
                // The iApps listener is notified only for top-level connectors; connectors inside
                // a frame are reported to the editor listener alone.
                iAppsEventListener?.let {
                    val newTransform = TransformProtos.Transform.newBuilder().apply {
                        posBuilder.setLeft(newRect.left)
                        posBuilder.setTop(newRect.top)
                        dimBuilder.setWidth(newRect.width)
                        dimBuilder.setHeight(newRect.height)
                        setFliph(newRect.flipH)
                        setFlipv(newRect.flipV)
                        setRotAngle(newRect.rotation)
                        // Both the float angle and its truncated integer form are set; for example
                        // a rotation of 45.7 is stored as 45.7 and 45.
                        setRotate(newRect.rotation.toInt())
                    }.build()
                    it.performEvent(OnEventType.OnFakeUpdate.UpdateConnectorData(id, newTransform, newRect.presetType, newRect.modifiersList))
                }
            } else if (child is FrameView) {
                // Connectors grouped in a frame follow the same rules as top-level ones, but the
                // loop uses return@forEach to skip to the next inner shape.
                child.getAllInnerShapes().forEach {
                    if (it is ConnectorView) {
                        val id = it.connector.nvOProps.nvDProps.id
                        if (currentSlideState.selectedShapesList.contains(id)) {
                            return@forEach
                        }
                        val start = it.connector.nvOProps.nvODProps.start;
                        val end = it.connector.nvOProps.nvODProps.end;
                        // skip or continue if the provided connector is not connected in any shape.
                        if (start.id.isEmpty() && end.id.isEmpty()) {
                            return@forEach
                        }

                        // Connectors inside a frame are measured in the same space as top-level
                        // shapes, so the rectangle is built from a transform converted out of the
                        // frame rather than from the view's own left, top and size.
                        val viewTransform = CreateBBox.generateTransform(it, child)
                        val viewRect = ConnectorEditingData(left = viewTransform.pos.left, top = viewTransform.pos.top, width = viewTransform.dim.width, height = viewTransform.dim.height, flipH = viewTransform.fliph, flipV = viewTransform.flipv, rotation = viewTransform.rotAngle, isNoAspectRatio = it.connector.nvOProps.nvODProps.locks.noAspectChange, presetType = it.connector.props.geom.preset.type.toString(), presetModifiers = ArrayList(it.connector.props.geom.preset.modifiersList))

                        val newRect: ConnectorEditingData? = when {
                            connectorPointsMap.containsKey(start.id) && connectorPointsMap.containsKey(end.id) -> {
                                val startPoint = viewRect.startPoint
                                val endPoint = viewRect.endPoint
                                val startConnectionPoint = connectorPointsMap[start.id]!!.visibleShapeConnectorPoints[start.index]!!
                                val endConnectionPoint = connectorPointsMap[end.id]!!.visibleShapeConnectorPoints[end.index]!!
                                viewRect.resizeStartPoint(startConnectionPoint[0] - startPoint.x, startConnectionPoint[1] - startPoint.y)
                                viewRect.resizeEndPoint(endConnectionPoint[0] - endPoint.x, endConnectionPoint[1] - endPoint.y)
                                val map = connectorPointsMap
                                ConnectorReRouting.getReRoutedConnector(viewRect, map, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                            }

                            connectorPointsMap.containsKey(start.id) -> {
                                val startPoint = viewRect.startPoint
                                val startConnectionPoint = connectorPointsMap[start.id]!!.visibleShapeConnectorPoints[start.index]!!
                                viewRect.resizeStartPoint(startConnectionPoint[0] - startPoint.x, startConnectionPoint[1] - startPoint.y)
                                val map = connectorPointsMap
                                ConnectorReRouting.getReRoutedConnector(viewRect, map, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                            }

                            connectorPointsMap.containsKey(end.id) -> {
                                val endPoint = viewRect.endPoint
                                val endConnectionPoint = connectorPointsMap[end.id]!!.visibleShapeConnectorPoints[end.index]!!
                                viewRect.resizeEndPoint(endConnectionPoint[0] - endPoint.x, endConnectionPoint[1] - endPoint.y)
                                val map = connectorPointsMap
                                ConnectorReRouting.getReRoutedConnector(viewRect, map, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                            }

                            else -> null
                        }
                        // A null result means neither end is attached to a shape in the map, so
                        // the connector is left unchanged.
                        newRect?.let {
                            val newTransformInsideFrame = it.run {
                                TransformProtos.Transform.newBuilder().apply {
                                    posBuilder.setLeft(it.left)
                                    posBuilder.setTop(it.top)
                                    dimBuilder.setWidth(it.width)
                                    dimBuilder.setHeight(it.height)
                                    setFliph(it.flipH)
                                    setFlipv(it.flipV)
                                    setRotAngle(it.rotation)
                                    setRotate(it.rotation.toInt())
                                }.build()
                            }
                            // The re-routed rectangle is converted back into the frame's space
                            // before it is reported, mirroring the conversion made when the
                            // rectangle was built.
                            val finalizedTransform = CreateBBox.reGenerateTransform(newTransformInsideFrame, child)
                            editorEventListener.fakeUpdateConnector(
                                    id,
                                    finalizedTransform.pos.left,
                                    finalizedTransform.pos.top,
                                    finalizedTransform.dim.width,
                                    finalizedTransform.dim.height,
                                    finalizedTransform.fliph,
                                    finalizedTransform.flipv,
                                    finalizedTransform.rotAngle,
                                    it.presetType,
                                    it.modifiersList
                            )
                        }
                    }
                }
            }
        }
    }

}
