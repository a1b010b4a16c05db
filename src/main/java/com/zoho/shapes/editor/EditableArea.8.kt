package com.zoho.shapes.editor

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.view.AudioView
import com.zoho.shapes.view.ChartView
import com.zoho.shapes.view.CombinedShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

class EditableArea(context: Context) :
    FrameLayout(context),
    ShapeEventListener,
    ZoomViewListener,
    SlideRenderer,
    ShapeView.AutoFitListener {

    private lateinit var connectorPointsMap: ConnectorPointsMap
    private var iAppsEventListener: IAppsEventListener? = null
    private var editorEventListener: EditorEventListener
    private var iTalkToZoomView: ITalkToZoomView
    private val productName: BBoxView.ProductName
    private val snapVolume: Float
    private var currentSlideState: SlideState

    /**
     * Sets the given auto-fit listener on every ShapeView in the EditorContainer.
     *
     * @param listener The listener to set, or `null` to clear it.
     */
    private fun updateAutofitListener(listener: ShapeView.AutoFitListener?) {
        // Only direct children that are ShapeViews are covered; views nested deeper are not
        // reached.
        val childCount = editorContainer.childCount
        for (i in 0 until childCount) {
            val child = editorContainer.getChildAt(i)
            if (child is ShapeView) {
                child.setAutoFitListener(listener)
            }
        }
    }

    /**
     * Updates the position of bounding boxes for the currently selected shapes, including snapping to
     * guides/grids if enabled. When the selected inner shape is moved, only its bounding box is translated.
     * Otherwise the frames that the moved shapes' centres fall into are highlighted, and connectors
     * connected to any moved shapes are updated.
     *
     * @param x                The x offset to translate bounding boxes.
     * @param y                The y offset to translate bounding boxes.
     * @param shapeID          The ID of the shape initiating the translation, used for snapping.
     * @param isMoveSnappingEnabled Whether snapping to guides or grid points should be applied to selected shapes.
     */
    private fun updateBBoxPosition(x: Float, y: Float, shapeID: String, isMoveSnappingEnabled: Boolean) {
        var translateX = x
        var translateY = y
        // Snapping is worked out once from the box that started the drag, and the snapped offset
        // is then applied to every selected shape, so the selection keeps its relative layout.
        if (isMoveSnappingEnabled) {
            val shapeBBoxView = getBboxContainer().getBboxByID(shapeID)
            // Only a BBoxShapeView can snap; for any other box, or when no box matches, the raw
            // offset is used.
            if (shapeBBoxView is BBoxShapeView) {
                val snappedTranslation =
                    shapeBBoxView.snapTranslate(translateX, translateY)

                translateX = snappedTranslation.first
                translateY = snappedTranslation.second
            }
        }

        // A selected inner shape inside a group moves on its own box only; no frame highlight,
        // connector map or listener updates run on that path.
        if (currentSlideState.selectedInnerShapeID != null && shapeID == currentSlideState.selectedInnerShapeID) {
            val bBoxView = getBboxContainer().getBboxByID(shapeID)
            (bBoxView as BBoxShapeView).translate(translateX, translateY)
        } else {
            val frameHighlightIDs = mutableListOf<String>()
            val selectedShapesSet = currentSlideState.selectedShapesList
            selectedShapesSet.forEach {
                // Every selected ID must have a box in the container, so a missing one fails here
                // instead of silently skipping the shape.
                val bBoxView = getBboxContainer().getBboxByID(it) ?: throw NullPointerException("The shape is missing...  $it")
                when {
                    bBoxView is BBoxFakePictureView -> {
                        bBoxView.translate(translateX, translateY)
                        val pictureTransform = bBoxView.transform
                        editorEventListener.cropFakeUpdatePictureTransform(
                            shapeID = it,
                            x = pictureTransform.pos.left,
                            y = pictureTransform.pos.top,
                            w = pictureTransform.dim.width,
                            h = pictureTransform.dim.height,
                            fH = pictureTransform.fliph,
                            fV = pictureTransform.flipv
                        )
                        // The box is redrawn after the picture transform has been sent so it
                        // matches the crop preview.
                        bBoxView.reDrawBBoxView()
                    }
                    bBoxView is BBoxNewConnectorView -> {
                        bBoxView.translate(translateX, translateY)

                        val parentView = getShapeInformation(it, true).parentShapeView
                        val transform = bBoxView.transform
                        // The box transform is mapped back through the parent view before being
                        // reported, so listeners get coordinates relative to the parent and not to
                        // the bbox container.
                        val reFormattedTransform = CreateBBox.reGenerateTransform(transform, parentView)

                        val adjustedX = reFormattedTransform.pos.left
                        val adjustedY = reFormattedTransform.pos.top
                        val finalWidth = reFormattedTransform.dim.width
                        val finalHeight = reFormattedTransform.dim.height
                        val flipH = reFormattedTransform.fliph
                        val flipV = reFormattedTransform.flipv
                        val rotAngle = reFormattedTransform.rotAngle
                        val presetSubType = bBoxView.currentPresetType
                        val modifiersList = bBoxView.modifiersList

                        editorEventListener.fakeUpdateConnector(
                            shapeID = it,
                            x = adjustedX,
                            y = adjustedY,
                            w = finalWidth,
                            h = finalHeight,
                            fH = flipH,
                            fV = flipV,
                            rotAngle = rotAngle,
                            presetSubType = presetSubType,
                            adjustments = modifiersList
                        )
                        // The iApps listener gets the same parent-relative transform as the editor
                        // listener, so both stay in step during the drag.
                        iAppsEventListener?.performEvent(
                            triggerEvent = OnEventType.OnFakeUpdate.UpdateConnectorData(
                                shapeId = it,
                                transform = reFormattedTransform,
                                presetGeometryType = bBoxView.shapeGeometryType,
                                adjustments = modifiersList
                            )
                        )
                        // The bbox offset is in zoomed screen pixels, while the connector point
                        // map is in unzoomed slide units; at zoomScale 2, a 40px drag moves the
                        // points by 20.
                        connectorPointsMap.translate(
                            x = translateX / iTalkToZoomView.zoomScale,
                            y = translateY / iTalkToZoomView.zoomScale,
                            shapeIdSet = setOf(bBoxView.shapeID)
                        )
                    }
                    // A locked shape keeps its position, its connector points and its listener
                    // updates.
                    bBoxView is BBoxShapeView && !bBoxView.shapeLock -> {
                        bBoxView.translate(translateX, translateY)
                        // For a group, the connector points are stored under the IDs of its inner
                        // shapes, so those are moved in place of the group's own ID.
                        if (bBoxView.innerShapeIdSet.isNotEmpty()) {
                            connectorPointsMap.translate(
                                x = translateX / iTalkToZoomView.zoomScale,
                                y = translateY / iTalkToZoomView.zoomScale,
                                shapeIdSet = bBoxView.innerShapeIdSet
                            )
                        } else {
                            connectorPointsMap.translate(
                                x = translateX / iTalkToZoomView.zoomScale,
                                y = translateY / iTalkToZoomView.zoomScale,
                                shapeIdSet = setOf(bBoxView.shapeID)
                            )
                        }
                        iAppsEventListener?.performEvent(
                            triggerEvent = OnEventType.OnFakeUpdate.UpdateShapeTransform(
                                shapeId = bBoxView.shapeID,
                                transform = bBoxView.transform
                            )
                        )
                    }
                    bBoxView is BBoxConnectorView -> {
                        bBoxView.translate(translateX, translateY)
                    }
                }
                // Every branch above leaves bBoxView as a BBoxShapeView subtype, so this cast is
                // relied on to read the transform; a new bbox kind outside that hierarchy would
                // throw a ClassCastException here.
                val transform = (bBoxView as BBoxShapeView).transform
                // Frame hit-testing uses the shape's centre, not its edges: a box at left 100, top
                // 40, width 60, height 20 is tested at (130, 50).
                val centerX = transform.pos.left + (transform.dim.width / 2)
                val centerY = transform.pos.top + (transform.dim.height / 2)
                val shapeName = findPossibleFrameId(centerX, centerY)
                // When the centre falls on no frame, the current slide ID is expected back and no
                // highlight is added.
                if (shapeName != currentSlideState.currentSlideID) {
                    frameHighlightIDs.add(shapeName)
                }
            }
            // Every frame is repainted on each move, so a frame the shapes have left goes back to
            // transparent in the same pass that greys the new one.
            getAllFrames().forEach {
                if (frameHighlightIDs.contains(it.shapeId)) {
                    it.setBackgroundColor(Color.GRAY)
                } else {
                    it.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            // Connectors attached to moved shapes are refreshed only after all selected boxes have
            // moved, so they read the final positions.
            fakeUpdateConnectedConnectors()
        }
    }

    /**
     * Refreshes the UI of all currently selected shapes.
     *
     * This method:
     * - Clears any existing bounding boxes.
     * - Applies the guide and grid offsets and their enabled state.
     * - Initializes connector mapping.
     * - Determines the type of each selected shape or group and creates the corresponding bounding box view.
     */
    private fun updateSelectedShapes() {
        // Every bounding box is rebuilt from the slide state, so existing ones are removed first
        // to stop duplicates from piling up.
        removeAllBBox()
        val bboxContainer = getBboxContainer()

        // Guide and grid values are set before any box is made, because each new box reads them to
        // snap.
        bboxContainer.setGuidesAndGridOffset(
            xGuide = currentSlideState.guideAndGridsValue.horizontalGuideValue,
            yGuide = currentSlideState.guideAndGridsValue.verticalGuideValue,
            gridOffsetInSlFloat = currentSlideState.guideAndGridsValue.gridsOffset
        )
        bboxContainer.setGuideAndGridEnable(
            isGuideEnabled = currentSlideState.snapdetails.isGuideEnabled,
            isGridEnabled = currentSlideState.snapdetails.isGridEnabled
        )

        // The grid lines and connector map are fetched once and shared by every box built in this
        // pass; the map is also kept for later drags.
        val gridLines = getGridLines()
        connectorPointsMap = getConnectorPointsMap()

        // Custom crop mode is left when the new selection no longer needs it, before any box is
        // created for that selection.
        if (shouldRemoveCustomCropMode(currentSlideState.selectedShapesList)) {
            getPictureCustomCropView()?.removeCustomCropMode()
        }

        currentSlideState.selectedShapesList.forEach { shapeID ->
            val pair = getShapeInformation(shapeID, true)
            val shapeView = pair.shapeView
            val parentShapeView = pair.parentShapeView

            when (shapeView) {
                is TableView -> {
                    bboxContainer.addView(
                        CreateBBox.createTableAdjustmentView(
                            context = context,
                            currentSlideState = currentSlideState,
                            shapeView = shapeView,
                            parentShapeView = parentShapeView,
                            iTalkToZoomView = iTalkToZoomView
                        )
                    )
                    // A table gets its adjustment view in every case; then there is either a
                    // cell-selection box or the normal shape box, never both.
                    if (currentSlideState.isCellSelected) {
                        bboxContainer.addView(
                            CreateBBox.createBBoxTableCellView(
                                context = context,
                                currentSlideState = currentSlideState,
                                shapeView = shapeView,
                                parentShapeView = parentShapeView,
                                iTalkToZoomView = iTalkToZoomView
                            )
                        )
                    } else {
                        bboxContainer.addView(
                            CreateBBox.createBBoxShapeView(
                                context = context,
                                currentSlideState = currentSlideState,
                                shapeView = shapeView,
                                parentShapeView = parentShapeView,
                                connectorPointsMap = connectorPointsMap,
                                gridLinesList = gridLines,
                                snapIndicatorLineThickness = snapVolume,
                                iTalkToZoomView = iTalkToZoomView,
                                productName = productName
                            )
                        )
                    }
                }

                is ConnectorView -> {
                    bboxContainer.addView(
                        CreateBBox.createBBoxNewConnectorView(
                            context = context,
                            currentSlideState = currentSlideState,
                            shapeView = shapeView,
                            parentShapeView = parentShapeView,
                            connectorPointsMap = connectorPointsMap,
                            gridLinesList = gridLines,
                            snapIndicatorLineThickness = snapVolume,
                            iTalkToZoomView = iTalkToZoomView
                        )
                    )
                }

                is PictureView -> {
                    when {
                        // Normal crop mode assumes pictureViewType is CropMode and that every fake
                        // picture position field is set; otherwise the cast or the !! fails.
                        currentSlideState.isNormalPictureCropModeEnabled -> {
                            // Normal crop and custom crop are not meant to run together, so any
                            // custom crop overlay is closed first.
                            getPictureCustomCropView()?.removeCustomCropMode()
                            val cropData = (currentSlideState.pictureViewType as PictureViewType.CropMode).cropData

                            // The fake picture is pushed to the editor before its boxes are built,
                            // so they line up with the rendered preview.
                            cropData.fakePicturePosition.apply {
                                editorEventListener.cropFakeUpdatePictureTransform(
                                    shapeID = shapeID,
                                    x = left!!,
                                    y = top!!,
                                    w = width!!,
                                    h = height!!,
                                    fH = flipH!!,
                                    fV = flipV!!
                                )
                            }
                            // Crop mode adds two boxes: one for the whole picture and one for the
                            // crop window.
                            bboxContainer.addView(
                                CreateBBox.createBBoxFakePictureView(
                                    context = context,
                                    currentSlideState = currentSlideState,
                                    shapeView = shapeView,
                                    parentShapeView = parentShapeView,
                                    connectorPointsMap = connectorPointsMap,
                                    snapIndicatorLineThickness = snapVolume,
                                    iTalkToZoomView = iTalkToZoomView,
                                    cropData = cropData
                                )
                            )
                            bboxContainer.addView(
                                CreateBBox.createBBoxCropPictureView(
                                    context = context,
                                    shapeView = shapeView,
                                    parentShapeView = parentShapeView,
                                    connectorPointsMap = connectorPointsMap,
                                    snapIndicatorLineThickness = snapVolume,
                                    iTalkToZoomView = iTalkToZoomView,
                                    cropData = cropData
                                )
                            )
                        }

                        // Custom crop draws no bbox; the zoom is reset and the custom crop view
                        // takes over editing.
                        currentSlideState.isPictureCustomCropModeEnabled -> {
                            val customCropData =
                                (currentSlideState.pictureViewType as PictureViewType.CustomCropMode).customCropData

                            iTalkToZoomView.resetSlide()

                            editorEventListener.fakeUpdatePictureForCustomCrop(
                                shapeID = shapeID,
                                slideID = currentSlideState.currentSlideID,
                                x = customCropData.fakePictureProps!!.left,
                                y = customCropData.fakePictureProps!!.top,
                                w = customCropData.fakePictureProps!!.width,
                                h = customCropData.fakePictureProps!!.height,
                                fH = customCropData.fakePictureProps!!.flipH,
                                fV = customCropData.fakePictureProps!!.flipV
                            )
                            getPictureCustomCropView()?.startCustomCropMode(
                                fakePictureProps = customCropData.fakePictureProps,
                                undoData = customCropData.undoData
                            )
                        }

                        else -> {
                            bboxContainer.addView(
                                CreateBBox.createBBoxShapeView(
                                    context = context,
                                    currentSlideState = currentSlideState,
                                    shapeView = shapeView,
                                    parentShapeView = parentShapeView,
                                    connectorPointsMap = connectorPointsMap,
                                    gridLinesList = gridLines,
                                    snapIndicatorLineThickness = snapVolume,
                                    iTalkToZoomView = iTalkToZoomView,
                                    productName = productName
                                )
                            )
                        }
                    }
                }

                is GroupShapeView -> {
                    bboxContainer.addView(
                        CreateBBox.createBBoxShapeView(
                            context = context,
                            currentSlideState = currentSlideState,
                            shapeView = shapeView,
                            parentShapeView = parentShapeView,
                            connectorPointsMap = connectorPointsMap,
                            gridLinesList = gridLines,
                            snapIndicatorLineThickness = snapVolume,
                            iTalkToZoomView = iTalkToZoomView,
                            productName = productName
                        )
                    )

                    // A group always gets its own box, with an extra one on top for the selected
                    // inner shape.
                    if (currentSlideState.selectedInnerShapeID != null) {
                        bboxContainer.addView(
                            CreateBBox.createBBoxInnerShapeView(
                                context = context,
                                currentSlideState = currentSlideState,
                                shapeView = shapeView,
                                parentShapeView = parentShapeView,
                                connectorPointsMap = connectorPointsMap,
                                gridLinesList = gridLines,
                                snapIndicatorLineThickness = snapVolume,
                                iTalkToZoomView = iTalkToZoomView,
                                productName = productName
                            )
                        )
                    }
                }

                is ShapeView,
                is ChartView,
                is CombinedShapeView,
                is FrameView,
                is AudioView,
                -> {
                    bboxContainer.addView(
                        CreateBBox.createBBoxShapeView(
                            context = context,
                            currentSlideState = currentSlideState,
                            shapeView = shapeView,
                            parentShapeView = parentShapeView,
                            connectorPointsMap = connectorPointsMap,
                            gridLinesList = gridLines,
                            snapIndicatorLineThickness = snapVolume,
                            iTalkToZoomView = iTalkToZoomView,
                            productName = productName
                        )
                    )
                }
            }
        }
    }
}
