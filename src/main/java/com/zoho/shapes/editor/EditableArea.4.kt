package com.zoho.shapes.editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Path
import android.view.ActionMode
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.PathAnimationProtos.PathAnimation
import com.zoho.shapes.PathObjectProtos.PathObject
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.container.BboxContainer
import com.zoho.shapes.editor.container.EditorContainer
import com.zoho.shapes.editor.container.ReactionContainer
import com.zoho.shapes.editor.container.StylusContainer
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.CapsuleView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView

/**
 * An Area in which we can use ShapeTouchListener and pinchZoom functionality.
 */
@SuppressLint("ViewConstructor")
class EditableArea(context: Context) : FrameLayout(context),
    com.zoho.shapes.editor.perceiver.ShapeEventListener, ZoomViewListener,
    SlideRenderer, ShapeView.AutoFitListener {

    private lateinit var iTalkToZoomView : ITalkToZoomView

    private lateinit var currentSlideState: SlideState

    /**
     * Returns the id of the first frame whose boundary contains the tap, checking frames from the
     * topmost child down; if no frame contains it, the current slide id is returned so the insert
     * lands on the slide itself. Every FrameView here must have a non-null frameTransform, or the
     * !! throws.
     */
    private fun findPossibleFrameId(tapX: Float, tapY: Float): String {
        for (v in allFrames) {
            val frame = v.frameTransform!!
            if (isPointInsideFrameBoundary(frame, tapX, tapY)) {
                return v.shapeId
            }
        }
        return currentSlideState.currentSlideID!! //insert in current slide
    }

    /**
     * Rebuilds an android Path from the path animation's segments in list order, so a move must
     * come before the segments that depend on it.
     */
    private fun generatePath(pathAnimation: PathAnimation): Path {
        val pathObjects = pathAnimation.listList
        val path = Path()
        // Both scale factors are 1, so coordinates pass through unchanged; for example an M of
        // (10, 20) moves to (10, 20).
        val scaleX = 1f
        val scaleY = 1f
        var i = 0
        val len = pathObjects.size
        while (i < len) {
            val pathObject = pathObjects[i]
            if (pathObject.type == PathObject.PathType.CC) {
                // A cubic segment always draws with three points; if ccCount is below three the
                // missing points stay at 0,0, and a count above three overflows the array.
                val bcCoordinates = Array(3) { FloatArray(2) }
                val ccCount = pathObject.ccCount
                for (index in 0 until ccCount) {
                    bcCoordinates[index][0] = pathObject.getCc(index).x * scaleX
                    bcCoordinates[index][1] = pathObject.getCc(index).y * scaleY
                }
                path.cubicTo(
                    bcCoordinates[0][0], bcCoordinates[0][1],
                    bcCoordinates[1][0], bcCoordinates[1][1],
                    bcCoordinates[2][0], bcCoordinates[2][1]
                )
            }
            else if (pathObject.type == PathObject.PathType.M) {
                if (pathObject.hasM()) {
                    val m = pathObject.m
                    path.moveTo(m.x * scaleX, m.y * scaleY)
                }
            }
            else if (pathObject.type == PathObject.PathType.L) {
                if (pathObject.hasL()) {
                    val l = pathObject.l
                    path.lineTo(l.x * scaleX, l.y * scaleY)
                }
            }
            else if (pathObject.type == PathObject.PathType.QC) {
                // A quadratic segment reads exactly two points, control then end, and is not
                // multiplied by the scale factors the other segment types use.
                val control = pathObject.getQc(0)
                val end = pathObject.getQc(1)
                path.quadTo(control.x, control.y, end.x, end.y)
            }
            // Closing is checked after every segment type, so any segment can end the current
            // contour.
            if (pathObject.hasC() && pathObject.c) {
                path.close()
            }
            i++
        }
        return path
    }

    private fun getActionMode(view: View, callback: ActionMode.Callback?): ActionMode? {
        return view.startActionMode(callback, ActionMode.TYPE_FLOATING)
    }

    /**
     * Children are walked from the last index to the first, so the list is ordered topmost view
     * first and a hit test on it picks the frame drawn above the others.
     */
    private val allFrames: List<FrameView>
        get() = (editorContainer.childCount - 1 downTo 0).map { editorContainer.getChildAt(it) }
            .filterIsInstance<FrameView>()

    private val bboxContainer: BboxContainer
        get() = getChildAt(bboxContainerIndex) as BboxContainer

    /**
     * Connector points of all the shapes in the editor.
     */
    private val connectorPointsMap: ConnectorPointsMap
        get() {

            val connectorPointsMap = ConnectorPointsMap()

            for (i in 0 until editorContainer.childCount) {
                // Every child of the editor container is cast to BaseShapeView, so placing any
                // other view type there throws a ClassCastException.
                when (val shape = editorContainer.getChildAt(i) as BaseShapeView) {
                    is ShapeView -> {
                        if (shape.connectors != null) {
                            val id = shape.shapeId
                            val presetType = shape.shape.props.geom.preset.type.toString()
                            val connectors = shape.connectors
                            val left = shape.shapeLeft
                            val top = shape.shapeTop
                            val width = shape.shapeWidth
                            val height = shape.shapeHeight
                            val isFlipH = shape.flipH
                            val isFlipV = shape.flipV
                            val rotation = shape.shapeRotation
                            val isAspectRatioMaintained = shape.isAspectRatioMaintained
                            val modifiers = shape.modifiers
                            connectorPointsMap.addConnectorPoint(
                                id,
                                presetType,
                                connectors,
                                left,
                                top,
                                width,
                                height,
                                isFlipH,
                                isFlipV,
                                rotation,
                                isAspectRatioMaintained,
                                modifiers
                            )
                        }
                    }

                    is PictureView -> {
                        if (shape.connectors != null) {
                            val id = shape.shapeId
                            val presetType =
                                shape.picture.props.geom.preset.type.toString()
                            val connectors = shape.connectors
                            val left = shape.shapeLeft
                            val top = shape.shapeTop
                            val width = shape.shapeWidth
                            val height = shape.shapeHeight
                            val isFlipH = shape.flipH
                            val isFlipV = shape.flipV
                            val rotation = shape.shapeRotation
                            val isAspectRatioMaintained = shape.isAspectRatioMaintained
                            val modifiers = shape.modifiers
                            connectorPointsMap.addConnectorPoint(
                                id,
                                presetType,
                                connectors,
                                left,
                                top,
                                width,
                                height,
                                isFlipH,
                                isFlipV,
                                rotation,
                                isAspectRatioMaintained,
                                modifiers
                            )
                        }
                    }

                    is GroupShapeView -> {
                        // Groups supply their own map of inner connector points, merged in whole.
                        connectorPointsMap.putAll(shape.allShapeObjectsConnectorPointsMap)
                    }

                    is FrameView -> {
                        // A frame's own connector points are always added, with no modifiers,
                        // before those of the shapes it holds.
                        connectorPointsMap.addConnectorPoint(shape.shapeId,
                            shape.preset.toString(), shape.connectors,
                            shape.shapeLeft, shape.shapeTop, shape.shapeWidth, shape.shapeHeight, shape.flipH,
                            shape.flipV, shape.shapeRotation, shape.isAspectRatioMaintained,
                            emptyList())
                        shape.allInnerShapes.forEach { innerShape ->
                            val transform = CreateBBox.generateTransform(innerShape, shape)
                            when (innerShape) {
                                is ShapeView -> {
                                    if (innerShape.connectors != null) {
                                        val id = innerShape.shapeId
                                        val presetType = innerShape.shape.props.geom.preset.type.toString()
                                        val connectors = innerShape.connectors
                                        val left = transform.pos.left
                                        val top = transform.pos.top
                                        val width = transform.dim.width
                                        val height = transform.dim.height
                                        val isFlipH = transform.fliph
                                        val isFlipV = transform.flipv
                                        val rotation = transform.rotAngle
                                        val isAspectRatioMaintained =
                                            innerShape.isAspectRatioMaintained
                                        val modifiers = innerShape.modifiers
                                        connectorPointsMap.addConnectorPoint(
                                            id,
                                            presetType,
                                            connectors,
                                            left,
                                            top,
                                            width,
                                            height,
                                            isFlipH,
                                            isFlipV,
                                            rotation,
                                            isAspectRatioMaintained,
                                            modifiers
                                        )
                                    }
                                }
                                is PictureView -> {
                                    if (innerShape.connectors != null) {
                                        val id = innerShape.shapeId
                                        val presetType = innerShape.picture.props.geom.preset.type.toString()
                                        val connectors = innerShape.connectors
                                        val left = transform.pos.left
                                        val top = transform.pos.top
                                        val width = transform.dim.width
                                        val height = transform.dim.height
                                        val isFlipH = transform.fliph
                                        val isFlipV = transform.flipv
                                        val rotation = transform.rotAngle
                                        val isAspectRatioMaintained =
                                            innerShape.isAspectRatioMaintained
                                        val modifiers = innerShape.modifiers
                                        connectorPointsMap.addConnectorPoint(
                                            id,
                                            presetType,
                                            connectors,
                                            left,
                                            top,
                                            width,
                                            height,
                                            isFlipH,
                                            isFlipV,
                                            rotation,
                                            isAspectRatioMaintained,
                                            modifiers
                                        )
                                    }
                                }
                                is GroupShapeView -> {
                                    // Nested groups inside a frame take the frame-adjusted
                                    // transform so their inner points land in editor space too.
                                    connectorPointsMap.putAll(innerShape.getAllShapeObjectsConnectorPointsMap(transform))
                                }
                            }
                        }
                    }
                }
            }

            return connectorPointsMap
        }

    /**
     * Returns the aggregate of all visible guidelines
     *
     */
    private val gridLines: GridLines
        get() {

            val gridLines = GridLines()

            if (currentSlideState.snapdetails.isGuideEnabled) {

                val horizontalGuides = currentSlideState.guideAndGridsValue.horizontalGuideValue
                // Guides span a fixed range of -2147.4836 to 2147.4836 on the other axis, far
                // wider than the slide, so a guide snaps anywhere along its length.
                gridLines.addHorizontalGuides(horizontalGuides, -2147.4836f, 2147.4836f)

                val verticalGuides = currentSlideState.guideAndGridsValue.verticalGuideValue
                gridLines.addVerticalGuides(verticalGuides, -2147.4836f, 2147.4836f)
            }

            if (currentSlideState.snapdetails.isGridEnabled) {

                val gridLenWidth = editorContainer.layoutParams.width.toFloat()
                val gridLenHeight = editorContainer.layoutParams.height.toFloat()
                // grid lines start at the centre and spread to both sides
                var vertical = gridLenWidth / 2
                while (vertical < gridLenWidth) {
                    gridLines.addVerticalGuides(vertical, 0f, gridLenHeight)
                    vertical += 96f
                }

                vertical = gridLenWidth / 2 - 96f
                // The bound is strict, so no line is added at 0 or at the full width; the slide
                // edges come from the object snap rectangle instead.
                while (0 < vertical) {
                    gridLines.addVerticalGuides(vertical, 0f, gridLenHeight)
                    vertical -= 96f
                }

                var horizontal = gridLenHeight / 2
                while (horizontal < gridLenHeight) {
                    gridLines.addHorizontalGuides(horizontal, 0f, gridLenWidth)
                    horizontal += 96f
                }
                horizontal = gridLenHeight / 2 - 96f
                while (0 < horizontal) {
                    gridLines.addHorizontalGuides(horizontal, 0f, gridLenWidth)
                    horizontal -= 96f
                }
            }

            // The slide rectangle is added first so shapes can snap to the slide edges even when
            // it holds no shapes.
            if (currentSlideState.snapdetails.isObjectEnabled) {

                // used to snap with slide enclose
                gridLines.add(0f, 0f, editorContainer.layoutParams.width.toFloat(),
                    editorContainer.layoutParams.height.toFloat()
                )

                // used to snap with shapes inside the slide

                for (i in 0 until editorContainer.childCount) {
                    val view = editorContainer.getChildAt(i) as BaseShapeView
                    // Connectors are left out so a shape being moved does not snap to the lines
                    // that join it to others.
                    if (view !is ConnectorView) {

                        // The rotated bounds are used so snapping follows what is drawn on screen
                        // for a rotated shape.
                        gridLines.add(
                            view.rotatedLeft,
                            view.rotatedTop,
                            view.rotatedShapeWidth,
                            view.rotatedShapeHeight
                        )
                    }
                }
            }
            return gridLines
        }

    /**
     * Returns the id of the parent shape of the given shape.
     *
     * @deprecated not necessary use view.parent
     */
    @Deprecated("not necessary use view.parent")
    private fun getParentShapeID(shapeID: String): String {
        return editorContainer.getParentShapeId(shapeID)
    }

    private val pictureCustomCropView: PictureCustomCropView?
        get() = iTalkToZoomView.pictureCustomCropView
    /**
     * The reaction container is expected as child 3 and the bbox container as child 4 of this
     * layout; changing the order children are added breaks these casts.
     */
    private val reactionContainer: ReactionContainer
        get() = getChildAt(3) as ReactionContainer
    private val scribbleContainer: ScribbleContainer
        get() = iTalkToZoomView.scribbleContainer

    private fun getShapeInformation(shapeId: String, isFrame: Boolean): EditorContainer.ShapeInformation? {
        return editorContainer.getShapeInformation(shapeId, isFrame)
    }

    /**
     * A shape inside a group sits in a CapsuleView whose parent is the group, so its left is
     * relative to the group; the group's left is added recursively until a shape outside any group
     * is reached. For example a shape at 10 in a group at 100 gives 110.
     */
    private fun getShapeLeft(shapeView: BaseShapeView): Float {
        return if (shapeView.parent is CapsuleView) {
            shapeView.shapeLeft + getShapeLeft(
                shapeView.parent.parent as GroupShapeView
            )
        } else {
            shapeView.shapeLeft
        }
    }

    /**
     * Same as getShapeLeft for the top edge; a shape at 5 in a group at 40 gives 45.
     */
    private fun getShapeTop(shapeView: BaseShapeView): Float {
        return if (shapeView.parent is CapsuleView) {
            shapeView.shapeTop + getShapeTop(
                shapeView.parent.parent as GroupShapeView
            )
        } else {
            shapeView.shapeTop
        }
    }

    private val stylusContainer: StylusContainer
        get() = iTalkToZoomView.stylusContainer

    companion object {
        private val TAG = EditableArea::class.java.simpleName

        /**
         * Index of the bbox container among this layout's children; it must match the order the
         * containers are added.
         */
        private const val bboxContainerIndex = 4

    }
}
