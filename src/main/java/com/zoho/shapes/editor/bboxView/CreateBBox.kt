/*
 * Builds the bounding-box overlay views that the editor places over a selected slide element: crop
 * and fake picture frames, whole shapes, inner shapes of a group, connectors, table cell
 * selections and table adjustment frames. Most factories follow one recipe: construct the overlay,
 * size it to the element's size times the view scale plus the box padding on both sides, use the
 * rounded size as layout params, and shift it by minus the padding so the border surrounds the
 * element. Each then copies rotation, scale, lock and aspect-ratio state from the element.
 * Positions of elements inside a container go through generateTransform, which asks a FrameView
 * container to map them. createFlowChartConnectorView builds a new elbow connector message from
 * two points and gives it to a caller-supplied function that turns it into a view.
 */
package com.zoho.shapes.editor.bboxView

import Show.Fields

import android.content.Context
import android.widget.FrameLayout

import com.zoho.common.DimensionProtos
import com.zoho.common.PositionProtos
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.FillProtos
import com.zoho.shapes.MarkerProtos
import com.zoho.shapes.NonVisualConnectorPropsProtos
import com.zoho.shapes.NonVisualDrawingPropsProtos
import com.zoho.shapes.PresetProtos
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.ShapeGeometryProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.SolidFillProtos
import com.zoho.shapes.StrokeProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.isYoutubeEmbedObject
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.TableUtil
import com.zoho.shapes.view.AudioView
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ChartView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

import java.util.UUID

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Holds no state of its own; every call builds and returns a new overlay view, so callers own
 * adding it to a layout.
 */
object CreateBBox {

    /**
     * Sizes and places the box from the crop rectangle in cropData, scaled by the picture view's
     * scale. Snapping is passed as false, so this box never snaps, and it uses a fixed id string
     * rather than the picture's shape id. Example: crop width 100, scale 2, padding 10 gives a box
     * width of 100 * 2 + 20 = 220 and a translationX of -10 + left * 2.
     */
    internal fun createBBoxCropPictureView(
        context: Context,
        pictureView: PictureView,
        mGroupShapeView: BaseShapeView?,
        connectorPointsMap: ConnectorPointsMap,
        zoom: Float,
        iTalkToZoomView: ITalkToZoomView,
        cropData: PictureViewType.CropData
    ): BBoxCropPictureView {

        val cropPicturePosition = cropData.cropPicturePosition
        // The crop data must carry flips, size, position and geometry; each !! throws a
        // NullPointerException if that field is null.
        val flipH = cropPicturePosition.flipH!!
        val flipV = cropPicturePosition.flipV!!
        val geom = cropData.geom!!
        val gridLines = GridLines()

        val cropPictureView = BBoxCropPictureView(
            context,
            "BBOX_CROP_PICTURE_VIEW",
            flipH,
            flipV,
            geom,
            connectorPointsMap,
            gridLines,
            zoom,
            false,
            iTalkToZoomView
        )

        val padding = cropPictureView.bBoxPadding
        // Twice the padding, one padding for each side of the element, so the border lines sit
        // outside the element's own area.
        val bBoxAllLineWidth = padding + padding.toFloat()
        val width = (cropPicturePosition.width!! * pictureView.scale) + bBoxAllLineWidth
        val height = (cropPicturePosition.height!! * pictureView.scale) + bBoxAllLineWidth

        cropPictureView.setWidthAndHeight(
            width,
            height
        )
        // Same value as the width passed above, rounded to whole pixels because layout params take
        // integers (for example, 220.6 becomes 221).
        val calLayoutParamWidth = (cropPicturePosition.width!! * pictureView.scale) + bBoxAllLineWidth
        val calLayoutParamHeight =
            (cropPicturePosition.height!! * pictureView.scale) + bBoxAllLineWidth
        cropPictureView.layoutParams = FrameLayout.LayoutParams(
            calLayoutParamWidth.roundToInt(),
            calLayoutParamHeight.roundToInt()
        )
        // Moving left by one padding puts the element's edge exactly padding pixels inside the
        // box, which matches the extra width added on each side.
        cropPictureView.translationX = (-padding.toFloat()) + cropPicturePosition.left!! * pictureView.scale
        cropPictureView.translationY = (-padding.toFloat()) + cropPicturePosition.top!! * pictureView.scale
        cropPictureView.rotation = pictureView.shapeRotation
        cropPictureView.scale = pictureView.scale
        // The crop box always resizes freely, whatever the picture's own aspect setting is.
        cropPictureView.setMaintainAspectRatio(false)

        return cropPictureView
    }

