package com.zoho.shapes.editor

import android.content.Context
import android.graphics.RectF
import android.util.TypedValue
import android.view.ActionMode
import android.widget.FrameLayout
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.container.AnchorContainer
import com.zoho.shapes.editor.container.BboxContainer
import com.zoho.shapes.editor.container.CommentsContainer
import com.zoho.shapes.editor.container.EditorContainer
import com.zoho.shapes.editor.container.ReactionContainer
import com.zoho.shapes.editor.container.SelectedGuideType
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ShapeView

/**
 * Hosts the slide's layers as stacked child containers and forwards shape, zoom and editing events
 * to the editor listener.
 */
class EditableArea(
    context: Context,
    private var editorEventListener: EditorEventListener,
    private var iTalkToZoomView: ITalkToZoomView,
    private val slideState: SlideState,
    private val isLayout: Boolean,
    private val isCurrentSlide: Boolean,
    private val productName: BBoxView.ProductName,
    private val isOfflineMode: Boolean,
) : FrameLayout(context), ShapeEventListener, ZoomViewListener, SlideRenderer,
    ShapeView.AutoFitListener {

    /**
     * Child positions of the layer containers. Later indices draw above earlier ones, so the
     * highlight layer sits on top and the shapes at the bottom.
     */
    companion object {
        const val EDITOR_CONTAINER_INDEX = 0
        const val ANCHOR_CONTAINER_INDEX = 1
        const val COMMENTS_CONTAINER_INDEX = 2
        const val REACTIONS_CONTAINER_INDEX = 3
        const val BBOX_CONTAINER_INDEX = 4
        const val HIGHLIGHT_CONTAINER_INDEX = 5
    }

    private lateinit var connectorPointsMap: ConnectorPointsMap
    lateinit var getConnectorView: (ConnectorProtos.Connector) -> BaseShapeView
    private var currentSlideState: SlideState = SlideState()
    private var iAppsEventListener: IAppsEventListener? = null
    private var isShapeEditing = false
    private var wasPopUpVisible = false
    private lateinit var popupActionMode: ActionMode
    /**
     * Snap distance of 6dp converted to pixels for this display, e.g. 18px at a density of 3.
     */
    private val snapVolume = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        context.resources.displayMetrics
    )

    init {
        // Children may draw outside their own bounds, so handles and highlights near the edges are
        // not cut off.
        clipChildren = false
        clipToPadding = false
        // Throws if the initial slide state has no slide id.
        val editorContainer = EditorContainer(
            context,
            this,
            this.iTalkToZoomView,
            slideState.currentSlideID!!
        )
        addView(editorContainer, EDITOR_CONTAINER_INDEX)
        // Created here but added at BBOX_CONTAINER_INDEX. Containers are added in index order so
        // each index matches its real child position.
        val bBoxContainer = BboxContainer(
            context,
            iTalkToZoomView,
            this
        )

        addView(
            AnchorContainer(
                context,
                editorEventListener
            ), ANCHOR_CONTAINER_INDEX
        )
        addView(CommentsContainer(context, this.iTalkToZoomView), COMMENTS_CONTAINER_INDEX)
        addView(ReactionContainer(context), REACTIONS_CONTAINER_INDEX)
        addView(bBoxContainer, BBOX_CONTAINER_INDEX)
        addView(HighLightContainer(context), HIGHLIGHT_CONTAINER_INDEX)

        this.iTalkToZoomView.setZoomViewListener(this)
        setDelegate()
        // Posted so the first render runs after this view has been attached and given a layout
        // pass.
        post {
            renderSlide(slideState, isCurrentSlide)
        }
    }


    override fun onGuideMove(px: Float, py: Float, selectedGuideType: SelectedGuideType) {
        editorEventListener.onGuideMove(px, py, selectedGuideType)
        gridLines
    }


    override fun deleteViewFromEditorContainer(shapeView: BaseShapeView) {
        editorContainer.removeView(shapeView)
    }

    override fun deleteViewFromEditorContainer(index: Int) {
        editorContainer.removeViewAt(index)
    }

    // eventType: 0 = down, 1 = move, 2 = up
    private fun dragEventSelection(
        eventType: Int,
        x: Float,
        y: Float,
        isHorizontalScrolling: Boolean = true
    ) {
        val dragSelectionView = iTalkToZoomView.dragSelectionView
        // Each branch does nothing while the current slide has no id.
        when (eventType) {
            0 -> {
                currentSlideState.currentSlideID?.let { slideId ->
                    editorEventListener.onEventTriggered(
                        ViewEventType.Slide.DragSelectionDown(
                            x,
                            y,
                            slideId,
                            isHorizontalScrolling
                        )
                    )
                }
            }
            1 -> {
                currentSlideState.currentSlideID?.let { slideId ->
                    editorEventListener.onEventTriggered(ViewEventType.Slide.DragSelectionMove(x, y, slideId))
                }
            }

            2 -> {
                currentSlideState.currentSlideID?.let { slideId ->
                    val currentIdSet = mutableSetOf<String>()
                    val dragSelectionCoOrdinates = IntArray(2) { 0 }
                    dragSelectionView.getLocationOnScreen(dragSelectionCoOrdinates)
                    val scale = iTalkToZoomView.zoomScale
                    val intersect = RectF()
                    val childCount = editorContainer.childCount
                    // Both the drag rectangle and each shape's rectangle are in screen
                    // coordinates, so they can be compared directly.
                    val dragRect = RectF(dragSelectionView.rectF).apply {
                        offset(
                            dragSelectionCoOrdinates[0].toFloat(),
                            dragSelectionCoOrdinates[1].toFloat()
                        )
                    }
                    val childLocation = intArrayOf(0, 0)
                    // Every child of the editor container is cast to BaseShapeView.
                    for (i in 0 until childCount) {
                        (editorContainer.getChildAt(i) as BaseShapeView).let { view ->
                            view.getLocationOnScreen(childLocation)
                            // All four edges are set again on every pass because intersect()
                            // overwrites this rectangle with the overlap.
                            intersect.left = childLocation[0].toFloat()
                            intersect.top = childLocation[1].toFloat()
                            // The screen location reflects the zoom but width and height do not,
                            // so they are scaled. For example, a 100px-wide view at zoom 2 spans
                            // 200px on screen.
                            intersect.right = childLocation[0].toFloat() + (view.width * scale!!)
                            intersect.bottom = childLocation[1].toFloat() + (view.height * scale)
                            // Stream objects are never added to the selection, even when they
                            // overlap the drag rectangle.
                            if (intersect.intersect(dragRect) && !view.isStreamObject()) {
                                currentIdSet.add(view.shapeId)
                            }
                        }
                    }
                    // The set is sent even when it is empty, so a drag over no shapes still ends
                    // the selection.
                    editorEventListener.onEventTriggered(ViewEventType.Slide.DragSelectionUp(x, y, currentIdSet, slideId))
                }
            }
        }
    }


    override fun onZoomStateChange(isZooming: Boolean) {
        editorEventListener.onZoomStateChanged(isZooming)
    }

    override fun handleIndent(isIndent: Boolean) {
        editorEventListener.handleIndent(isIndent)
    }
}