    /**
     * Builds the box for the full image shown behind a crop, using fakePicturePosition for its
     * drawn size and place. Unlike the crop box, it carries the picture's shape id and follows the
     * slide's snap setting. The crop rectangle is then handed over through
     * setCropPictureDimensions so the view knows both rectangles.
     */
    internal fun createBBoxFakePictureView(
        context: Context,
        slideState: SlideState,
        pictureView: PictureView,
        mGroupShapeView: BaseShapeView?,
        connectorPointsMap: ConnectorPointsMap,
        zoom: Float,
        iTalkToZoomView: ITalkToZoomView,
        cropData: PictureViewType.CropData
    ): BBoxFakePictureView {

        val fakePicturePosition = cropData.fakePicturePosition
        val cropPicturePosition = cropData.cropPicturePosition
        val shapeId = pictureView.shapeId
        val flipH = fakePicturePosition.flipH!!
        val flipV = fakePicturePosition.flipV!!
        val geom = cropData.geom!!
        val gridLines = GridLines()



        val fakePictureView = BBoxFakePictureView(
            context,
            shapeId,
            flipH,
            flipV,
            geom,
            connectorPointsMap,
            gridLines,
            zoom,
            slideState.isSnapEnabled,
            iTalkToZoomView
        )

        val padding = fakePictureView.bBoxPadding
        val bBoxAllLineWidth = padding + padding.toFloat()
        // Drawn size follows the fake picture rectangle, scaled, plus padding on both sides.
        val width = (fakePicturePosition.width!! * pictureView.scale) + bBoxAllLineWidth
        val height = (fakePicturePosition.height!! * pictureView.scale) + bBoxAllLineWidth

        fakePictureView.setWidthAndHeight(
            width,
            height
        )

        // Layout size comes from the picture view's own shape width and height, not from the fake
        // picture rectangle used for the drawn size above.
        val calLayoutParamWidth = (pictureView.shapeWidth * pictureView.scale) + bBoxAllLineWidth
        val calLayoutParamHeight = (pictureView.shapeHeight * pictureView.scale) + bBoxAllLineWidth
        fakePictureView.layoutParams = FrameLayout.LayoutParams(
            calLayoutParamWidth.roundToInt(),
            calLayoutParamHeight.roundToInt()
        )

        fakePictureView.translationX = (-padding.toFloat()) + fakePicturePosition.left!! * pictureView.scale
        fakePictureView.translationY = (-padding.toFloat()) + fakePicturePosition.top!! * pictureView.scale
        fakePictureView.rotation = pictureView.shapeRotation
        fakePictureView.scale = pictureView.scale
        // Unlike the crop box, this frame keeps the picture's aspect-ratio setting.
        fakePictureView.setMaintainAspectRatio(pictureView.isAspectRatioMaintained)
        // Crop values are passed unscaled, in the same units as the position data; the !!
        // operators require every crop field to be set.
        fakePictureView.setCropPictureDimensions(
            cropPicturePosition.left!!,
            cropPicturePosition.top!!,
            cropPicturePosition.width!!,
            cropPicturePosition.height!!,
            cropPicturePosition.flipH!!,
            cropPicturePosition.flipV!!
        )

        return fakePictureView
    }

    /**
     * Builds the box for the selected shape inside a group. slideState.selectedInnerShapeID must
     * be non-null, and the group must return a transform for it, or the !! operators throw. Size
     * and offset use the group view's scale because the inner shape is drawn at the group's scale.
     */
    internal fun createBBoxInnerShapeView(
        context: Context,
        slideState: SlideState,
        groupShapeView: GroupShapeView,
        mGroupShapeView: BaseShapeView?,
        connectorPointsMap: ConnectorPointsMap,
        gridLines: GridLines,
        zoom: Float,
        iTalkToZoomView: ITalkToZoomView,
        productName: BBoxView.ProductName
    ): BBoxShapeView {
        // The inner shape's transform is then mapped through the container check in the private
        // generateTransform, so a FrameView container can change its coordinates.
        var fakeTransform = groupShapeView.getInnerShapeTransform(slideState.selectedInnerShapeID)!!
        fakeTransform = generateTransform(fakeTransform, mGroupShapeView)
        // Snapping turns off only when the group is both a smart element and a smart diagram; if
        // just one flag is true, the slide's snap setting still applies.
        val snap = if((groupShapeView.isSmartElement && groupShapeView.isSmartDiagram)) false else slideState.isSnapEnabled
        val innerShapeBBoxView = BBoxShapeView(
            context,
            slideState.selectedInnerShapeID!!,
            fakeTransform.fliph,
            fakeTransform.flipv,
            connectorPointsMap,
            gridLines,
            zoom,
            snap,
            productName.getBBoxDesign(),
            iTalkToZoomView
        )

        val padding = innerShapeBBoxView.bBoxPadding
        val bBoxAllLineWidth = padding + padding.toFloat()
        val height =
            (fakeTransform.dim.height * groupShapeView.scale) + bBoxAllLineWidth

        innerShapeBBoxView.setWidthAndHeight(
            (fakeTransform.dim.width * groupShapeView.scale) + bBoxAllLineWidth,
            height
        )
        val calLayoutParamWidth =
            (fakeTransform.dim.width * groupShapeView.scale) + bBoxAllLineWidth
        val calLayoutParamHeight =
            (fakeTransform.dim.height * groupShapeView.scale) + bBoxAllLineWidth
        innerShapeBBoxView.layoutParams = FrameLayout.LayoutParams(
            calLayoutParamWidth.roundToInt(),
            calLayoutParamHeight.roundToInt()
        )

        innerShapeBBoxView.translationX =
            (-padding.toFloat()) + fakeTransform.pos.left * groupShapeView.scale
        innerShapeBBoxView.translationY =
            (-padding.toFloat()) + fakeTransform.pos.top * groupShapeView.scale
        // Prefers the float rotAngle when set and falls back to the integer rotate field, so
        // rotations without rotAngle still come out in whole degrees.
        val angle = if (fakeTransform.hasRotAngle())
            fakeTransform.rotAngle
        else {
            fakeTransform.rotate.toFloat()
        }
        innerShapeBBoxView.rotation = angle
        innerShapeBBoxView.scale = groupShapeView.scale
        innerShapeBBoxView.shapeLock = (groupShapeView.isShapeLocked)
        // The anchor is hidden if either smart flag is true, a looser test than the snap rule
        // above, which needs both.
        innerShapeBBoxView.isAnchorVisible = !groupShapeView.isSmartElement() && !groupShapeView.isSmartDiagram()

        innerShapeBBoxView.setMaintainAspectRatio(groupShapeView.isAspectRatioMaintained)
        return innerShapeBBoxView
    }

    /**
     * Builds the box for a connector. It copies the connector's preset type and modifiers, adds
     * handles only for a single selection, and records which shapes the start and end are attached
     * to. Its anchor is always hidden.
     */
    internal fun createBBoxNewConnectorView(
        context: Context,
        slideState: SlideState,
        connectorView: ConnectorView,
        mGroupShapeView: BaseShapeView?,
        connectorPointsMap: ConnectorPointsMap,
        gridLines: GridLines,
        zoom: Float,
        iTalkToZoomView: ITalkToZoomView
    ): BBoxNewConnectorView {
        val shapeId = connectorView.shapeId
        val flipH = connectorView.flipH
        val flipV = connectorView.flipV
        // Snapping needs both the slide setting and exactly one selected shape; with two shapes
        // selected it is false even when snap is on.
        val snapEnable = slideState.isSnapEnabled && slideState.selectedShapesList.size == 1
        val bboxNewConnectorView = BBoxNewConnectorView(
            context,
            shapeId,
            flipH,
            flipV,
            connectorPointsMap,
            gridLines,
            zoom,
            snapEnable,
            iTalkToZoomView
        )
        val padding = bboxNewConnectorView.bBoxPadding
        val bBoxAllLineWidth = padding + padding.toFloat()
        // The connector's current geometry, mapped into the container's space when it sits in a
        // FrameView.
        val fakeTransform = generateTransform(connectorView, mGroupShapeView)
        val height = (fakeTransform.dim.height * connectorView.scale) + bBoxAllLineWidth

        bboxNewConnectorView.setWidthAndHeight(
            (fakeTransform.dim.width * connectorView.scale) + bBoxAllLineWidth,
            height
        )
        bboxNewConnectorView.layoutParams = FrameLayout.LayoutParams(
            ((fakeTransform.dim.width * connectorView.scale) + bBoxAllLineWidth).roundToInt(),
            ((fakeTransform.dim.height * connectorView.scale) + bBoxAllLineWidth).roundToInt()
        )

        bboxNewConnectorView.translationX =
            (-padding.toFloat()) + fakeTransform.pos.left * connectorView.scale
        bboxNewConnectorView.translationY =
            (-padding.toFloat()) + fakeTransform.pos.top * connectorView.scale
        val angle = if (fakeTransform.hasRotAngle()) fakeTransform.rotAngle
        else {
            fakeTransform.rotate.toFloat()
        }
        bboxNewConnectorView.rotation = angle
        bboxNewConnectorView.scale = connectorView.scale
        bboxNewConnectorView.shapeLock = connectorView.isShapeLocked
        bboxNewConnectorView.isAnchorVisible = false

        // The preset geometry enum is stored as its name string, which the box compares or
        // displays later.
        bboxNewConnectorView.shapeGeometryType = connectorView.connector.props.geom.preset.type.toString()

        val modifiersList = connectorView.connector.props.geom.preset.modifiersList
        bboxNewConnectorView.setModifiers(modifiersList)

        // Handles are shown only when this connector is the sole selection; a null handle list
        // leaves the box without handles.
        if (slideState.selectedShapesList.size == 1) {
            val handles = connectorView.getHandles()
            if (handles != null) bboxNewConnectorView.setHandles(handles)
        }
        // The non-visual connector props hold the start and end attachments, each a shape id plus
        // a connection point index.
        val strtAndEndPoint = connectorView.connector.nvOProps.nvODProps
        // An attachment is copied only when the target shape has an entry in connectorPointsMap;
        // otherwise the start info keeps whatever values the view was built with.
        if (strtAndEndPoint.hasStart() && connectorPointsMap.containsKey(strtAndEndPoint.start.id)) {
            bboxNewConnectorView.startConnectedConnectorInfo.shapeId = strtAndEndPoint.start.id
            bboxNewConnectorView.startConnectedConnectorInfo.connectorIndex = strtAndEndPoint.start.index
        }
        // Same rule for the end: a connection to a shape missing from connectorPointsMap is not
        // recorded.
        if (strtAndEndPoint.hasEnd() && connectorPointsMap.containsKey(strtAndEndPoint.end.id)) {
            bboxNewConnectorView.endConnectedConnectorInfo.shapeId = strtAndEndPoint.end.id
            bboxNewConnectorView.endConnectedConnectorInfo.connectorIndex = strtAndEndPoint.end.index
        }
        bboxNewConnectorView.setMaintainAspectRatio(connectorView.isAspectRatioMaintained)
        return bboxNewConnectorView
    }

    /**
     * Builds the general box for a shape, picture, audio, group, table, chart, frame or connector
     * view. Size and place come from the view's transform, mapped through its container. Extra
     * state depends on the view type and on whether it is the only selected shape.
     */
    internal fun createBBoxShapeView(
        context: Context,
        slideState: SlideState,
        baseShapeView: BaseShapeView,
        mGroupShapeView: BaseShapeView?,
        connectorPointsMap: ConnectorPointsMap,
        gridLines: GridLines,
        zoom: Float,
        iTalkToZoomView: ITalkToZoomView,
        productName: BBoxView.ProductName
    ): BBoxShapeView {
        // A non-null selected inner shape id means the user is working inside a group, which turns
        // snapping off for this outer box.
        val isInnerShapeSelected =
            slideState.selectedInnerShapeID != null
        val snap = if (isInnerShapeSelected) false else slideState.isSnapEnabled
        val bboxShapeView =
            BBoxShapeView(
                context,
                baseShapeView.shapeId,
                baseShapeView.flipH,
                baseShapeView.flipV,
                connectorPointsMap,
                gridLines,
                zoom,
                snap,
                productName.getBBoxDesign(),
                iTalkToZoomView,
                isInnerShapeSelected
            )
        val padding = bboxShapeView.bBoxPadding
        val bBoxAllLineWidth = padding + padding.toFloat()
        // Snapshot of the element's position, size, flips and rotation, mapped into a FrameView
        // container's space when needed.
        val fakeTransform = generateTransform(baseShapeView, mGroupShapeView)

        val height = (fakeTransform.dim.height * baseShapeView.scale) + bBoxAllLineWidth
        bboxShapeView.setWidthAndHeight(
            (fakeTransform.dim.width * baseShapeView.scale) + bBoxAllLineWidth,
            height
        )

        val calLayoutWidth = (fakeTransform.dim.width * baseShapeView.scale) + bBoxAllLineWidth
        val calLayoutHeight = (fakeTransform.dim.height * baseShapeView.scale) + bBoxAllLineWidth
        bboxShapeView.layoutParams = FrameLayout.LayoutParams(
            calLayoutWidth.roundToInt(),
            calLayoutHeight.roundToInt()
        )

        bboxShapeView.translationX =
            (-padding.toFloat()) + fakeTransform.pos.left * baseShapeView.scale
        bboxShapeView.translationY =
            (-padding.toFloat()) + fakeTransform.pos.top * baseShapeView.scale
        val angle = if (fakeTransform.hasRotAngle()) fakeTransform.rotAngle else {
            fakeTransform.rotate.toFloat()
        }
        bboxShapeView.rotation = angle
        // For a group, the box learns every inner shape id, so those shapes can be told apart from
        // outside shapes.
        if (baseShapeView is GroupShapeView) {
            bboxShapeView.innerShapeIdSet.addAll(baseShapeView.setOfShapeIdInGroupShape)
        }
        bboxShapeView.scale = baseShapeView.scale
        // While media is in preview state, the box is locked whatever the shape's own lock says.
        bboxShapeView.shapeLock = if (slideState.isMediaInPreviewState)
            true
        else
            baseShapeView.isShapeLocked
        // Anchor rules in order: a ShapeView or PictureView shows the anchor only if its
        // non-visual props have no embed. Otherwise connectors are always hidden, tables, charts
        // and frames are hidden unless they are groups, and every other view shows it. Example: a
        // TableView gives false, a plain GroupShapeView gives true.
        bboxShapeView.isAnchorVisible = (
            if (baseShapeView is ShapeView)
                !baseShapeView.shape.nvOProps.nvProps.hasEmbed()
            else if (baseShapeView is PictureView)
                !baseShapeView.picture.nvOProps.nvProps.hasEmbed()
            else {
                // group shapes keep their anchor even if they match one of the types below
                if (baseShapeView is ConnectorView || (baseShapeView !is GroupShapeView && (baseShapeView is TableView || baseShapeView is ChartView || baseShapeView is FrameView))) {
                    false
                } else
                    true
            }
        )
        // Both the node type and the Kotlin type must say shape before the embed check; a YouTube
        // embed object gets a minimum box size of 200 by 200.
        if (baseShapeView.shapeType == ShapeNodeTypeProtos.ShapeNodeType.SHAPE && baseShapeView is ShapeView) {
            if (isYoutubeEmbedObject(baseShapeView.shape)) {
                bboxShapeView.setMinEmbedDimensions(200f, 200f)
            }
        }

        // Handles, geometry type, modifiers and connector points are set only for a single
        // selection; boxes in a multi-selection get none of them.
        if (slideState.selectedShapesList.size == 1) {
            if (baseShapeView is ShapeView) {
                val handles = baseShapeView.getHandles()
                if (handles != null) bboxShapeView.setHandles(handles)
                bboxShapeView.shapeGeometryType = baseShapeView.shape.props.geom.preset.type.toString()

                val modifiersList = baseShapeView.shape.props.geom.preset.modifiersList
                bboxShapeView.setModifiers(modifiersList)

            } else if (baseShapeView is PictureView) {
                // Pictures use the geometry from the picture's own properties, the same way as
                // shapes.
                val handles = baseShapeView.getHandles()
                if (handles != null) bboxShapeView.setHandles(handles)
                bboxShapeView.shapeGeometryType = baseShapeView.picture.props.geom.preset.type.toString()

                val modifiersList = baseShapeView.picture.props.geom.preset.modifiersList
                bboxShapeView.setModifiers(modifiersList)

            } else if(baseShapeView is AudioView) {
                bboxShapeView.shapeGeometryType = baseShapeView.shape.props.geom.preset.type.toString()
                val modifiersList = baseShapeView.shape.props.geom.preset.modifiersList
                bboxShapeView.setModifiers(modifiersList)
            }

            // Connection points show only with the ANCHOR_ON_CORNER design and only when
            // connectorPointsMap has an entry for this shape.
            bboxShapeView.isConnectorPointsVisible = productName.getBBoxDesign() == BBoxView.BBoxDesign.ANCHOR_ON_CORNER &&
                        connectorPointsMap.containsKey(bboxShapeView.getShapeID())
        }
        // Every box copies the element's aspect-ratio setting as the last step.
        bboxShapeView.setMaintainAspectRatio(baseShapeView.isAspectRatioMaintained)
        return bboxShapeView
    }

    /**
     * Builds the box for selected table cells. It finds the smallest and largest row and column
     * indexes of the selection, widened by merged cells. The box covers the whole table area, and
     * the offsets of the table and of the top-left selected cell are passed to the view. Size,
     * scale, lock and aspect setting come from the first selected cell.
     */
    internal fun createBBoxTableCellView(
        context: Context,
        slideState: SlideState,
        tableView: TableView,
        mGroupShapeView: BaseShapeView?,
        iTalkToZoomView: ITalkToZoomView
    ): BBoxTableCellView {

        // first() throws NoSuchElementException if no cells are selected, so callers must only
        // call this while cells are selected.
        val firstShapeId = slideState.cellSelectedList.first()
        val firstShape = tableView.getInnerShapeById(firstShapeId)

        // Sentinel starting values, so the first cell examined sets all four bounds.
        var maximumRowIndex = Integer.MIN_VALUE
        var maximumColumnIndex = Integer.MIN_VALUE
        var minimumRowIndex = Integer.MAX_VALUE
        var minimumColIndex = Integer.MAX_VALUE

        // Maps each selected cell id to its row and column index; the !! below requires every
        // selected id to be found in the table.
        val tableCellWithIndexMap = TableUtil.getTableCellListWithIndex(slideState.cellSelectedList.toMutableSet(), tableView.graphicFrame.obj.table)

        // bounds of the selection, widened by merged (spanned) cells
        for (cell in slideState.cellSelectedList) {
            val currentMap = tableCellWithIndexMap[cell]
            var rowIndex = currentMap!!.rowIndex
            val colIndex = currentMap.colIndex

            if (rowIndex < minimumRowIndex) {
                minimumRowIndex = rowIndex
            }
            if (rowIndex > maximumRowIndex) {
                maximumRowIndex = rowIndex
            }
            if (colIndex < minimumColIndex) {
                minimumColIndex = colIndex
            }
            if (colIndex > maximumColumnIndex) {
                maximumColumnIndex = colIndex
            }

            // A row span widens the bottom bound by span minus one. Example: a cell at row 1 with
            // row span 3 pushes the bottom row to 3.
            if (tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).hasRow() &&
                tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).row.hasSpan()
            ) {
                val cellSpan =
                    tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).row.span - 1
                rowIndex += cellSpan
                if (rowIndex > maximumRowIndex) {
                    maximumRowIndex = rowIndex
                }
            }

            // A column span widens the right bound the same way. Example: column 2 with column
            // span 2 gives a right bound of 3.
            if (tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).hasCol() &&
                tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).col.hasSpan()
            ) {
                val cellSpan =
                    tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).col.span - 1

                if ((colIndex + cellSpan) > maximumColumnIndex) {
                    maximumColumnIndex = colIndex + cellSpan
                }
            }
        }

        // Cell at the top-left corner of the computed bounds; getInnerShapeById must find it, or
        // the !! below throws.
        val lastShapeId =
            tableView.graphicFrame.obj.table.getRow(minimumRowIndex).getCell(minimumColIndex).id
        val lastShape = tableView.getInnerShapeById(lastShapeId)

        val fakeTransform = generateTransform(tableView, mGroupShapeView)

        val bboxCellView = BBoxTableCellView(
            context,
            tableView.shapeId,
            slideState.isSnapEnabled,
            iTalkToZoomView,
            minimumRowIndex,
            minimumColIndex,
            maximumRowIndex,
            maximumColumnIndex,
            tableView.graphicFrame,
            tableView.maxRowHeight,
            tableView
        )

        val padding = bboxCellView.bBoxPadding
        // padding is a separate property from bBoxPadding; here it is the margin added around the
        // table in layout size and offsets.
        val pixel = bboxCellView.padding

        val bBoxAllLineWidth = padding + padding.toFloat()
        val currentWidth = firstShape.shapeWidth * firstShape.scale
        val currentHeight = firstShape.shapeHeight * firstShape.scale

        // The drawn box size comes from the first selected cell, scaled, plus the padding on both
        // sides.
        bboxCellView.setWidthAndHeight(currentWidth + bBoxAllLineWidth, currentHeight + bBoxAllLineWidth)

        // Layout covers the whole table. Example: table width 400 at scale 1.5 gives 600, plus two
        // times pixel.
        val calLayoutParamWidth = (fakeTransform.dim.width * tableView.scale)
        val calLayoutParamHeight = (fakeTransform.dim.height * tableView.scale)
        bboxCellView.layoutParams = FrameLayout.LayoutParams(calLayoutParamWidth.roundToInt() + (pixel * 2), calLayoutParamHeight.roundToInt() + (pixel * 2))
        // The view receives two values: the table's left edge minus the margin, and the top-left
        // selected cell's left plus the margin.
        bboxCellView.setTanslationX(
            (fakeTransform.pos.left * tableView.scale) - pixel.toFloat(),
            (lastShape!!.shapeLeft * lastShape.scale) + pixel.toFloat()
        )
        bboxCellView.setTanslationY(
            (fakeTransform.pos.top * tableView.scale) - pixel.toFloat(),
            (lastShape.shapeTop * lastShape.scale) + pixel.toFloat())
        // The view itself sits at the table's origin minus the margin, matching the extra margin
        // added to its layout size.
        bboxCellView.translationX = (fakeTransform.pos.left * tableView.scale) - pixel.toFloat()
        bboxCellView.translationY = (fakeTransform.pos.top * tableView.scale) - pixel.toFloat()
        val angle = if (fakeTransform.hasRotAngle()) fakeTransform.rotAngle else { fakeTransform.rotate.toFloat() }
        bboxCellView.rotation = angle
        bboxCellView.scale = firstShape.scale
        bboxCellView.maintainAspectRatio = firstShape.isAspectRatioMaintained
        bboxCellView.shapeLock = firstShape.isShapeLocked
        // Cell-selection boxes never show the anchor.
        bboxCellView.setAnchorVisible(false)
        return bboxCellView

    }

    /**
     * Builds a new connector between two points and returns the view that getConnectorView makes
     * from it. Only the start is attached; the end is left unset. Example: from (100, 50) to (40,
     * 80) gives left 40, top 50, width 60, height 30, flipH true and flipV false.
     */
    internal fun createFlowChartConnectorView(x1: Float, y1: Float, x2: Float, y2: Float, startConnectedConnectorInfo: ConnectedConnectorInfo, getConnectorView: (ConnectorProtos.Connector) -> BaseShapeView): BaseShapeView {
        val connectorObjectBuilder = constructConnectorShapeObjectBuilder(
            min(x1, x2),
            min(y1, y2),
            abs(x2 - x1),
            abs(y2 - y1),
            x1 > x2,
            y1 > y2)

        // Attaches the connector's start to the shape and connection point index recorded in
        // startConnectedConnectorInfo.
        connectorObjectBuilder.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.startBuilder.id = startConnectedConnectorInfo.shapeId
        connectorObjectBuilder.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.startBuilder.index = startConnectedConnectorInfo.connectorIndex

        val connector = connectorObjectBuilder.connector
        return getConnectorView(connector)
    }

    /**
     * Builds a connector shape object from a box and flips. It uses an elbow connector preset,
     * zero rotation, and one solid stroke 2 wide with a custom RGB fill of 0, 0, 0 and a medium
     * open marker at the tail. Each call without a shapeId gets a fresh random UUID, so new
     * connectors never share an id.
     */
    private fun constructConnectorShapeObjectBuilder(
        left: Float,
        top: Float,
        width: Float,
        height: Float,
        flipH: Boolean = false,
        flipV: Boolean = false,
        shapeId: String = UUID.randomUUID().toString()
    ): ShapeObjectProtos.ShapeObject.Builder {

        val shapeObjectBuilder = ShapeObjectProtos.ShapeObject.newBuilder()
        val propertiesBuilder = PropertiesProtos.Properties.newBuilder()
        val transformBuilder = TransformProtos.Transform.newBuilder()
        val positionBuilder = PositionProtos.Position.newBuilder()

        positionBuilder.setLeft(left)
        positionBuilder.setTop(top)
        transformBuilder.pos = positionBuilder.build()
        val dimensionBuilder = DimensionProtos.Dimension.newBuilder()
        dimensionBuilder.setHeight(height)
        dimensionBuilder.setWidth(width)
        transformBuilder.dim = dimensionBuilder.build()
        transformBuilder.setFliph(flipH)
        transformBuilder.setFlipv(flipV)
        // Both rotation fields are zeroed, so code reading either rotAngle or rotate sees 0.
        transformBuilder.rotAngle = 0F
        val colorList = listOf(0, 0, 0)
        transformBuilder.rotate = 0
        propertiesBuilder.transform = transformBuilder.build()

        val shapeGeometryBuilder = ShapeGeometryProtos.ShapeGeometry.newBuilder()
        val presetBuilder = PresetProtos.Preset.newBuilder()
        presetBuilder.setType(Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3)
        shapeGeometryBuilder.setPreset(presetBuilder.build())
        shapeGeometryBuilder.setType(Fields.GeometryField.ShapeGeometryType.PRESET)
        propertiesBuilder.setGeom(shapeGeometryBuilder.build())
        propertiesBuilder.setBlend(Fields.ShapeField.BlendMode.NORMAL)

        val strokeBuilder = StrokeProtos.Stroke.newBuilder()

        val fillBUilder = FillProtos.Fill.newBuilder()
        val solidFillBuilder = SolidFillProtos.SolidFill.newBuilder()
        val colorBuilder = ColorProtos.Color.newBuilder()
        colorBuilder.type = ColorProtos.Color.ColorReference.CUSTOM
        colorBuilder.addAllRgb(colorList)
        solidFillBuilder.setColor(colorBuilder.build())
        fillBUilder.type = Fields.FillField.FillType.SOLID
        fillBUilder.hidden = false
        fillBUilder.solid = solidFillBuilder.build()
        // Flat caps, miter joins, and a stroke centered on the path.
        strokeBuilder.captype = Fields.StrokeField.CapType.FLAT
        strokeBuilder.jointype = Fields.StrokeField.JoinType.MITER
        strokeBuilder.type = Fields.StrokeField.StrokeType.SOLID
        strokeBuilder.position = Fields.StrokeField.StrokePosition.CENTER
        strokeBuilder.width = 2F
        strokeBuilder.fill = fillBUilder.build()

        val markerBUilder = MarkerProtos.Marker.newBuilder()  // open arrow marker at the tail end
        markerBUilder.height = Fields.StrokeField.Size.MEDIUM
        markerBUilder.width = Fields.StrokeField.Size.MEDIUM
        markerBUilder.type = Fields.StrokeField.MarkerType.OPEN

        strokeBuilder.tailend = markerBUilder.build()

        // The connector carries exactly this one stroke.
        propertiesBuilder.addStrokes(strokeBuilder.build())
        propertiesBuilder.setBlend(Fields.ShapeField.BlendMode.NORMAL)

        val connectorBuilder = ConnectorProtos.Connector.newBuilder()
        connectorBuilder.props = propertiesBuilder.build()

        val nvOPropsBuilder = NonVisualConnectorPropsProtos.NonVisualConnectorProps.newBuilder()

        val nvDPropsBUilder = NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder()
        nvDPropsBUilder.id = shapeId
        nvOPropsBuilder.nvDProps = nvDPropsBUilder.build()

        connectorBuilder.nvOProps = nvOPropsBuilder.build()
        shapeObjectBuilder.connector = connectorBuilder.build()
        // Type CONNECTOR tells readers of the shape object to use its connector field.
        shapeObjectBuilder.type = ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR
        return shapeObjectBuilder
    }

    /**
     * Builds the table adjustment frame. When cells are selected, it computes the selection bounds
     * with the same span widening as createBBoxTableCellView. Unlike the cell box, its size and
     * place use bBoxPadding around the whole table, and it needs a current slide id.
     */
    internal fun createTableAdjustmentView(
        context: Context,
        slideState: SlideState,
        tableView: TableView,
        mGroupShapeView: BaseShapeView?,
        iTalkToZoomView: ITalkToZoomView
    ): TableAdjustmentView {

        // If no cells are selected, these sentinels are passed unchanged: top and left stay
        // Integer.MAX_VALUE, bottom and right stay Integer.MIN_VALUE.
        var selectedTopRowIndex = Integer.MAX_VALUE
        var selectedLeftColIndex = Integer.MAX_VALUE
        var selectedBottomRowIndex = Integer.MIN_VALUE
        var selectedRightColIndex = Integer.MIN_VALUE

        if (slideState.isCellSelected) {
            val tableCellWithIndexMap = TableUtil.getTableCellListWithIndex(slideState.cellSelectedList.toMutableSet(), tableView.graphicFrame.obj.table)
            for (cell in slideState.cellSelectedList) {
                val currentMap = tableCellWithIndexMap[cell]
                var rowIndex = currentMap!!.rowIndex
                val colIndex = currentMap.colIndex

                if (rowIndex < selectedTopRowIndex) {
                    selectedTopRowIndex = rowIndex
                }
                if (rowIndex > selectedBottomRowIndex) {
                    selectedBottomRowIndex = rowIndex
                }
                if (colIndex < selectedLeftColIndex) {
                    selectedLeftColIndex = colIndex
                }
                if (colIndex > selectedRightColIndex) {
                    selectedRightColIndex = colIndex
                }

                // A row span moves the bottom bound to the last merged row, for example row 2 with
                // span 2 gives bottom row 3.
                if (tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).hasRow() &&
                    tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).row.hasSpan()
                ) {
                    val cellSpan =
                        tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).row.span - 1
                    rowIndex += cellSpan
                    if (rowIndex > selectedBottomRowIndex) {
                        selectedBottomRowIndex = rowIndex
                    }
                }

                if (tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).hasCol() &&
                    tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).col.hasSpan()
                ) {
                    val cellSpan =
                        tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).col.span - 1

                    // A column span moves the right bound to the last merged column.
                    if ((colIndex + cellSpan) > selectedRightColIndex) {
                        selectedRightColIndex = colIndex + cellSpan
                    }
                }
            }
        }

        val fakeTransform = generateTransform(tableView, mGroupShapeView)

        val tableAdjustmentView = TableAdjustmentView(
            context,
            tableView.shapeId,
            slideState.isSnapEnabled,
            iTalkToZoomView,
            tableView.graphicFrame,
            tableView.maxRowHeight,
            selectedTopRowIndex,
            selectedLeftColIndex,
            selectedBottomRowIndex,
            selectedRightColIndex,
            slideState.currentSlideID!!
        )

        val padding = tableAdjustmentView.bBoxPadding
        val bBoxAllLineWidth = padding + padding.toFloat()
        val height = (fakeTransform.dim.height * tableView.scale) + bBoxAllLineWidth

        tableAdjustmentView.setWidthAndHeight(
            (fakeTransform.dim.width * tableView.scale) + bBoxAllLineWidth,
            height
        )
        val calLayoutParamWidth = ((fakeTransform.dim.width * tableView.scale) + bBoxAllLineWidth)
        val calLayoutParamHeight = ((fakeTransform.dim.height * tableView.scale) + bBoxAllLineWidth)
        tableAdjustmentView.layoutParams = FrameLayout.LayoutParams(calLayoutParamWidth.roundToInt(), calLayoutParamHeight.roundToInt())
        tableAdjustmentView.translationX = ((-padding.toFloat()) + fakeTransform.pos.left * tableView.scale)
        tableAdjustmentView.translationY = ((-padding.toFloat()) + fakeTransform.pos.top * tableView.scale)


        // Same rule as the other boxes: the float rotAngle when present, otherwise the integer
        // rotate field.
        tableAdjustmentView.rotation = if (fakeTransform.hasRotAngle()) fakeTransform.rotAngle else fakeTransform.rotate.toFloat()
        tableAdjustmentView.scale = tableView.scale
        tableAdjustmentView.maintainAspectRatio = tableView.isAspectRatioMaintained
        tableAdjustmentView.shapeLock = tableView.isShapeLocked
        tableAdjustmentView.isAnchorVisible = false
        return tableAdjustmentView
    }

    /**
     * Snapshots a view's position, size, flips and rotation into a Transform. It then passes the
     * result through the container check, so a FrameView parent can map it into its own space.
     */
    internal fun generateTransform(
        baseShapeView: BaseShapeView,
        mGroupShapeView: BaseShapeView?
    ): TransformProtos.Transform {

        val transformBUilder = TransformProtos.Transform.newBuilder()
        transformBUilder.posBuilder.setLeft(baseShapeView.shapeLeft)
        transformBUilder.posBuilder.setTop(baseShapeView.shapeTop)
        transformBUilder.dimBuilder.setWidth(baseShapeView.shapeWidth)
        transformBUilder.dimBuilder.setHeight(baseShapeView.shapeHeight)
        transformBUilder.setFliph(baseShapeView.flipH)
        transformBUilder.setFlipv(baseShapeView.flipV)
        transformBUilder.setRotAngle(baseShapeView.shapeRotation)
        // toInt truncates toward zero, so a rotation of 45.7 is stored as 45 and -30.5 as -30,
        // while rotAngle keeps the exact value.
        transformBUilder.rotate = baseShapeView.shapeRotation.toInt()

        val fakeTransform = transformBUilder.build()

        return generateTransform(fakeTransform, mGroupShapeView)
    }

    // Maps the transform into the containing frame's space; other containers keep it as is.
    private fun generateTransform(
        fakeTransform: TransformProtos.Transform,
        mGroupShapeView: BaseShapeView?
    ): TransformProtos.Transform {

        // For a container that is not null, not a GroupShapeView and not a FrameView, this empty
        // builder is returned, giving a Transform with no fields set.
        val fakeTranformBuilder = TransformProtos.Transform.newBuilder()

        if (mGroupShapeView == null) {
            return fakeTransform
        } else if (mGroupShapeView is GroupShapeView) {
            return fakeTransform
        } else if (mGroupShapeView is FrameView) {
            // Only a FrameView container changes the transform; null and group containers return
            // the input unchanged.
            return mGroupShapeView.generateTransform(fakeTransform)
        }
        return fakeTranformBuilder.build()
    }

    /**
     * Same dispatch as generateTransform, but a FrameView container uses its reGenerateTransform.
     * Null and group containers return the input unchanged, and any other container gets an empty
     * Transform.
     */
    internal fun reGenerateTransform(
        transform: TransformProtos.Transform,
        mGroupShapeView: BaseShapeView?
    ): TransformProtos.Transform {

        val fakeTranformBuilder = TransformProtos.Transform.newBuilder()

        if (mGroupShapeView == null) {
            return transform
        } else if (mGroupShapeView is GroupShapeView) {
            return transform
        } else if (mGroupShapeView is FrameView) {
            return mGroupShapeView.reGenerateTransform(transform)
        }
        return fakeTranformBuilder.build()

    }



}
