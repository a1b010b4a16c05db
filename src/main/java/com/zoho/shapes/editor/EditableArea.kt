/*
 * Keeps six full-size layers in a fixed child order and routes every gesture on them to the editor
 * listener, mirroring most of them to an optional iApps listener. renderSlide stores each incoming
 * SlideState as currentSlideState and reacts only to the parts that differ from the previous one,
 * mostly by rebuilding all bounding boxes and the connector point map in updateSelectedShapes.
 * During a move, resize or rotate the boxes change first, the point map is shifted to match, and
 * attached connectors are re-routed and sent as fake updates; the lasting transforms go out once,
 * from onShapeEventEnded. Text edits become delete and insert operations in filter.
 */
package com.zoho.shapes.editor

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.zoho.collaboration.CollaborationProtos
import com.zoho.common.ElementCategoryProtos
import com.zoho.common.URLProtos
import com.zoho.shapes.AutoFitProtos
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.PathAnimationProtos.PathAnimation
import com.zoho.shapes.PathObjectProtos.PathObject
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.ShapeProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorReRouting
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.container.AnchorContainer
import com.zoho.shapes.editor.container.BboxContainer
import com.zoho.shapes.editor.container.CommentsContainer
import com.zoho.shapes.editor.container.EditorContainer
import com.zoho.shapes.editor.container.ReactionContainer
import com.zoho.shapes.editor.container.SelectedGuideType
import com.zoho.shapes.editor.container.StylusContainer
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SelectionType
import com.zoho.shapes.editor.renderer.SlidePopupVisibility
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.editor.renderer.SnapState
import com.zoho.shapes.editor.renderer.TextHighlight
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.text.FilterData
import com.zoho.shapes.util.ClipBoardUtil
import com.zoho.shapes.util.Constants
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.RenderUtil
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.util.ViewsUtil
import com.zoho.shapes.view.AnchorView
import com.zoho.shapes.view.AudioView
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.CapsuleView
import com.zoho.shapes.view.ChartView
import com.zoho.shapes.view.CombinedShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView
import com.zoho.shapes.view.delegate.CompositeTouchDelegate
import java.util.ArrayList
import java.util.HashMap
import kotlin.Pair
import library.R

/**
 * True only when the shape's embed chain is present all the way down to the domain's main value
 * and that value is YOUTUBE_COM or YOUTU_BE. Each has-check guards the read after it, so a shape
 * with no embed, no embed object, no url, no domain or no main value returns false before the
 * final comparison is reached.
 */
fun isYoutubeEmbedObject(shape: ShapeProtos.Shape): Boolean {
    return shape.nvOProps.nvProps.hasEmbed()
            && shape.nvOProps.nvProps.embed.hasEmbedObject()
            && shape.nvOProps.nvProps.embed.embedObject.hasUrl()
            && shape.nvOProps.nvProps.embed.embedObject.url.hasDomain()
            && shape.nvOProps.nvProps.embed.embedObject.url.domain.hasMain()
            && (shape.nvOProps.nvProps.embed.embedObject.url.domain.main == URLProtos.URL.DomainName.AllowedDomains.YOUTUBE_COM
            || shape.nvOProps.nvProps.embed.embedObject.url.domain.main == URLProtos.URL.DomainName.AllowedDomains.YOUTU_BE)
}

/**
 * Hosts the slide's layers as stacked child containers and forwards shape, zoom and editing events
 * to the editor listener. An Area in which we can use ShapeTouchListener and pinchZoom
 * functionality.
 */
@SuppressLint("ViewConstructor")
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
    ShapeView.AutoFitListener, BaseShapeView.OnInvalidateListener {

    /**
     * Child indices of the six layers. init adds the containers in exactly this order and the
     * getters below cast getChildAt(index) to the matching container type, so changing an index or
     * the order of the addView calls makes those casts throw ClassCastException. The shape layer
     * at 0 is drawn first and the highlight layer at 5 last.
     */
    companion object {
        const val EDITOR_CONTAINER_INDEX = 0
        const val ANCHOR_CONTAINER_INDEX = 1
        const val COMMENTS_CONTAINER_INDEX = 2
        const val REACTIONS_CONTAINER_INDEX = 3
        const val BBOX_CONTAINER_INDEX = 4
        const val HIGHLIGHT_CONTAINER_INDEX = 5

        private val TAG = EditableArea::class.java.simpleName

        /**
         * Same value as BBOX_CONTAINER_INDEX. The bboxContainer getter reads this one while init
         * adds the box layer with the public constant, so the two must stay equal.
         */
        private const val bboxContainerIndex = 4
    }

    /**
     * Connection points of the slide's shapes, keyed by shape id, used for every connector
     * re-route. It is lateinit and only updateSelectedShapes assigns it, rebuilding it from the
     * current views, so any path that reads it needs that method to have run first or the read
     * throws UninitializedPropertyAccessException. Drags, resizes and rotations then edit it in
     * place so connectors follow the boxes before the model changes.
     */
    private lateinit var connectorPointsMap: ConnectorPointsMap

    /** The menu state updateMenuState keeps for the host's menu. */
    val refUtil = RefUtil()
    /**
     * Bold, italic and underline state that updateMenuState posts when called with prompt false.
     * Italic and underline are true only when zDocView reports 1; bold is also true when it
     * reports 0 while refUtil.isBold already holds true.
     */
    val fontBoldTO = MutableLiveData<Boolean>()
    val fontItalicTO = MutableLiveData<Boolean>()
    val fontUnderlineTO = MutableLiveData<Boolean>()

    /** The selection's font size, 0 for none or mixed sizes. */
    val fontSizeTO = MutableLiveData<Int>()
    /**
     * Font name of the selected text. updateMenuState sets it only while zDocView has a non-empty
     * text selection, so after the text is deselected it keeps the last name while the size resets
     * to 0.
     */
    val fontFamilyTO = MutableLiveData<String?>()

    /** The host's document view, which the host sets before the menu state is asked for. */
    lateinit var zDocView: ZDocView

    /** The view of the first selected shape (the selected inner shape, if any), or null. */
    private fun selectedView(): BaseShapeView? =
        (currentSlideState.selectedInnerShapeID ?: currentSlideState.selectedShapesList.firstOrNull())
            ?.let { getShapeInformation(it, true).shapeView }

    /**
     * The selected view when it is not a connector. updateMenuState tries it before
     * selectedConnectorView; both read selectedView(), so exactly one of the two is non-null
     * whenever a view is selected, and a selected inner shape wins over the top-level selection.
     */
    private val selectedShapeView: BaseShapeView?
        get() = selectedView()?.takeIf { it !is ConnectorView }

    private val selectedConnectorView: BaseShapeView?
        get() = selectedView()?.takeIf { it is ConnectorView }
    /**
     * Maps a connector proto to a view; onInsertFlowChartConnector hands it to
     * CreateBBox.createFlowChartConnectorView. Being lateinit, the host must assign it before a
     * flow-chart connector is inserted, otherwise that call throws.
     */
    lateinit var getConnectorView: (ConnectorProtos.Connector) -> BaseShapeView
    /**
     * Last state accepted by renderSlide, starting as a default SlideState so the first render is
     * compared against defaults. Selection, snapping, crop and popup queries across this class
     * read it; the constructor's slideState only fixes which slide id renderSlide accepts and what
     * getSlideID returns.
     */
    private var currentSlideState: SlideState = SlideState()
    /**
     * Optional second listener, set through setIAppsEventListener. Every call site goes through ?.
     * or ?.let, so while it is null the fake and final updates reach editorEventListener only.
     */
    private var iAppsEventListener: IAppsEventListener? = null
    /**
     * Set on a shape down or a table double tap and cleared when Shape.Up ends the gesture.
     * onBBoxDown returns its negation, so a bounding-box down reports false while a shape gesture
     * is still running.
     */
    private var isShapeEditing = false
    /**
     * Popup visibility captured at every bounding-box down, before the gesture can hide the popup
     * through hidePopUp, and sent with the next BBox.SingleTapConfirmed event.
     */
    private var wasPopUpVisible = false
    /**
     * Floating action mode of the context popup. It is assigned only when starting a mode returns
     * non-null, so hidePopUp has to test isInitialized; once set it keeps the last started mode,
     * even after that mode finishes.
     */
    private lateinit var popupActionMode: ActionMode
    /**
     * Snap distance passed to every bounding box: 6 dp converted to pixels with the display
     * density, so 12 px at density 2.0 and 18 px at density 3.0.
     */
    private val snapVolume = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        context.resources.displayMetrics
    )

    /**
     * Builds the layer stack in index order. Because addView throws once six children exist, all
     * six containers must be added here, and nothing else can be added to this view directly
     * afterwards.
     */
    init {
        // Turned off so the layers can draw outside their own bounds instead of being cut at them.
        clipChildren = false
        clipToPadding = false
        // The shape layer needs the slide id; a state whose currentSlideID is null throws here,
        // before any layer exists.
        val editorContainer = EditorContainer(
            context,
            this,
            this.iTalkToZoomView,
            slideState.currentSlideID!!
        )
        addView(editorContainer, EDITOR_CONTAINER_INDEX)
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

        // Registers this area for the zoom view's callbacks, such as onZoomStateChange, which are
        // then forwarded to the editor listener.
        this.iTalkToZoomView.setZoomViewListener(this)
        // setDelegate posts its own work, so the media callback is attached on a later UI-thread
        // pass to whatever shape views exist by then.
        setDelegate()
        // Posted so the first render runs after construction returns. isCurrentSlide goes in as
        // addAutoFitListener, so only the current slide's shape views get this area as their
        // auto-fit listener; the remaining parameters take their defaults.
        post {
            renderSlide(slideState, isCurrentSlide)
        }
    }

    override fun onGuideMove(px: Float, py: Float, selectedGuideType: SelectedGuideType) {
        editorEventListener.onGuideMove(px, py, selectedGuideType)
        gridLines
    }

    /**
     * Removes a shape view from the shape layer only; its box, anchors or highlights in the other
     * layers are not touched here.
     */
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
        // All three phases send nothing when currentSlideState has no slide id. handleEvent turns
        // the DragSelectionDown, Move and Up events into dragSelectionView.onDragEvent calls with
        // the same 0, 1 and 2 codes.
        when (eventType) {
            // Down carries isHorizontalScrolling, which the long-press path fills from
            // showDragToast; move and up send only the point.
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

            // On up the selection is computed here: every top-level shape whose on-screen box
            // overlaps the drag rectangle, except stream objects, is reported by id in
            // DragSelectionUp.
            2 -> {
                currentSlideState.currentSlideID?.let { slideId ->
                    val currentIdSet = linkedSetOf<String>()
                    val dragSelectionCoOrdinates = IntArray(2) { 0 }
                    dragSelectionView.getLocationOnScreen(dragSelectionCoOrdinates)
                    val scale = iTalkToZoomView.zoomScale
                    val intersect = RectF()
                    val childCount = editorContainer.childCount
                    // The drag rectangle is in dragSelectionView's own coordinates, so it is
                    // offset by that view's screen position; the children are then compared in
                    // screen coordinates too.
                    val dragRect = RectF(dragSelectionView.rectF).apply {
                        offset(
                            dragSelectionCoOrdinates[0].toFloat(),
                            dragSelectionCoOrdinates[1].toFloat()
                        )
                    }
                    val childLocation = intArrayOf(0, 0)
                    // Each child's box is its screen origin plus its width and height times
                    // zoomScale; e.g. a 200 by 100 view whose origin is at (40, 60) on screen
                    // covers (40, 60) to (340, 210) at scale 1.5. Every child must be a
                    // BaseShapeView or the cast throws.
                    for (i in 0 until childCount) {
                        (editorContainer.getChildAt(i) as BaseShapeView).let { view ->
                            view.getLocationOnScreen(childLocation)
                            intersect.left = childLocation[0].toFloat()
                            intersect.top = childLocation[1].toFloat()
                            intersect.right = childLocation[0].toFloat() + (view.width * scale!!)
                            intersect.bottom = childLocation[1].toFloat() + (view.height * scale)
                            // RectF.intersect also shrinks intersect to the overlap; all four
                            // sides are set again for the next child before it is used.
                            if (intersect.intersect(dragRect) && !view.isStreamObject()) {
                                currentIdSet.add(view.shapeId)
                            }
                        }
                    }
                    editorEventListener.onEventTriggered(ViewEventType.Slide.DragSelectionUp(x, y, currentIdSet, slideId))
                }
            }
        }
    }

    /**
     * Forwards zoom start and end from the zoom view to the editor listener.
     */
    override fun onZoomStateChange(isZooming: Boolean) {
        editorEventListener.onZoomStateChanged(isZooming)
    }

    override fun handleIndent(isIndent: Boolean) {
        editorEventListener.handleIndent(isIndent)
    }

    /**
     * Re-routes the unselected connectors that are attached to shapes and reports
     * their updated transforms to the listeners.
     */
    private fun fakeUpdateConnectedConnectors() {
        // Visits top-level connectors and the connectors that getAllInnerShapes returns for each
        // top-level frame; other children are passed over.
        for (i in 0 until editorContainer.childCount) {
            val child = editorContainer.getChildAt(i) as BaseShapeView
            if (child is ConnectorView) {
                // Ignore if it is a part of the User Selection.
                val id = child.connector.nvOProps.nvDProps.id
                // Selected connectors are moved and re-routed through their own bounding boxes in
                // updateBBoxPosition and onBBoxResize, so this pass only touches unselected
                // connectors attached to some shape.
                if (currentSlideState.selectedShapesList.contains(id)) {
                    continue
                }
                val start = child.connector.nvOProps.nvODProps.start
                val end = child.connector.nvOProps.nvODProps.end
                // skip or continue if the provided connector is not connected in any shape.
                if (start.id.isEmpty() && end.id.isEmpty()) {
                    continue
                }
                // Current geometry of the connector as editable data; the modifier list is copied
                // into a new ArrayList before the resize calls below change the data.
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
                // Picks the case by which attached ends have points in connectorPointsMap: each
                // known end is pulled onto its shape's connection point by the difference between
                // that point and the current end, then the whole connector is re-routed; if
                // neither end is known the connector is skipped. Example: a start at (10, 20) with
                // target point (50, 20) calls resizeStartPoint(40, 0).
                val newRect = when {
                    connectorPointsMap.containsKey(start.id) && connectorPointsMap.containsKey(end.id) -> {
                        val startPoint = viewRect.startPoint
                        val endPoint = viewRect.endPoint
                        // The !! calls throw when the map has no visible connection point at the
                        // stored index for that shape, so the stored index must match a visible
                        // point.
                        val startConnectionPoint = connectorPointsMap[start.id]!!.visibleShapeConnectorPoints[start.index]!!
                        val endConnectionPoint = connectorPointsMap[end.id]!!.visibleShapeConnectorPoints[end.index]!!
                        viewRect.resizeStartPoint(startConnectionPoint[0] - startPoint.x, startConnectionPoint[1] - startPoint.y)
                        viewRect.resizeEndPoint(endConnectionPoint[0] - endPoint.x, endConnectionPoint[1] - endPoint.y)
                        // Both end infos are passed in every case, including an end whose shape
                        // has no map entry.
                        ConnectorReRouting.getReRoutedConnector(viewRect, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                    }
                    connectorPointsMap.containsKey(start.id) -> {
                        val startPoint = viewRect.startPoint
                        val startConnectionPoint = connectorPointsMap[start.id]!!.visibleShapeConnectorPoints[start.index]!!
                        viewRect.resizeStartPoint(startConnectionPoint[0] - startPoint.x, startConnectionPoint[1] - startPoint.y)
                        ConnectorReRouting.getReRoutedConnector(viewRect, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                    }
                    connectorPointsMap.containsKey(end.id) -> {
                        val endPoint = viewRect.endPoint
                        val endConnectionPoint = connectorPointsMap[end.id]!!.visibleShapeConnectorPoints[end.index]!!
                        viewRect.resizeEndPoint(endConnectionPoint[0] - endPoint.x, endConnectionPoint[1] - endPoint.y)
                        ConnectorReRouting.getReRoutedConnector(viewRect, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                    }
                    else -> {
                        continue
                    }
                }
                // Sent while the gesture is still running; the lasting connector geometry goes out
                // with getUpdatedConnectorData in onShapeEventEnded or
                // onBBoxModifiersResizeEventEnded.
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
                // The iApps listener gets the same geometry as a Transform. rotate holds the angle
                // truncated toward zero, e.g. 45.7 gives 45 and -45.7 gives -45, while rotAngle
                // keeps the exact value.
                iAppsEventListener?.let {
                    val newTransform = TransformProtos.Transform.newBuilder().apply {
                        posBuilder.setLeft(newRect.left)
                        posBuilder.setTop(newRect.top)
                        dimBuilder.setWidth(newRect.width)
                        dimBuilder.setHeight(newRect.height)
                        setFliph(newRect.flipH)
                        setFlipv(newRect.flipV)
                        setRotAngle(newRect.rotation)
                        setRotate(newRect.rotation.toInt())
                    }.build()
                    it.performEvent(OnEventType.OnFakeUpdate.UpdateConnectorData(id, newTransform, newRect.presetType, newRect.modifiersList))
                }
            } else if (child is FrameView) {
                child.getAllInnerShapes().forEach {
                    if (it is ConnectorView) {
                        val id = it.connector.nvOProps.nvDProps.id
                        if (currentSlideState.selectedShapesList.contains(id)) {
                            // return@forEach only leaves this lambda call, acting as continue for
                            // the inner shape loop.
                            return@forEach
                        }
                        val start = it.connector.nvOProps.nvODProps.start;
                        val end = it.connector.nvOProps.nvODProps.end;
                        // skip or continue if the provided connector is not connected in any shape.
                        if (start.id.isEmpty() && end.id.isEmpty()) {
                            return@forEach
                        }

                        val viewTransform = CreateBBox.generateTransform(it, child)
                        val viewRect = ConnectorEditingData(left = viewTransform.pos.left, top = viewTransform.pos.top, width = viewTransform.dim.width, height = viewTransform.dim.height, flipH = viewTransform.fliph, flipV = viewTransform.flipv, rotation = viewTransform.rotAngle, maintainAspectRatio = it.connector.nvOProps.nvODProps.locks.noAspectChange, presetType = it.connector.props.geom.preset.type.toString(), modifiersList = ArrayList(it.connector.props.geom.preset.modifiersList))

                        // Here the unattached case yields null instead of continue, and
                        // newRect?.let below skips it.
                        val newRect: ConnectorEditingData? = when {
                            connectorPointsMap.containsKey(start.id) && connectorPointsMap.containsKey(end.id) -> {
                                val startPoint = viewRect.startPoint
                                val endPoint = viewRect.endPoint
                                val startConnectionPoint = connectorPointsMap[start.id]!!.visibleShapeConnectorPoints[start.index]!!
                                val endConnectionPoint = connectorPointsMap[end.id]!!.visibleShapeConnectorPoints[end.index]!!
                                viewRect.resizeStartPoint(startConnectionPoint[0] - startPoint.x, startConnectionPoint[1] - startPoint.y)
                                viewRect.resizeEndPoint(endConnectionPoint[0] - endPoint.x, endConnectionPoint[1] - endPoint.y)
                                ConnectorReRouting.getReRoutedConnector(viewRect, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                            }

                            connectorPointsMap.containsKey(start.id) -> {
                                val startPoint = viewRect.startPoint
                                val startConnectionPoint = connectorPointsMap[start.id]!!.visibleShapeConnectorPoints[start.index]!!
                                viewRect.resizeStartPoint(startConnectionPoint[0] - startPoint.x, startConnectionPoint[1] - startPoint.y)
                                ConnectorReRouting.getReRoutedConnector(viewRect, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                            }

                            connectorPointsMap.containsKey(end.id) -> {
                                val endPoint = viewRect.endPoint
                                val endConnectionPoint = connectorPointsMap[end.id]!!.visibleShapeConnectorPoints[end.index]!!
                                viewRect.resizeEndPoint(endConnectionPoint[0] - endPoint.x, endConnectionPoint[1] - endPoint.y)
                                ConnectorReRouting.getReRoutedConnector(viewRect, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                            }

                            else -> null
                        }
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

    /**
     * Returns the id of the first frame, in allFrames order (highest child index first), whose
     * rotated bounds contain the point; with no such frame it returns the current slide id, which
     * callers compare against to mean no frame. A frame whose frameTransform is null throws.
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
     * Converts a path animation's command list into an android Path: a CC entry gives a cubic
     * curve, M a move, L a line and QC a quadratic, and a set c value closes the contour after
     * that entry. scaleX and scaleY are fixed at 1, so stored coordinates are used unchanged.
     */
    private fun generatePath(pathAnimation: PathAnimation): Path {
        val pathObjects = pathAnimation.listList
        val path = Path()
        val scaleX = 1f
        val scaleY = 1f
        var i = 0
        val len = pathObjects.size
        while (i < len) {
            val pathObject = pathObjects[i]
            if (pathObject.type == PathObject.PathType.CC) {
                // Three points feed cubicTo; with fewer, the unfilled points stay at (0, 0), and
                // more than three would index past the array and throw.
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
                // M and L entries that lack their point are skipped rather than drawn.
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
                // Points 0 and 1 are the control and end point, used without the scale factors; an
                // entry with fewer than two points throws from getQc.
                val control = pathObject.getQc(0)
                val end = pathObject.getQc(1)
                path.quadTo(control.x, control.y, end.x, end.y)
            }
            // Checked after every entry of any type, so closing can follow a move, a line or a
            // curve alike.
            if (pathObject.hasC() && pathObject.c) {
                path.close()
            }
            i++
        }
        return path
    }

    /**
     * Starts a TYPE_FLOATING action mode anchored at the given view; the framework may return
     * null, which showPopUp checks before storing it.
     */
    private fun getActionMode(view: View, callback: ActionMode.Callback?): ActionMode? {
        return view.startActionMode(callback, ActionMode.TYPE_FLOATING)
    }

    /**
     * Recomputed on each access. Ordered from the highest child index down, so the frame drawn on
     * top is the first one findPossibleFrameId tests.
     */
    private val allFrames: List<FrameView>
        get() = (editorContainer.childCount - 1 downTo 0).map { editorContainer.getChildAt(it) }
            .filterIsInstance<FrameView>()

    /**
     * Looked up by index on every access; the cast holds only while init's child order is kept.
     */
    val editorContainer: EditorContainer
        get() = getChildAt(EDITOR_CONTAINER_INDEX) as EditorContainer

    val bboxContainer: BboxContainer
        get() = getChildAt(bboxContainerIndex) as BboxContainer

    /**
     * Returns the aggregate of all visible guidelines
     *
     */
    private val gridLines: GridLines
        get() {

            // Built from scratch on every read, so each access rescans guides, grid and every
            // shape; updateSelectedShapes and modifyGridLines read it once into a local.
            val gridLines = GridLines()

            if (currentSlideState.snapdetails.isGuideEnabled) {

                val horizontalGuides = currentSlideState.guideAndGridsValue.horizontalGuideValue
                // Guides are stored as corner lines spanning the fixed range -2147.4836 to
                // 2147.4836 on the other axis, not the slide size.
                gridLines.addHorizontalGuides(horizontalGuides, -2147.4836f, 2147.4836f)

                val verticalGuides = currentSlideState.guideAndGridsValue.verticalGuideValue
                gridLines.addVerticalGuides(verticalGuides, -2147.4836f, 2147.4836f)
            }

            if (currentSlideState.snapdetails.isGridEnabled) {

                // Grid lines use the shape layer's layout size; until setDimensions gives it a
                // positive size the loops below add nothing.
                val gridLenWidth = editorContainer.layoutParams.width.toFloat()
                val gridLenHeight = editorContainer.layoutParams.height.toFloat()
                // grid lines start at the centre and spread to both sides
                var vertical = gridLenWidth / 2
                // Lines step 96 units from the centre toward each edge and never land on 0 or the
                // full size; e.g. width 480 gives vertical lines at 240, 336 and 432, then 144 and
                // 48.
                while (vertical < gridLenWidth) {
                    gridLines.addVerticalGuides(vertical, 0f, gridLenHeight)
                    vertical += 96f
                }

                vertical = gridLenWidth / 2 - 96f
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

            // Object snapping adds the slide rectangle and each non-connector shape's rotated
            // bounds, so every edge and centre line of those boxes becomes a snap target through
            // GridLines.add.
            if (currentSlideState.snapdetails.isObjectEnabled) {

                // used to snap with slide enclose
                gridLines.add(0f, 0f, editorContainer.layoutParams.width.toFloat(),
                    editorContainer.layoutParams.height.toFloat()
                )

                // used to snap with shapes inside the slide

                for (i in 0 until editorContainer.childCount) {
                    // Every child of the shape layer must be a BaseShapeView, or this cast throws.
                    val view = editorContainer.getChildAt(i) as BaseShapeView
                    if (view !is ConnectorView) {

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
    private fun getParentShapeID(shapeID: String): String? {
        return editorContainer.getParentShapeId(shapeID)
    }

    private val pictureCustomCropView: PictureCustomCropView?
        get() = iTalkToZoomView.pictureCustomCropView
    val reactionContainer: ReactionContainer
        get() = getChildAt(REACTIONS_CONTAINER_INDEX) as ReactionContainer
    /**
     * Scribble and stylus layers belong to the zoom view and are fetched from it on every access.
     */
    private val scribbleContainer: ScribbleContainer
        get() = iTalkToZoomView.scribbleContainer

    /**
     * isFrame is passed unchanged to EditorContainer. The result holds the shape's view, which can
     * be null, and its parent view, null when the shape has none.
     */
    private fun getShapeInformation(shapeId: String, isFrame: Boolean): EditorContainer.ShapeInformation {
        return editorContainer.getShapeInformation(shapeId, isFrame)
    }

    /**
     * A shape whose parent is a CapsuleView adds the left of the GroupShapeView above that
     * capsule, recursively for nested groups; e.g. an inner left of 30 in a group at 100 gives
     * 130. Any other parent returns the shape's own left.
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
     * Same rule as getShapeLeft, applied to the top coordinate.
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

    /**
     * Collects geometry and end attachments of every unselected connector with at least one
     * attached end. Top-level ones are keyed by id and also need a known end in
     * connectorPointsMap; connectors inside a top-level frame are keyed id_frameId without that
     * map check.
     */
    private fun getUpdatedConnectorData(): HashMap<String, ConnectorData> {

        val data = HashMap<String, ConnectorData>()

        for (i in 0 until editorContainer.childCount) {

            val childView = editorContainer.getChildAt(i) as BaseShapeView
            when (childView) {
                is ConnectorView -> {

                    val id = childView.getConnector().nvOProps.nvDProps.id

                    //ignore selected shapes
                    if (currentSlideState.selectedShapesList.contains(id)) continue

                    val start = childView.getConnector().nvOProps.nvODProps.start

                    val end = childView.getConnector().nvOProps.nvODProps.end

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

                    // Each entry repeats the view's current position, size, flips, rotation,
                    // preset and modifiers plus its start and end connection id and index.
                    data[id] = ConnectorData(childView.getShapeLeft(), childView.getShapeTop(), childView.getShapeWidth(), childView.getShapeHeight(), childView.getFlipH(), childView.getFlipV(), childView.getShapeRotation(), childView.getPresetType(), childView.getModifiersList(), ConnectedConnectorInfo(childView.getStartConnection().getId(), childView.getStartConnection().getIndex()), ConnectedConnectorInfo(childView.getEndConnection().getId(), childView.getEndConnection().getIndex()))

                }
                is FrameView -> {

                    val frameId = childView.getShapeId()

                    for (view in childView.getAllInnerShapes().filterIsInstance<ConnectorView>()) {
                        val id = view.getShapeId()

                        //ignore selected inner connectors
                        if (currentSlideState.selectedShapesList.contains(id)) continue

                        val start = view.getConnector().nvOProps.nvODProps.start

                        val end = view.getConnector().nvOProps.nvODProps.end

                        if (start.id.isEmpty() && end.id.isEmpty()) continue

                        // Key format id_frameId, e.g. c7_f2 for connector c7 in frame f2, the same
                        // shape_frame form that onShapeEventEnded builds.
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
     * Writes the transform's flips and box into the fake-picture position when
     * isFakePictureViewUpdate is set, otherwise into the crop-picture position; the geometry and
     * the other position are carried over unchanged.
     */
    private fun getUpdatedCropData(transform: TransformProtos.Transform, cropData: PictureViewType.CropData, isFakePictureViewUpdate : Boolean = false) : PictureViewType.CropData {
        val left = transform.pos.left
        val top = transform.pos.top
        val width = transform.dim.width
        val height = transform.dim.height

        if (isFakePictureViewUpdate) {
            val fakePicturePosition = PictureViewType.CropPosition(transform.fliph, transform.flipv, left, top, width, height)
            return PictureViewType.CropData(cropData.geom, fakePicturePosition, cropData.cropPicturePosition)
        }

        val cropPicturePosition = PictureViewType.CropPosition(transform.fliph, transform.flipv, left, top, width, height)
        return PictureViewType.CropData(cropData.geom, cropData.fakePicturePosition, cropPicturePosition)
    }

    /**
     * Hides the snap guides and shape connection points, then hands freshly computed grid lines to
     * the shape boxes so later snapping sees the positions left by the gesture.
     */
    private fun hideGridLines() {
        bboxContainer.hideHGrid()
        bboxContainer.hideVGrid()
        bboxContainer.hideShapeConnectorPoints()
        modifyGridLines()
    }

    /**
     * One GridLines is computed and shared by every BBoxShapeView child; crop and fake-picture
     * boxes are skipped explicitly and other box types are left alone.
     */
    private fun modifyGridLines() {
        val node = gridLines
        for (i in 0 until bboxContainer.childCount) {
            val view = bboxContainer.getChildAt(i)

            if (view is BBoxCropPictureView || view is BBoxFakePictureView) continue

            when (view) {
                is BBoxShapeView -> view.updateGridLines(node)
            }
        }
    }

    /**
     * Clears the menu, then finishes the mode. The isInitialized check lets this run before any
     * popup has been shown; calling it again on a finished mode repeats the clear and finish.
     */
    private fun hidePopUp() {
        if (::popupActionMode.isInitialized) {
            popupActionMode.menu.clear()
            popupActionMode.finish()
        }
    }

    /**
     * The corners are rotated about the frame centre by rotAngle truncated to an int, so 30.9
     * rotates by 30.
     */
    private fun isPointInsideFrameBoundary(
        frameTransform: TransformProtos.Transform, screenX: Float, screenY: Float
    ): Boolean {
        val rot = frameTransform.rotAngle.toInt()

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
        val centerSide = MathUtil.getLineFunction(center, topLeft, topRight)
        val clickSide = MathUtil.getLineFunction(click, topLeft, topRight)
        // A product of zero, when the point lies on the edge line, passes the test, so points on
        // the boundary count as inside.
        if (centerSide * clickSide >= 0f) {
            val centerSide = MathUtil.getLineFunction(center, topRight, bottomRight)
            val clickSide = MathUtil.getLineFunction(click, topRight, bottomRight)
            if (centerSide * clickSide >= 0f) {
                val centerSide = MathUtil.getLineFunction(center, bottomRight, bottomLeft)
                val clickSide = MathUtil.getLineFunction(click, bottomRight, bottomLeft)
                if (centerSide * clickSide >= 0f) {
                    val centerSide = MathUtil.getLineFunction(center, bottomLeft, topLeft)
                    val clickSide = MathUtil.getLineFunction(click, bottomLeft, topLeft)
                    if (centerSide * clickSide >= 0f) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Applies the transform and modifier values to a copy of the connector proto and fake-updates
     * the view from it. Ids that do not resolve to a ConnectorView are ignored.
     */
    private fun onConnectorModified(shapeId: String, transform: TransformProtos.Transform, list: ArrayList<Float>) {
        val connectorView = getShapeByID(shapeId, true) as? ConnectorView ?: return

        val connectorBuilder = connectorView.getConnector().toBuilder()
        connectorBuilder.propsBuilder.setTransform(transform)

        // Values overwrite modifiers by index. An empty modifier list first gets one 0 so index 0
        // exists; every later index must already exist, so the list may be at most as long as the
        // current modifiers, or one when there are none.
        for (i in 0 until list.size) {
            if (connectorBuilder.propsBuilder.geomBuilder.presetBuilder.modifiersCount == 0) {
                connectorBuilder.propsBuilder.geomBuilder.presetBuilder.addModifiers(0f)
            }
            connectorBuilder.propsBuilder.geomBuilder.presetBuilder.setModifiers(i, list[i])
        }
        connectorView.fakeUpdatePosition(connectorBuilder.build())
    }

    /**
     * points holds x then y; the zoom view receives them as a double tap at that point.
     */
    private fun onShapeDoubleTap(points: Array<Float>) {
        iTalkToZoomView.onShapeDoubleTap(points[0], points[1])
    }

    /**
     * Commits the end of a move, resize or rotate. The crop box sends new crop data; the selected
     * inner shape, when it is not itself a top-level selection, sends its transform mapped back
     * through its parent; anything else collects every selected box's transform and sends
     * onShapeModified. Grid lines are hidden on every path.
     */
    private fun onShapeEventEnded(shapeId: String, includeInner: Boolean) {
        // The crop box has the fixed id BBOX_CROP_PICTURE_VIEW; the casts assume normal crop mode
        // is active, otherwise they throw ClassCastException.
        if (shapeId == "BBOX_CROP_PICTURE_VIEW") {
            val bbox = (bboxContainer.getBboxByID(shapeId) as BBoxCropPictureView)
            val transform = bbox.transform

            val cropData = getUpdatedCropData(transform, (currentSlideState.pictureViewType as PictureViewType.CropMode).cropData)
            editorEventListener.onUpdateCropData(cropData)

            hideGridLines()
        } else if (!currentSlideState.selectedShapesList.contains(shapeId) && shapeId == currentSlideState.selectedInnerShapeID) {
            // The inner shape's parent is taken from the first selected shape; first() throws on
            // an empty selection.
            val parentShapeView = getShapeInformation(currentSlideState.selectedShapesList.first(), true).parentShapeView
            val bBoxInnerShapeView = bboxContainer.getBboxByID(shapeId)!! as BBoxShapeView
            bBoxInnerShapeView.isRotating(false)
            bBoxInnerShapeView.isResizing = false

            val transform = CreateBBox.reGenerateTransform(bBoxInnerShapeView.transform, parentShapeView)
            // Connector data is sent together with the inner transform, so attached connectors go
            // out in the same call.
            val connectorData = getUpdatedConnectorData()
            editorEventListener.onInnerShapeModified(transform, connectorData)

            hideGridLines()
        } else {

            // bBoxTransformPairs gets transforms that stay in their container,
            // bBoxTransformOtherSlide those whose box centre landed in another frame, and bBoxSize
            // a (height, width) pair per shape that stays.
            val bBoxTransformPairs = hashMapOf<String, TransformProtos.Transform>()
            var bBoxTransformOtherSlide = hashMapOf<String, TransformProtos.Transform>()
            var bBoxSize = hashMapOf<String, Pair<Int, Int>>()
            currentSlideState.selectedShapesList.forEach { shapeID ->
                var height = 0
                var width = 0
                val shapeInformation = getShapeInformation(shapeID, true)
                val parentShapeViewAll = shapeInformation.parentShapeView
                val bBoxView = bboxContainer.getBboxByID(shapeID)

                // In normal crop mode the fake picture box settles the whole call: return leaves
                // onShapeEventEnded itself, not just this lambda, so no onShapeModified follows.
                if (bBoxView is BBoxFakePictureView) {
                    val transform = bBoxView.transform
                    val cropData = getUpdatedCropData(transform, (currentSlideState.pictureViewType as PictureViewType.CropMode).cropData, true)
                    editorEventListener.onUpdateCropData(cropData)
                    hideGridLines()
                    return
                }

                // A lone selected connector is re-routed a final time only when includeInner is
                // true, which holds for onBboxEventEnded but not for a shape up from handleEvent.
                if (currentSlideState.selectedShapesList.size == 1 && bBoxView is BBoxNewConnectorView && includeInner) {
                    val transform = bBoxView.transform
                    val connectorEditingData = ConnectorEditingData(
                        transform.pos.left,
                        transform.pos.top,
                        transform.dim.width,
                        transform.dim.height,
                        transform.fliph,
                        transform.flipv,
                        transform.rotAngle,
                        bBoxView.getMaintainAspectRatio(),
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
                        rotate = connectorData.rotation.toInt()
                        rotAngle = connectorData.rotation
                    }
                    // Inside a parent the id is sent as connectorId_parentId, e.g. c1 inside f2
                    // becomes c1_f2; top-level connectors keep their bare id.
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
                    // Clears the box's resize and rotate flags and redraws it before its transform
                    // is read.
                    bBoxView.isResizing = false
                    bBoxView.isRotating(false)
                    bBoxView.reDrawBBoxView()
                    if (parentShapeViewAll == null) {
                        when (val shapeView = shapeInformation.shapeView!!) {
                            is FrameView -> {
                                // A top-level frame is keyed frameId_frameId, e.g. f1_f1; with
                                // includeInner the inner shapes' new transforms from
                                // generateTransformForInnerShapes are added too.
                                bBoxTransformPairs["${shapeID}_${shapeID}"] = bBoxView.transform
                                if (includeInner) {
                                    val generateTransformForInnerShapes =
                                        shapeView.generateTransformForInnerShapes(bBoxView.transform)
                                    bBoxTransformPairs.putAll(generateTransformForInnerShapes)
                                }
                            }
                            else -> {
                                // Any other top-level shape is tested by its box centre, e.g. left
                                // 100 and width 40 give x 120; a centre inside a frame means the
                                // shape was dropped into that frame.
                                val frameId = findPossibleFrameId(
                                    bBoxView.transform.pos.left + bBoxView.transform.dim.width / 2,
                                    bBoxView.transform.pos.top + bBoxView.transform.dim.height / 2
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
                        // A shape inside a parent compares the frame under its centre with its
                        // parent frame id; a parent that is not a frame gives an empty id.
                        var parentFrameId: String
                        when (parentShapeViewAll) {
                            is FrameView -> parentFrameId = parentShapeViewAll.getShapeId()
                            else -> parentFrameId = ""
                        }

                        val frameId = findPossibleFrameId(
                            bBoxView.transform.pos.left + bBoxView.transform.dim.width / 2,
                            bBoxView.transform.pos.top + bBoxView.transform.dim.height / 2
                        )

                        // Centre outside the parent frame: keyed shape_parentFrame_targetFrame in
                        // the other-slide map. Staying shapes are keyed shape_parentFrame and
                        // their transform is mapped back into the parent.
                        if (frameId != parentFrameId) {
                            bBoxTransformOtherSlide[shapeID + "_" + parentFrameId + "_" + frameId] = bBoxView.transform
                            return@forEach
                        } else {
                            val id = if (parentFrameId.isEmpty()) shapeID else "${shapeID}_${parentFrameId}"
                            val transform = CreateBBox.reGenerateTransform(bBoxView.transform, parentShapeViewAll)
                            bBoxTransformPairs[id] = transform
                        }
                    }
                } else if (bBoxView is BBoxConnectorView) {
                    // BBoxConnectorView boxes send a copy of their transform under the bare id;
                    // transform!! throws if the box has none.
                    val transform = bBoxView.transform
                    bBoxTransformPairs[shapeID] = transform!!.toBuilder().build()
                }
                // Tables report their view height and width as ints, height first; every other
                // shape that stays reports (0, 0).
                if (getShapeByID(shapeID, true) is TableView) {
                    height = getShapeByID(shapeID, true)!!.getShapeHeight().toInt()
                    width = getShapeByID(shapeID, true)!!.getShapeWidth().toInt()
                    bBoxSize[shapeID] = Pair(height, width)
                } else {
                    bBoxSize[shapeID] = Pair(height, width)
                }
            }
            // Connectors whose keys already appear among the shape transforms are dropped from the
            // connector map, so no connector is sent in both.
            val connectorInfoMap = getUpdatedConnectorData()
            bBoxTransformPairs.keys.forEach { connectorInfoMap.remove(it) }
            editorEventListener.onShapeModified(bBoxTransformPairs, connectorInfoMap, bBoxSize, bBoxTransformOtherSlide)

            iAppsEventListener?.let {
                val eventConnectorInfoMap = getUpdatedConnectorData()
                val keys = bBoxTransformPairs.keys
                keys.forEach { key -> eventConnectorInfoMap.remove(key) }
                it.performEvent(OnEventType.OnEventEnded.UpdateShapeTransform(bBoxTransformPairs, eventConnectorInfoMap))
            }

            // Clears the grey fill that updateBBoxPosition gives frames under a dragged shape.
            for (eachFrame in allFrames) {
                eachFrame.setBackgroundColor(Color.TRANSPARENT)
            }
            hideGridLines()
        }
    }

    /**
     * Moves for ids outside the top-level selection are ignored. The snap flag defaults to the
     * state's isSnapEnabled; handleEvent passes false when the selected inner shape is dragged.
     */
    private fun onShapeMove(shapeId: String, x: Float, y: Float, isSnapEnabled: Boolean = currentSlideState.isSnapEnabled) {
        if (currentSlideState.selectedShapesList.contains(shapeId)) {
            updateBBoxPosition(x, y, shapeId, isSnapEnabled)
        }
    }

    /**
     * With snapping on, a BBoxShapeView adjusts the angle through snapRotate before onBboxRotate
     * applies it to all selected boxes; other box types use the raw angle.
     */
    private fun onShapeRotate(shapeID: String, rotationAngle: Float, rotationPointMidPoint: PointF) {
        val bbox = bboxContainer.getBboxByID(shapeID)
        var snapRotate = rotationAngle
        if (bbox is BBoxShapeView) {
            if (currentSlideState.isSnapEnabled) {
                snapRotate = bbox.snapRotate(rotationAngle)
            }
        }

        onBboxRotate(shapeID, snapRotate, rotationPointMidPoint)
    }

    /**
     * Clears grid lines and every box; updateSelectedShapes calls it first and adds the new boxes
     * right after.
     */
    private fun removeAllBBox() {
        hideGridLines()
        bboxContainer.removeAllViews()
    }

    /**
     * Asks the shape layer to drop any text focus; renderSlide calls it when the selection type
     * switches to Shape.
     */
    private fun removeFocus() {
        editorContainer.removeFocus()
    }

    /**
     * x and y are fractions of this view's size, e.g. 0.5 and 0.25 on an 800 by 600 area give
     * (400, 150). Posted, so width and height are read on a later UI-thread pass.
     */
    private fun restorePopUp(x: Float, y: Float, type: PopUpMenuStyle, value: Int, cropRatioMap: Map<String, Int>) {
        post {
            val xPoint = (x) * width
            val yPoint = (y) * height
            showPopUp(xPoint, yPoint, type, value, cropRatioMap)
        }
    }

    /**
     * Installs on the shape layer's parent (this area) a CompositeTouchDelegate covering this
     * area's hit rect and the five layers listed top first: reactions, comments, boxes, anchors,
     * shapes. The highlight layer is not included.
     */
    private fun installTouchDelegate(it: EditableArea) {
        val editorContainer = it.editorContainer
        val bboxContainer = it.bboxContainer
        val anchorContainer = it.anchorContainer
        val commentsContainer = it.commentsContainer
        val reactionContainer = it.reactionContainer

        val parentRect = Rect()
        it.getHitRect(parentRect)

        val compositeTouchDelegate = CompositeTouchDelegate(
            parentRect,
            arrayListOf<FrameLayout>(reactionContainer, commentsContainer, bboxContainer, anchorContainer, editorContainer) as List<View>
        )

        val view = editorContainer.parent
        if (view is View) {
            view.touchDelegate = compositeTouchDelegate
        }
    }

    /**
     * Only a ShapeView gets the cursor; other views are ignored. After placing the cursor at the
     * tap the selection is reported, and on screens below LARGE without a QWERTY keyboard the zoom
     * view zooms to the cursor through onShapeDoubleTap.
     */
    private fun setFocusAndZoomToCursorLocation(it: BaseShapeView?, x: Float, y: Float) {
        (it as? ShapeView)?.let { shapeView ->
            shapeView.textContainer.editText.setFocusAt(x, y)
            onSelectionChanged(shapeView.textContainer.editText.selectionStart, shapeView.textContainer.editText.selectionEnd)
            val cursorPosition = shapeView.textContainer.getCursorPosition()
            val screenLayout = resources.configuration.screenLayout
            val screenSize = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
            if (cursorPosition != null && screenSize < Configuration.SCREENLAYOUT_SIZE_LARGE && resources.configuration.keyboard != Configuration.KEYBOARD_QWERTY) {
                onShapeDoubleTap(cursorPosition)
            }
        }
    }

    private fun setIsGridVisible(isGridVisible: Boolean) {
        bboxContainer.setIsGridVisible(isGridVisible)
    }

    /**
     * Every child of the box layer must be a BBoxView, or the cast throws.
     */
    private fun setIsSnapEnable(isSnapEnable: Boolean) {
        for (i in 0 until bboxContainer.childCount) {
            (bboxContainer.getChildAt(i) as BBoxView).setSnapEnable(isSnapEnable)
        }
    }

    /**
     * Custom crop is kept only when exactly one shape is selected and it is a picture; an empty or
     * multiple selection, or an id without a view, returns true.
     */
    private fun shouldRemoveCustomCropMode(selectedShapes: Set<String>): Boolean {
        if (selectedShapes.size == 1) {
            val shapeView = getShapeByID(selectedShapes.first(), false)
            return shapeView?.getShapeType() != ShapeNodeTypeProtos.ShapeNodeType.PICTURE
        } else {
            return true
        }
    }

    /**
     * Builds and starts the context popup for menuStyle: a scan of the selection sets flags, a
     * Callback2 shapes the menu from them, and the mode is started on the zoom view or on the
     * selected box.
     */
    private fun showPopUp(
        rawX: Float, rawY: Float, menuStyle: PopUpMenuStyle, tableRow: Int,
        colMaxInRowList: Map<String, Int>,
    ) {
        val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // With several shapes selected, isShapeLocked ends as the lock of the last shape scanned
        // and shouldShowFormat as the text-box test of the last ShapeView; a connector sets
        // shouldVisibleLock to false and ends the scan.
        var isShapeLocked = false
        var shouldVisibleFormatPainter = true
        var shouldVisibleLock = true
        var shouldShowFormat = false
        if (currentSlideState.selectedShapesList.isNotEmpty()) {
            var isTextAllowed = true
            for (id in currentSlideState.selectedShapesList) {
                val shapeView: BaseShapeView? = getShapeByID(id, false)
                val colMax = colMaxInRowList[id]
                val lastRowIndex = tableRow - 1
                val rowColMax = colMaxInRowList[id]
                if (shapeView is ConnectorView) {
                    shouldVisibleLock = false
                    break
                }
                if (shapeView != null) {
                    isShapeLocked = shapeView.isShapeLocked
                }
                if (shapeView is ShapeView) {
                    shouldShowFormat = shapeView.shape.hasNvOProps() && shapeView.shape.nvOProps.hasNvODProps() &&
                        shapeView.shape.nvOProps.nvODProps.hasTextbox()
                }
                // Once a group shape is seen, the format painter stays hidden.
                if (shouldVisibleFormatPainter) {
                    shouldVisibleFormatPainter = shapeView?.shapeType != ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
                }
                if (isTextAllowed) {
                    isTextAllowed = shapeView?.shapeType != ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
                    if (shapeView is ShapeView) {
                        val isTextBox = shapeView.shape.hasNvOProps() && shapeView.shape.nvOProps.hasNvODProps() &&
                            shapeView.shape.nvOProps.nvODProps.hasTextbox()
                        isTextAllowed = !isTextBox && (!shapeView.shape.hasNvOProps() ||
                            !shapeView.shape.nvOProps.nvProps.hasEmbed() ||
                            !shapeView.shape.nvOProps.nvProps.embed.hasEmbedObject() &&
                            !shapeView.shape.nvOProps.nvProps.embed.hasMediaObject())
                    } else if (shapeView is PictureView) {
                        isTextAllowed = !shapeView.picture.hasNvOProps() ||
                            !shapeView.picture.nvOProps.nvProps.hasEmbed() ||
                            !shapeView.picture.nvOProps.nvProps.embed.hasMediaObject()
                    }
                }
                // Called for every scanned id, up to the connector that ends the loop if there is
                // one.
                editorEventListener.canShowGoToParent(id)
            }
        }

        // Callback2 adds onGetContentRect, which places the floating toolbar.
        val callback = object : ActionMode.Callback2() {
            override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
                val length = ViewConfiguration.get(context).scaledTouchSlop
                val x = rawX
                val y = rawY

                // Slide-level popups are anchored around the touch point
                if (menuStyle == PopUpMenuStyle.SlidePopUp || menuStyle == PopUpMenuStyle.RbBoardPopUp || menuStyle == PopUpMenuStyle.WbSlidePopUp){
                    // A square of twice the touch slop centred on the touch point, e.g. slop 16 at
                    // (300, 200) gives (284, 184) to (316, 216). The indexed assignment calls
                    // Rect.set(left, top, right, bottom).
                    outRect[(x - length).toInt(), (y - length).toInt(), (x + length).toInt()] = (y + length).toInt()
                } else {
                    super.onGetContentRect(mode, view, outRect)
                }
            }

            // Inflates the full menu and then removes or reveals items per style. Layout slides
            // first lose non_layout_item, and every style loses paste_theme at the end when the
            // clipboard is empty.
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.context_menu, menu)
                if (isLayout) {
                    menu.removeItem(R.id.non_layout_item)
                }
                if (menuStyle == PopUpMenuStyle.SlidePopUp) {
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.format_pointer)
                } else if (menuStyle == PopUpMenuStyle.ShapePopUp) {
                    if(shouldShowFormat){
                        (menu.findItem(R.id.format) as MenuItem).isVisible = true
                    } else {
                        menu.removeItem(R.id.format)
                    }
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                    // A locked shape loses its editing and delete items and shows unlock; an
                    // unlocked one hides unlock and shows lock.
                    if(isShapeLocked) {
                        menu.removeItem(R.id.lock)
                        menu.removeItem(R.id.format)
                        menu.removeItem(R.id.add_column_right)
                        menu.removeItem(R.id.paste_theme)
                        menu.removeItem(R.id.delete)
                        menu.removeItem(R.id.format_pointer)
                        (menu.findItem(R.id.unlock) as MenuItem).isVisible = true
                    } else  {
                        menu.removeItem(R.id.unlock)
                        (menu.findItem(R.id.lock) as MenuItem).isVisible = true
                    }
                    if(!shouldVisibleFormatPainter) {
                        menu.removeItem(R.id.format_pointer)
                    }
                    // A selection holding a connector gets neither lock nor unlock.
                    if(!shouldVisibleLock){
                        menu.removeItem(R.id.unlock)
                        menu.removeItem(R.id.lock)
                    }
                } else if (menuStyle == PopUpMenuStyle.InnerShapePopUp) {
                    if (isLayout.not()) {
                        (menu.findItem(R.id.non_layout_item) as MenuItem).isVisible = false
                    }
                    (menu.findItem(R.id.format) as MenuItem).isVisible = true
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = false
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.paste_theme)
                    menu.removeItem(R.id.format_pointer)
                } else if (menuStyle == PopUpMenuStyle.ImagePopUp) {
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                    if(isShapeLocked) {
                        menu.removeItem(R.id.lock)
                        menu.removeItem(R.id.add_column_right)
                        menu.removeItem(R.id.paste_theme)
                        menu.removeItem(R.id.delete)
                        menu.removeItem(R.id.format_pointer)
                        (menu.findItem(R.id.unlock) as MenuItem).isVisible = true
                    } else  {
                        menu.removeItem(R.id.unlock)
                        (menu.findItem(R.id.lock) as MenuItem).isVisible = true
                    }
                } else if (menuStyle == PopUpMenuStyle.ChartPopUp) {
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                    (menu.findItem(R.id.edit_chart) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.RbShapePopUp) {
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.RbBoardPopUp) {
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.non_layout_item)
                    menu.removeItem(R.id.delete)
                    (menu.findItem(R.id.reset_layout) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.WbShapePopUp) {
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.non_layout_item)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.WbSlidePopUp) {
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.non_layout_item)
                    menu.removeItem(R.id.delete)
                    (menu.findItem(R.id.paste_theme) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.TableCellPopUp) {
                    menu.removeItem(R.id.format)
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.paste_theme)
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.delete)
                    menu.removeItem(R.id.non_layout_item)
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.insert_col_left) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_col_right) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_row_above) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_row_below) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.TablePopUp) {
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.delete_table) as MenuItem).isVisible = true
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.TableCellPopUp) {
                    menu.removeItem(R.id.add_column_right)
                    menu.removeItem(R.id.add_row_below)
                    menu.removeItem(R.id.paste_theme)
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.delete)
                    menu.removeItem(R.id.non_layout_item)
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.insert_col_left) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_col_right) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_row_above) as MenuItem).isVisible = true
                    (menu.findItem(R.id.insert_row_below) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.TablePopUp) {
                    menu.removeItem(R.id.reset_layout)
                    menu.removeItem(R.id.format_pointer)
                    (menu.findItem(R.id.delete_table) as MenuItem).isVisible = true
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                } else if (menuStyle == PopUpMenuStyle.MediaPopUp) {
                    menu.removeItem(R.id.reset_layout)
                    (menu.findItem(R.id.delete) as MenuItem).isVisible = true
                    if(isShapeLocked) {
                        menu.removeItem(R.id.lock)
                        menu.removeItem(R.id.add_column_right)
                        menu.removeItem(R.id.paste_theme)
                        menu.removeItem(R.id.delete)
                        menu.removeItem(R.id.format_pointer)
                        (menu.findItem(R.id.unlock) as MenuItem).isVisible = true
                    } else  {
                        menu.removeItem(R.id.unlock)
                        (menu.findItem(R.id.lock) as MenuItem).isVisible = true
                    }
                }
                if (ClipBoardUtil.INSTANCE.isClipBoardEmpty(context)) {
                    menu.removeItem(R.id.paste_theme)
                }
                return true
            }

            override fun onPrepareActionMode(
                actionMode: ActionMode,
                menu: Menu,
            ): Boolean {
                // Returning false tells the framework the menu was not changed.
                return false
            }

            // Finds the selected cell's grid position when a table has cell selection. The cell's
            // child index is reduced by one and split by the column count, e.g. 3 columns and
            // child index 8 give position 7, row 2, column 1.
            override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
                var colCount = 0
                var colPosition = 0
                var rowCount = 0
                var rowPosition = 0

                for (id in currentSlideState.selectedShapesList) {
                    val view = getShapeByID(id, false)
                    if (view is TableView && currentSlideState.isCellSelected) {
                        val cellView = getShapeByID(currentSlideState.cellSelectedList.first().toString(), true)
                        colCount = view.graphicFrame.obj.table.grid.colCount
                        rowCount = view.graphicFrame.obj.table.rowCount
                        // Grid position of the selected cell
                        val cellCount = view.indexOfChild(cellView) - 1
                        rowPosition = cellCount / colCount
                        colPosition = cellCount % colCount
                    }
                }

                if (menuItem.itemId == R.id.paste_theme) {
                    editorEventListener.pasteFromClipboard()
                    return true
                } else if (menuItem.itemId == R.id.insert_col_left) {
                    // Column and row inserts are ignored once the table has 10 columns or rows,
                    // but the click still counts as handled.
                    if (colCount < 10) {
                        onTableEditActions(colPosition, Constants.TableEditActions.ADD_COLUMN_LEFT)
                    }
                    return true
                } else if (menuItem.itemId == R.id.insert_col_right) {
                    if (colCount < 10) {
                        onTableEditActions(colPosition, Constants.TableEditActions.ADD_COLUMN_RIGHT)
                    }
                    return true
                } else if (menuItem.itemId == R.id.insert_row_above) {
                    if (rowCount < 10) {
                        onTableEditActions(rowPosition, Constants.TableEditActions.ADD_ROW_ABOVE)
                    }
                    return true
                } else if (menuItem.itemId == R.id.insert_row_below) {
                    if (rowCount < 10) {
                        onTableEditActions(rowPosition, Constants.TableEditActions.ADD_ROW_BELOW)
                    }
                    return true
                }
                // Every other item goes to the editor listener through onItemSelected.
                return onItemSelected(menuItem)
            }

            override fun onDestroyActionMode(mode: ActionMode) {
            }
        }

        // Starts a popup only while neither this area nor a descendant has focus. Slide-level
        // styles use the zoom view's action mode; shape styles need a selection and anchor to the
        // selected shape's box, or to the inner shape's box when one is selected.
        if (!hasFocus()) {
            if (menuStyle == PopUpMenuStyle.SlidePopUp || menuStyle == PopUpMenuStyle.RbBoardPopUp || menuStyle == PopUpMenuStyle.WbSlidePopUp){
                val zoomViewMode = iTalkToZoomView.startZoomViewActionMode(callback)
                if (zoomViewMode != null) {
                    popupActionMode = zoomViewMode
                }
            } else if ((menuStyle == PopUpMenuStyle.ShapePopUp || menuStyle == PopUpMenuStyle.InnerShapePopUp ||
                menuStyle == PopUpMenuStyle.ChartPopUp || menuStyle == PopUpMenuStyle.TableCellPopUp
                || menuStyle == PopUpMenuStyle.TablePopUp || menuStyle == PopUpMenuStyle.ImagePopUp || menuStyle == PopUpMenuStyle.RbShapePopUp || menuStyle == PopUpMenuStyle.WbShapePopUp)
                && currentSlideState.selectedShapesList.isEmpty().not()) {
                var shape: BBoxView? = bboxContainer.getBboxByID(currentSlideState.selectedShapesList.first())
                val selectedInnerShapeID = currentSlideState.selectedInnerShapeID
                if (selectedInnerShapeID != null) {
                    shape = bboxContainer.getBboxByID(selectedInnerShapeID)
                }
                if (shape != null) {
                    val mode = getActionMode(shape, callback)
                    if (mode != null) {
                        popupActionMode = mode
                    }
                }
            }
        }
    }

    /**
     * Sets the given auto-fit listener on every ShapeView in the EditorContainer.
     *
     * @param listener The listener to set, or `null` to clear it.
     */
    private fun updateAutofitListener(listener: ShapeView.AutoFitListener?) {
        // Only top-level ShapeViews are visited; shapes inside groups or frames keep whatever
        // listener they had.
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
        // Snapping uses the dragged shape's box only, and the snapped offset then moves every
        // selected box, so a multi-selection keeps its spacing.
        if (isMoveSnappingEnabled) {
            val shapeBBoxView = bboxContainer.getBboxByID(shapeID)
            if (shapeBBoxView is BBoxShapeView) {
                val snappedTranslation =
                    shapeBBoxView.snapTranslate(translateX, translateY)

                translateX = snappedTranslation.first
                translateY = snappedTranslation.second
            }
        }

        // The selected inner shape moves only its own box: no fake updates, frame highlights or
        // connector re-routes follow.
        if (currentSlideState.selectedInnerShapeID != null && shapeID == currentSlideState.selectedInnerShapeID) {
            val bBoxView = bboxContainer.getBboxByID(shapeID)
            (bBoxView as BBoxShapeView).translate(translateX, translateY)
        } else {
            val frameHighlightIDs = mutableListOf<String>()
            val selectedShapesSet = currentSlideState.selectedShapesList
            selectedShapesSet.forEach {
                // Every selected id must have a box, otherwise this throws.
                val bBoxView = bboxContainer.getBboxByID(it) ?: throw NullPointerException("The shape is missing...  $it")
                when {
                    // In normal crop mode the picture box moves and the picture is fake-updated to
                    // the box's new transform.
                    bBoxView is BBoxFakePictureView -> {
                        bBoxView.translate(translateX, translateY)
                        val pictureTransform = bBoxView.transform
                        editorEventListener.cropFakeUpdatePictureTransform(
                            it,
                            pictureTransform.pos.left,
                            pictureTransform.pos.top,
                            pictureTransform.dim.width,
                            pictureTransform.dim.height,
                            pictureTransform.fliph,
                            pictureTransform.flipv
                        )
                        bBoxView.reDrawBBoxView()
                    }
                    bBoxView is BBoxNewConnectorView -> {
                        bBoxView.translate(translateX, translateY)

                        // The connector's new box is converted back through its parent, if any,
                        // before the fake update.
                        val parentView = getShapeInformation(it, true).parentShapeView
                        val transform = bBoxView.transform
                        val reFormattedTransform = CreateBBox.reGenerateTransform(transform, parentView)

                        val adjustedX = reFormattedTransform.pos.left
                        val adjustedY = reFormattedTransform.pos.top
                        val finalWidth = reFormattedTransform.dim.width
                        val finalHeight = reFormattedTransform.dim.height
                        val flipH = reFormattedTransform.fliph
                        val flipV = reFormattedTransform.flipv
                        val rotAngle = reFormattedTransform.rotAngle
                        val presetSubType = bBoxView.getCurrentPresetType()
                        val modifiersList = bBoxView.modifiersList

                        editorEventListener.fakeUpdateConnector(
                            it,
                            adjustedX,
                            adjustedY,
                            finalWidth,
                            finalHeight,
                            flipH,
                            flipV,
                            rotAngle,
                            presetSubType,
                            modifiersList
                        )
                        iAppsEventListener?.performEvent(
                            OnEventType.OnFakeUpdate.UpdateConnectorData(
                                shapeId = it,
                                transform = reFormattedTransform,
                                presetType = bBoxView.shapeGeometryType,
                                modifiersList = modifiersList
                            )
                        )
                        // The offset is divided by zoomScale before shifting the map, e.g. a 30
                        // pixel move at zoom 1.5 shifts the points by 20.
                        connectorPointsMap.translate(
                            translateX / iTalkToZoomView.zoomScale,
                            translateY / iTalkToZoomView.zoomScale,
                            setOf(bBoxView.shapeID)
                        )
                    }
                    // Locked shapes are not moved. A group shifts the points of every inner shape
                    // id rather than its own id.
                    bBoxView is BBoxShapeView && !bBoxView.shapeLock -> {
                        bBoxView.translate(translateX, translateY)
                        if (bBoxView.innerShapeIdSet.isNotEmpty()) {
                            connectorPointsMap.translate(
                                translateX / iTalkToZoomView.zoomScale,
                                translateY / iTalkToZoomView.zoomScale,
                                bBoxView.innerShapeIdSet
                            )
                        } else {
                            connectorPointsMap.translate(
                                translateX / iTalkToZoomView.zoomScale,
                                translateY / iTalkToZoomView.zoomScale,
                                setOf(bBoxView.shapeID)
                            )
                        }
                        iAppsEventListener?.performEvent(
                            OnEventType.OnFakeUpdate.UpdateShapeTransform(
                                shapeId = bBoxView.shapeID,
                                transform = bBoxView.transform
                            )
                        )
                    }
                    bBoxView is BBoxConnectorView -> {
                        bBoxView.translate(translateX, translateY)
                    }
                }
                // After each box moves, its centre picks the frame to highlight, e.g. left 100,
                // top 50, size 40 by 20 gives (120, 60); a centre over no frame highlights
                // nothing.
                val transform = (bBoxView as BBoxShapeView).transform
                val centerX = transform.pos.left + (transform.dim.width / 2)
                val centerY = transform.pos.top + (transform.dim.height / 2)
                val shapeName = findPossibleFrameId(centerX, centerY)
                if (shapeName != currentSlideState.currentSlideID) {
                    frameHighlightIDs.add(shapeName)
                }
            }
            // Every move repaints all frames: grey under a moved centre, transparent elsewhere.
            allFrames.forEach {
                if (frameHighlightIDs.contains(it.shapeId)) {
                    it.setBackgroundColor(Color.GRAY)
                } else {
                    it.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            // Attached but unselected connectors are re-routed last, against the point map shifted
            // above.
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
        removeAllBBox()
        val bboxContainer = bboxContainer

        // Guide and grid values are handed to the box layer before any box is created.
        bboxContainer.setGuidesAndGridOffset(
            currentSlideState.guideAndGridsValue.horizontalGuideValue,
            currentSlideState.guideAndGridsValue.verticalGuideValue,
            currentSlideState.guideAndGridsValue.gridsOffset
        )
        bboxContainer.setGuideAndGridEnable(
            isGuideEnabled = currentSlideState.snapdetails.isGuideEnabled,
            isGridEnabled = currentSlideState.snapdetails.isGridEnabled
        )

        // Read once here; every box created below gets this same GridLines instance.
        val gridLines = gridLines
        // Rebuilt on every call from the top-level views: a group contributes all of its shapes'
        // points, a shape or a picture its own; other view types, such as connectors, contribute
        // none.
        connectorPointsMap = ConnectorPointsMap().apply {
            for (i in 0 until editorContainer.childCount) when (val view = editorContainer.getChildAt(i)) {
                is GroupShapeView -> putAll(view.allShapeObjectsConnectorPointsMap)
                is ShapeView -> putAll(ShapeObjectUtil.getConnectorPointsMapForShapeObject(ShapeObjectProtos.ShapeObject.newBuilder()
                    .setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE).setShape(view.shape).build()))
                is PictureView -> putAll(ShapeObjectUtil.getConnectorPointsMapForShapeObject(ShapeObjectProtos.ShapeObject.newBuilder()
                    .setType(ShapeNodeTypeProtos.ShapeNodeType.PICTURE).setPicture(view.picture).build()))
            }
        }

        // Custom crop is left as soon as the selection is anything but one picture.
        if (shouldRemoveCustomCropMode(currentSlideState.selectedShapesList)) {
            iTalkToZoomView.getPictureCustomCropView()?.removeCustomCropMode()
        }

        currentSlideState.selectedShapesList.forEach { shapeID ->
            val pair = getShapeInformation(shapeID, true)
            val shapeView = pair.shapeView
            val parentShapeView = pair.parentShapeView

            // Each selected view type gets its own box kind; types not listed get none.
            when (shapeView) {
                is TableView -> {
                    bboxContainer.addView(
                        CreateBBox.createTableAdjustmentView(
                            context,
                            currentSlideState,
                            shapeView,
                            parentShapeView,
                            iTalkToZoomView
                        )
                    )
                    if (currentSlideState.isCellSelected) {
                        bboxContainer.addView(
                            CreateBBox.createBBoxTableCellView(
                                context,
                                currentSlideState,
                                shapeView,
                                parentShapeView,
                                iTalkToZoomView
                            )
                        )
                    } else {
                        bboxContainer.addView(
                            CreateBBox.createBBoxShapeView(
                                context,
                                currentSlideState,
                                shapeView,
                                parentShapeView,
                                connectorPointsMap,
                                gridLines,
                                snapVolume,
                                iTalkToZoomView,
                                productName
                            )
                        )
                    }
                }

                is ConnectorView -> {
                    bboxContainer.addView(
                        CreateBBox.createBBoxNewConnectorView(
                            context,
                            currentSlideState,
                            shapeView,
                            parentShapeView,
                            connectorPointsMap,
                            gridLines,
                            snapVolume,
                            iTalkToZoomView
                        )
                    )
                }

                is PictureView -> {
                    when {
                        // Normal crop: the picture is fake-updated to its stored fake position,
                        // then the fake-picture box and the crop box are added, in that order.
                        // Every position field must be set, or the !! calls throw.
                        currentSlideState.isNormalPictureCropModeEnabled() -> {
                            iTalkToZoomView.getPictureCustomCropView()?.removeCustomCropMode()
                            val cropData = (currentSlideState.pictureViewType as PictureViewType.CropMode).cropData

                            cropData.fakePicturePosition.apply {
                                editorEventListener.cropFakeUpdatePictureTransform(
                                    shapeID,
                                    left!!,
                                    top!!,
                                    width!!,
                                    height!!,
                                    flipH!!,
                                    flipV!!
                                )
                            }
                            bboxContainer.addView(
                                CreateBBox.createBBoxFakePictureView(
                                    context,
                                    currentSlideState,
                                    shapeView,
                                    parentShapeView,
                                    connectorPointsMap,
                                    snapVolume,
                                    iTalkToZoomView,
                                    cropData
                                )
                            )
                            bboxContainer.addView(
                                CreateBBox.createBBoxCropPictureView(
                                    context,
                                    shapeView,
                                    parentShapeView,
                                    connectorPointsMap,
                                    snapVolume,
                                    iTalkToZoomView,
                                    cropData
                                )
                            )
                        }

                        // Custom crop resets the zoom view, fake-updates the picture to the stored
                        // props and starts the custom crop view with the saved undo data; no box
                        // is added.
                        currentSlideState.isPictureCustomCropModeEnabled() -> {
                            val customCropData =
                                (currentSlideState.pictureViewType as PictureViewType.CustomCropMode).customCropData

                            iTalkToZoomView.resetSlide()

                            editorEventListener.fakeUpdatePictureForCustomCrop(
                                shapeID,
                                currentSlideState.currentSlideID,
                                customCropData.fakePictureProps!!.left,
                                customCropData.fakePictureProps!!.top,
                                customCropData.fakePictureProps!!.width,
                                customCropData.fakePictureProps!!.height,
                                customCropData.fakePictureProps!!.flipH,
                                customCropData.fakePictureProps!!.flipV
                            )
                            iTalkToZoomView.getPictureCustomCropView()?.startCustomCropMode(
                                fakePictProps = customCropData.fakePictureProps,
                                drawnData = customCropData.undoData
                            )
                        }

                        else -> {
                            bboxContainer.addView(
                                CreateBBox.createBBoxShapeView(
                                    context,
                                    currentSlideState,
                                    shapeView,
                                    parentShapeView,
                                    connectorPointsMap,
                                    gridLines,
                                    snapVolume,
                                    iTalkToZoomView,
                                    productName
                                )
                            )
                        }
                    }
                }

                is GroupShapeView -> {
                    bboxContainer.addView(
                        CreateBBox.createBBoxShapeView(
                            context,
                            currentSlideState,
                            shapeView,
                            parentShapeView,
                            connectorPointsMap,
                            gridLines,
                            snapVolume,
                            iTalkToZoomView,
                            productName
                        )
                    )

                    // With an inner shape selected, a second box for that inner shape is added
                    // after the group box.
                    if (currentSlideState.selectedInnerShapeID != null) {
                        bboxContainer.addView(
                            CreateBBox.createBBoxInnerShapeView(
                                context,
                                currentSlideState,
                                shapeView,
                                parentShapeView,
                                connectorPointsMap,
                                gridLines,
                                snapVolume,
                                iTalkToZoomView,
                                productName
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
                            context,
                            currentSlideState,
                            shapeView,
                            parentShapeView,
                            connectorPointsMap,
                            gridLines,
                            snapVolume,
                            iTalkToZoomView,
                            productName
                        )
                    )
                }
            }
        }
    }

    /**
     *  This method returns the ViewGroup of AnchorContainer in EditableArea
     *  @return AnchorContainer view group hosting all anchor tags.
     */
    val anchorContainer: AnchorContainer
        get() = getChildAt(ANCHOR_CONTAINER_INDEX) as AnchorContainer

    /**
     * This method returns the ViewGroup of CommentsContainer in EditableArea
     *  @return CommentsContainer view group hosting all comment tags.
     */
    val commentsContainer: CommentsContainer
        get() = getChildAt(COMMENTS_CONTAINER_INDEX) as CommentsContainer

    /**
     * This method returns the HighLightContainer in EditableArea
     */
    val highlightContainer: HighLightContainer
        get() = getChildAt(HIGHLIGHT_CONTAINER_INDEX) as HighLightContainer

    // Re-renders the text of all shapes, then applies the background span of each text highlight
    private fun updateTextHighLight() {
        val childCount = editorContainer.childCount
        // Text of every top-level ShapeView is rendered again before the highlights are applied.
        for (i in 0 until childCount) {
            val view = editorContainer.getChildAt(i) as BaseShapeView
            if (view is ShapeView) {
                view.textContainer.renderText()
            }
        }
        for (highlight: TextHighlight in currentSlideState.textHighlightList) {
            // Each highlight's shape must be a ShapeView or the cast throws.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either end of the range outside the
            // highlight.
            val shapeView = getShapeByID(highlight.shapeID, true) as ShapeView
            shapeView.textContainer.editText.editableText
                    .setSpan(BackgroundColorSpan(Color.parseColor("#CCF57F17")), highlight.startIndex,
                            highlight.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun addComment() {
        editorEventListener.addComment()
    }

    /**
     * Screen position of the shape layer, x then y.
     */
    override fun getEditorContainerLocationOnScreen(): IntArray {
        val location = intArrayOf(0, 0)
        editorContainer.getLocationOnScreen(location)
        return location
    }

    /**
     * Turns an edit seen by the text input filter into text operations for the selected shape and
     * sends them. It always returns null, which lets the edit through unchanged; with no selection
     * nothing is sent.
     */
    override fun filter(attachedShapeView: ShapeView, filterData: FilterData): CharSequence? {
        if (currentSlideState.selectedShapesList.isNotEmpty()) {
            filterData.start
            filterData.end
            filterData.dStart
            filterData.dEnd
            filterData.source
            filterData.destString
            filterData.source.toString()
            // The zoom view follows the cursor on every call, before the no-change check below.
            val cursorPosition = attachedShapeView.textContainer.cursorPosition

            if (cursorPosition != null) {
                iTalkToZoomView.updateViewOnKeyStroke(cursorPosition)
            }
            // Empty source and empty destination ranges mean nothing changed, so nothing is sent.
            if (filterData.start == filterData.end && filterData.dStart == filterData.dEnd) {
                return null
            }
            var sourceIndex = filterData.start
            var destIndex = filterData.dStart

            while (sourceIndex != filterData.end && destIndex != filterData.dEnd && filterData.source[sourceIndex] - filterData.destString[destIndex] == 0) {
                sourceIndex++
                destIndex++
            }
            // Each operation carries the enclosing object and its auto-fit type: the table for a
            // cell, the first selected group for a shape inside it, or the edited shape itself.
            val shapeObject = ShapeObjectProtos.ShapeObject.newBuilder()
            val operationList = ArrayList<TextAction>()

            var parent = attachedShapeView.parent

            var autoFitType: AutoFitProtos.AutoFit.AutoFitType? = null
            if (parent is TableView) {
                shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME)
                shapeObject.setGraphicframe(parent.graphicFrame)
                autoFitType = ShapeObjectUtil.getAutoFitType(shapeObject.build())
                parent.renderText = true //Make Text Visible
                parent.selectedCell = attachedShapeView
            } else {
                // The outer check guarantees a non-empty selection for first().
                val parentShape = getShapeByID(currentSlideState.selectedShapesList.first(), true)
                if (parentShape is GroupShapeView) {
                    shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE)
                    shapeObject.setGroupshape(parentShape.groupShape)
                    parentShape.renderText = true //Make Text Visible
                    parentShape.selectedInnerShape = attachedShapeView
                    autoFitType = ShapeObjectUtil.getAutoFitType(shapeObject.build())
                    // parent becomes the group so the child-id checks below treat this edit as a
                    // group child.
                    parent = parentShape
                } else {
                    shapeObject.setType(ShapeNodeTypeProtos.ShapeNodeType.SHAPE)
                    shapeObject.setShape(attachedShapeView.shape)
                    autoFitType = ShapeObjectUtil.getAutoFitType(shapeObject.build())
                }
            }

            // source[start, end) is the new text and dest[dStart, dEnd) the text it replaces.
            // Longer new text is an insertion, shorter a removal, and equal lengths with different
            // text become a delete of the old range then an insert at dStart; identical text adds
            // nothing, yet the empty list is still sent.
            val sourceText = filterData.source.subSequence(filterData.start, filterData.end).toString()
            val destString = filterData.destString.substring(filterData.dStart, filterData.dEnd)

            // If the new text starts with the old, only the extra tail is inserted after the old
            // text: with dest "ab" at 5 to 7 and source "abcd" from 0 to 4, "cd" is inserted at 7.
            // Otherwise the old range is deleted and the whole new text inserted at dStart.
            if (sourceText.length > destString.length) {//Insertion
                val insertionString = sourceText.substring(0, destString.length)
                if (insertionString == destString) {
                    val startIndex = filterData.dStart + destString.length
                    val endIndex = filterData.dStart + destString.length
                    val replacedString = sourceText.substring(destString.length, filterData.end)
                    //Insertion
                    val operation = TextAction(startIndex, endIndex, replacedString, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, autoFitType, shapeObject.build())
                    if (parent is TableView)
                        operation.setChildShapeID(attachedShapeView.shapeId)
                    else if (parent is GroupShapeView)
                        operation.setChildShapeID(attachedShapeView.shapeId)
                    operationList.add(operation)
                } else {
                    val beforeInsertionString = sourceText.substring(0, destString.length)
                    if (beforeInsertionString != destString) {
                        //Replace with removal of old text
                        //OldText Removal
                        val operation = TextAction(filterData.dStart, filterData.dEnd, destString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                        if (parent is TableView)
                            operation.setChildShapeID(attachedShapeView.shapeId)
                        else if (parent is GroupShapeView)
                            operation.setChildShapeID(attachedShapeView.shapeId)
                        operationList.add(operation)
                        //Add new Text
                        val insertOperation = TextAction(filterData.dStart, filterData.dStart, sourceText, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, autoFitType, shapeObject.build())
                        if (parent is TableView)
                            insertOperation.setChildShapeID(attachedShapeView.shapeId)
                        else if (parent is GroupShapeView)
                            insertOperation.setChildShapeID(attachedShapeView.shapeId)
                        operationList.add(insertOperation)
                    }
                }
            } else if (sourceText.length < destString.length) {
                //Removal
                if (filterData.start == filterData.end && filterData.source.length == 0) {
                    // An empty source deletes the whole replaced range.
                    val operation = TextAction(filterData.dStart, filterData.dEnd, destString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                    if (parent is TableView)
                        operation.setChildShapeID(attachedShapeView.shapeId)
                    else if (parent is GroupShapeView)
                        operation.setChildShapeID(attachedShapeView.shapeId)
                    operationList.add(operation)
                } else {
                    //remove afterinsertion only
                    val removeStringBefore = destString.substring(0, sourceText.length)
                    // New text equal to the start of the old deletes only the rest: dest "abcd" at
                    // 3 to 7 with source "ab" from 0 to 2 deletes "cd" from 5 to 7.
                    if (sourceText == removeStringBefore) {
                        val startIndex = filterData.dStart + filterData.end
                        val endIndex = filterData.dEnd
                        val modifiedString = filterData.destString.substring(startIndex, endIndex)
                        val operation = TextAction(startIndex, endIndex, modifiedString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                        if (parent is TableView)
                            operation.setChildShapeID(attachedShapeView.shapeId)
                        else if (parent is GroupShapeView)
                            operation.setChildShapeID(attachedShapeView.shapeId)
                        operationList.add(operation)
                    } else {
                        // Otherwise the whole old range is deleted and the new text inserted at
                        // dStart.
                        val removeTextBefore = destString.substring(0, sourceText.length)
                        if (sourceText != removeTextBefore) {
                            //replacement with removal of old and addition of new
                            val replaceOperation = TextAction(filterData.dStart, filterData.dEnd, destString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                            if (parent is TableView)
                                replaceOperation.setChildShapeID(attachedShapeView.shapeId)
                            else if (parent is GroupShapeView)
                                replaceOperation.setChildShapeID(attachedShapeView.shapeId)
                            operationList.add(replaceOperation)
                            //Add new Text
                            val addSTringOperation = TextAction(filterData.dStart, filterData.dStart, sourceText, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, autoFitType, shapeObject.build())
                            if (parent is TableView)
                                addSTringOperation.setChildShapeID(attachedShapeView.shapeId)
                            else if (parent is GroupShapeView)
                                addSTringOperation.setChildShapeID(attachedShapeView.shapeId)
                            operationList.add(addSTringOperation)
                        }
                    }
                }
            } else
            {
                //Replacement of same text
                if (sourceText != destString) {
                    //replacement with removal of old and addition of new
                    val replaceOperation = TextAction(filterData.dStart, filterData.dEnd, destString, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, autoFitType, shapeObject.build())
                    if (parent is TableView)
                        replaceOperation.setChildShapeID(attachedShapeView.shapeId)
                    else if (parent is GroupShapeView)
                        replaceOperation.setChildShapeID(attachedShapeView.shapeId)
                    operationList.add(replaceOperation)
                    //Add new Text
                    val addSTringOperation = TextAction(filterData.dStart, filterData.dStart, sourceText, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, autoFitType, shapeObject.build())
                    if (parent is TableView)
                        addSTringOperation.setChildShapeID(attachedShapeView.shapeId)
                    else if (parent is GroupShapeView)
                        addSTringOperation.setChildShapeID(attachedShapeView.shapeId)
                    operationList.add(addSTringOperation)
                }
            }
            // Send This operation list to Presenter
            if (parent is TableView)
                // Edits inside a table cell go to onTableTextModified, all others to
                // onTextModified.
                editorEventListener.onTableTextModified(operationList)
            else
                editorEventListener.onTextModified(operationList)
        }
        return null
    }

    override fun deleteCommentListPosition(shapeId: String) {
        commentsContainer.deleteCommentListPosition(shapeId)
    }

    /**
     * Places an inner view at innerIndex inside its parent view in the shape layer.
     */
    override fun addInnerViewToParentView(innerShapeView: BaseShapeView, innerIndex: Int, parentShapeView: BaseShapeView) {
        editorContainer.addInnerView(innerShapeView, innerIndex, parentShapeView)
    }

    override fun changeFocusCursorToShape() {
        editorEventListener.changeFocusCursorToShape()
    }

    /**
     * Forwarded only when shapeArray has a key and its first key is a selected shape; otherwise
     * the auto-fit results are dropped.
     */
    override fun applyAutoFitData(shapeSizeArray: HashMap<String, Float>?, shapeArray: HashMap<String, ShapeObjectProtos.ShapeObject>?, shapemapForSlideWidthUpdate: HashMap<String, Pair<Float, Float>>?) {
        if (shapeArray?.keys?.isNotEmpty() == true && currentSlideState.selectedShapesList.contains(shapeArray.keys.first()))
            editorEventListener.applyAutoFitData(shapeSizeArray, shapeArray, shapemapForSlideWidthUpdate)
    }

    override fun getShapeByID(selectedShapeID: String, isShapeId: Boolean): BaseShapeView? {
        return getShapeInformation(selectedShapeID, isShapeId).shapeView
    }

    /**
     * Out-of-range indices give null, since getChildAt returns null for them.
     */
    override fun getShapeByIndex(index: Int): BaseShapeView? {
        return editorContainer.getChildAt(index)?.let { editorContainer.getChildAt(index) as BaseShapeView }
    }

    override fun getAnchorById(selectedShapeID: String): AnchorView? {
        return anchorContainer.getShapeByID(selectedShapeID)
    }

    override fun getAnchorByIndex(index: Int): AnchorView? {
        return anchorContainer.getChildAt(index)?.let { anchorContainer.getChildAt(index) as AnchorView }
    }

    /**
     * Both scales come from the zoom view, so slide scale and editor scale are the same value.
     */
    override fun getCurrentSlideScale(): Float {
        return iTalkToZoomView.zoomScale.toFloat()
    }

    override fun getEditorScale(): Float {
        return iTalkToZoomView.zoomScale.toFloat()
    }

    /**
     * Uses the constructor state, whose id does not change, rather than currentSlideState.
     */
    override fun getSlideID(): String {
        return slideState.currentSlideID!!
    }

    /**
     * This view's laid-out height and width in pixels.
     */
    override fun getLayoutHeight(): Int {
        return height
    }

    override fun getLayoutWidth(): Int {
        return width
    }

    /**
     * ViewGroup routes every addView overload here, so once init has added the six layers any
     * further direct child throws; shape, anchor and box views go into their layer instead.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount == 6) {
            throw UnsupportedOperationException("Cannot add views to Editable Area")
        } else
            super.addView(child, index, params)
    }

    /**
     * Adds into the shape layer, not this view, so the six-child limit does not apply.
     */
    override fun addViewToEditorContainer(shapeView: BaseShapeView, index: Int) {
        editorContainer.addView(shapeView, index)
    }

    override fun addViewToAnchorContainer(anchorView: AnchorView, index: Int) {
        anchorContainer.addView(anchorView, index)
    }

    // all generated event type will pass through this event loop
    override fun handleEvent(viewEventType: ViewEventType) {
        // onEventTriggered passes move, rotate and up here when an iApps listener is set. Down,
        // move and rotate call requestDisallowInterceptTouchEvent(true) so ancestors stop
        // intercepting the gesture; zoom begin passes false to allow it again.
        when (viewEventType) {
            is ViewEventType.None -> {}

            // block touch event in Anchor Down
            is ViewEventType.Anchor.Down -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            is ViewEventType.Shape.Down -> {
                // A shape down marks a gesture in progress until Shape.Up.
                parent.requestDisallowInterceptTouchEvent(true)
                isShapeEditing = true
            }

            is ViewEventType.Shape.Move -> {
                parent.requestDisallowInterceptTouchEvent(true)
                // Dragging the selected inner shape moves only its box, without snapping, and not
                // at all inside a smart element or diagram; baseParentShapeId must then be set.
                if (currentSlideState.selectedInnerShapeID != null && viewEventType.id == currentSlideState.selectedInnerShapeID) {
                    val shape = getShapeByID(
                        viewEventType.baseParentShapeId!!, true
                    ) as GroupShapeView
                    if ((shape.isSmartElement() || shape.isSmartDiagram()).not()) {
                        onShapeMove(viewEventType.id, viewEventType.diffX, viewEventType.diffY, false)
                    }
                } else {
                    // Other drags move the selection through its top-level parent id; with nothing
                    // selected the drag pans the zoom view instead.
                    val baseParentShapeID = viewEventType.baseParentShapeId ?: viewEventType.id
                    if (currentSlideState.selectedShapesList.isNotEmpty()) {
                        onShapeMove(baseParentShapeID, viewEventType.diffX, viewEventType.diffY)
                    } else {
                        iTalkToZoomView.translate(viewEventType.diffX, viewEventType.diffY)
                    }

                }
            }

            is ViewEventType.Shape.Up -> {
                // The selected inner shape ends under its own id; every other shape ends under its
                // top-level parent, if it has one. includeInner is false for shape gestures.
                val id =
                    if (currentSlideState.selectedInnerShapeID == null || viewEventType.id != currentSlideState.selectedInnerShapeID) (viewEventType.baseParentShapeId
                        ?: viewEventType.id) else viewEventType.id
                onShapeEventEnded(id, false)
                isShapeEditing = false
            }

            // case when user single tap up in a text box of table
            is ViewEventType.Table.SingleTapUp -> {
                // In cursor selection mode a tap on a table cell places the cursor in that cell.
                if (currentSlideState.selectionType is SelectionType.Cursor) {
                    setFocusAndZoomToCursorLocation(
                        getShapeByID(viewEventType.childId, true),
                        viewEventType.rawX,
                        viewEventType.rawY
                    )
                }
            }

            // case when user double tap on a text box of table
            is ViewEventType.Table.DoubleTapConfirmed -> {
                // A double tap on a cell marks editing and places the cursor without checking the
                // selection type.
                isShapeEditing = true
                setFocusAndZoomToCursorLocation(
                    getShapeByID(viewEventType.childId, true),
                    viewEventType.rawX,
                    viewEventType.rawY
                )
            }

            // case when user double tap on a shape or on a shape inside a group shape
            is ViewEventType.Shape.DoubleTapConfirmed -> {
                viewEventType as ViewEventType.Shape.DoubleTapConfirmed
                // The view of the tapped id itself is the one that receives the cursor.
                val baseParentShape = getShapeByID(viewEventType.id, true)
                // No base parent, or a parent that is not a group, always lets focus go ahead.
                val shouldGoInsideGroup = viewEventType.baseParentShapeId?.let {
                    val shape = getShapeByID(it, true)
                    if (shape?.getShapeType() == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                        val isInnerShapeSelected = currentSlideState.selectedInnerShapeID != null
                        val isFollower = (shape as GroupShapeView).groupShape.category.type ==
                                ElementCategoryProtos.ElementCategory.ElementCategoryType.FOLLOWER
                        // inside a group shape, focus only when an inner shape is already selected
                        // or when the group is a follower element
                        isInnerShapeSelected || isFollower
                    } else true
                } ?: true
                if (shouldGoInsideGroup) {
                    setFocusAndZoomToCursorLocation(
                        baseParentShape,
                        viewEventType.rawX,
                        viewEventType.rawY
                    )
                }
            }

            is ViewEventType.BBox.DoubleTapConfirmed -> {
                viewEventType as ViewEventType.BBox.DoubleTapConfirmed
                setFocusAndZoomToCursorLocation(
                    getShapeByID(viewEventType.id, true),
                    viewEventType.rawX,
                    viewEventType.rawY
                )
            }

            is ViewEventType.Shape.Rotate -> {
                // Rotation applies to the top-level parent when there is one.
                parent.requestDisallowInterceptTouchEvent(true)
                val baseParentShapeIdOrId =
                    (viewEventType.baseParentShapeId ?: viewEventType.id)
                onShapeRotate(
                    baseParentShapeIdOrId,
                    viewEventType.angle,
                    viewEventType.rotationalAnglePoint
                )
            }

            is ViewEventType.Slide.DoubleTapConfirmed -> {
                // Slide double tap and slide zoom end both rebuild every box.
                reDrawBBox()
            }

            is ViewEventType.Shape.ZoomEnd -> {
                iTalkToZoomView.endZoom()
            }

            is ViewEventType.Slide.ZoomEnd -> {
                reDrawBBox()
            }

            is ViewEventType.Shape.ZoomBegin -> {
                // Zoom begin starts the zoom view's zoom and lets ancestors intercept touches
                // again.
                iTalkToZoomView.startZoom()
                parent.requestDisallowInterceptTouchEvent(false)
            }

            is ViewEventType.Slide.LongPressDown -> {
                // Long press, drag and lift map to dragEventSelection codes 0, 1 and 2; only the
                // first passes showDragToast as the scrolling flag.
                dragEventSelection(
                    0,
                    viewEventType.x,
                    viewEventType.y,
                    viewEventType.showDragToast
                )
            }

            is ViewEventType.Slide.LongPressAndDrag -> {
                dragEventSelection(
                    1,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.Slide.LongPressDragUp -> {
                dragEventSelection(
                    2,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.Slide.DragSelectionDown -> {
                // The drag-selection events sent by dragEventSelection draw the rectangle through
                // onDragEvent with the same codes.
                iTalkToZoomView.dragSelectionView.onDragEvent(
                    0,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.Slide.DragSelectionMove -> {
                iTalkToZoomView.dragSelectionView.onDragEvent(
                    1,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.Slide.DragSelectionUp -> {
                iTalkToZoomView.dragSelectionView.onDragEvent(
                    2,
                    viewEventType.x,
                    viewEventType.y
                )
            }

            is ViewEventType.WhiteBoardLayout.ReRenderCommentsLayout -> commentsContainer.reScaleCommentsLayout()

            is ViewEventType.Shape.ResetShapeTouchListener -> {
                // Re-attaches a touch listener to each selected group; a selected id with no view
                // throws at !!.
                currentSlideState.selectedShapesList.forEach {
                    val shape = getShapeByID(it, false)!!
                    if (shape is GroupShapeView) {
                        editorContainer.addNewShapeTouchListener(shape)
                    }
                }
            }

            is ViewEventType.Shape.SingleTapUp -> {
                // A single tap places the cursor only in cursor selection mode.
                if (currentSlideState.selectionType is SelectionType.Cursor) {
                    viewEventType as ViewEventType.Shape.SingleTapUp
                    setFocusAndZoomToCursorLocation(
                        getShapeByID(viewEventType.id, true),
                        viewEventType.rawX,
                        viewEventType.rawY
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Indices from the top child down to 0.
     */
    override fun indicesOfAllShapesList(): List<Int> {
        return (editorContainer.childCount - 1 downTo 0).toList()
    }

    override fun indicesOfSelectedShapesList(): List<Int> {
        val selectedIndices = mutableListOf<Int>()

        // Only top-level children are checked, so the result lists selected top-level shapes from
        // the highest index down.
        for (index in editorContainer.childCount - 1 downTo 0) {
            val view = editorContainer.getChildAt(index) as BaseShapeView
            if (currentSlideState.selectedShapesList.contains(view.shapeId))
                selectedIndices.add(index)
        }
        return selectedIndices
    }

    /**
     * Clicks on a comment icon go to the editor listener's onCommentIconClicked.
     */
    override fun insertNewCommentThreads(commentThreadsPosition: List<CommentThreadPosition>) {
        commentsContainer.insertNewCommentListPosition(
            commentThreadsPosition,
            editorEventListener::onCommentIconClicked
        )
    }

    /**
     * Both nullable arguments must be set, or the !! calls throw. The view is updated first so the
     * box re-render below reads the new connector.
     */
    override fun onBBoxConnectorModified(shapeID: String, transform: TransformProtos.Transform?, modifiersList: ArrayList<Float>?) {
        onConnectorModified(shapeID, transform!!, modifiersList!!)

        // Re-render the bbox of the modified connector.
        val shapeView = getShapeByID(shapeID, true)
        if (shapeView is ConnectorView) {
            (bboxContainer.getBboxByID(shapeID) as? BBoxConnectorView)?.reRender(shapeView)
        }
    }

    override fun onBBoxDoubleTap(rawX: Float, rawY: Float, shapeID: String) {
        val editorEventListener = this.editorEventListener
        editorEventListener.onEventTriggered(
            ViewEventType.BBox.DoubleTapConfirmed(rawX, rawY, shapeID, currentSlideState.currentSlideID!!)
        )
    }

    /**
     * The popup hides as soon as a handle moves. For boxes that are not new connectors, the
     * shape's points take the new modifiers and attached connectors are re-routed live; the box
     * must exist or !! throws.
     */
    override fun onBBoxModifiersBeingResized(shapeID: String, modifiersList: ArrayList<Float>) {
        hidePopUp()
        editorEventListener.onShapeModifiersBeingResized(shapeID, modifiersList)

        // Fake update the connectors connected to the resized shape.
        if (bboxContainer.getBboxByID(shapeID)!! !is BBoxNewConnectorView) {
            connectorPointsMap.updateShapeModifiers(shapeID, modifiersList)
            fakeUpdateConnectedConnectors()
        }

        // trigger while performing event for FakeUpdate
        iAppsEventListener?.performEvent(
            OnEventType.OnFakeUpdate.UpdateShapeModifiers(shapeID, modifiersList)
        )
    }

    /**
     * Final modifiers go out with fresh connector data; the iApps event builds its own connector
     * data and needs both arguments non-null.
     */
    override fun onBBoxModifiersResizeEventEnded(shapeID: String?, modifiersList: ArrayList<Float>?) {
        editorEventListener.onShapeModifiersUpdated(shapeID, modifiersList, getUpdatedConnectorData())
        iAppsEventListener?.performEvent(
            OnEventType.OnEventEnded.UpdateShapeModifiers(shapeID!!, modifiersList!!, getUpdatedConnectorData())
        )
    }

    /**
     * A selected id without a view throws. Every other selected BBoxShapeView records its starting
     * size and enters the touch mode; the box whose id matches shapeID is skipped.
     */
    override fun onBBoxDown(shapeID: String, touchMode: BBoxView.BBoxTouchMode, delta: Float): Boolean {
        wasPopUpVisible = this.editorEventListener.isPopUpVisible()

        // Update the initial attributes of the BBoxShapeViews of the other selected
        // shapes as soon as the BBoxView down event is triggered.
        currentSlideState.selectedShapesList.forEach {
            val shape = getShapeByID(it, true)
            if (shape == null) {
                throw NullPointerException("The shape is missing...  $it")
            }

            val bboxShapeView = (bboxContainer.getBboxByID(it) as? BBoxShapeView)
            if (shape.shapeId != shapeID) {
                bboxShapeView?.setInitialDimen()
                bboxShapeView?.onBBoxDown(touchMode, delta)
            }
        }

        // The event carries this area's own x and y, not the touch position.
        this.editorEventListener.onEventTriggered(
            ViewEventType.BBox.Down(
                currentSlideState.currentSlideID!!,
                this.x,
                this.y,
                touchMode,
            )
        )
        return !isShapeEditing
    }

    override fun onBBoxLongPress(shapeID: String) {
        this.editorEventListener.onEventTriggered(
            ViewEventType.BBox.LongPressDown(
                shapeID, currentSlideState.currentSlideID!!
            )
        )
    }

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

        // Any resize hides the popup first. Without an inner shape, each selected box takes the
        // same delta and angle and the point map follows; with one, only the inner box resizes.
        hidePopUp()
        when {
            currentSlideState.selectedInnerShapeID == null -> {
                currentSlideState.selectedShapesList.forEach {
                    val selectedShapeInfo = getShapeInformation(it, true)
                    val selectedShapeView = selectedShapeInfo.shapeView!!
                    val parentOfShapeView = selectedShapeInfo.parentShapeView
                    // In normal crop mode the first fake-picture box handled settles the call:
                    // return leaves onBBoxResize, so later boxes and the connector re-route are
                    // skipped.
                    when (val bboxView = bboxContainer.getBboxByID(it)) {
                        is BBoxFakePictureView -> {
                            // The picture's own id resizes the picture box and fake-updates the
                            // picture; any other id means the crop box is being dragged.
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
                            return
                        }
                        is BBoxNewConnectorView -> {
                            bboxView.onBBoxResize(deltaX, deltaY, angle)
                            bboxView.updateLayoutParams()
                            val bboxTransform = bboxView.transform
                            // The connector that started the gesture is re-routed to its attached
                            // shapes; other selected connectors follow their resized box as it is.
                            if (selectedShapeView.shapeId == shapeID) {
                                val reRoutedConnectorData = ConnectorReRouting.getReRoutedConnector(
                                    ConnectorEditingData(
                                        bboxTransform.pos.left,
                                        bboxTransform.pos.top, bboxTransform.dim.width,
                                        bboxTransform.dim.height, bboxTransform.fliph,
                                        bboxTransform.flipv, bboxTransform.rotAngle,
                                        bboxView.getMaintainAspectRatio(), bboxView.shapeGeometryType,
                                        bboxView.modifiersList
                                    ),
                                    connectorPointsMap,
                                    bboxView.startConnectedConnectorInfo,
                                    bboxView.endConnectedConnectorInfo
                                )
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
                                    bboxView.getCurrentPresetType(),
                                    bboxView.modifiersList
                                )
                                iAppsEventListener?.performEvent(
                                    OnEventType.OnFakeUpdate.UpdateConnectorData(
                                        bboxView.shapeID,
                                        transformUsedToDrawTheConnector,
                                        bboxView.shapeGeometryType,
                                        bboxView.modifiersList
                                    )
                                )
                            }
                            // Either way the connector's map entry is resized from the box
                            // transform as it stands after onBBoxResize.
                            connectorPointsMap.resize(mapOf(Pair(bboxView.shapeID, bboxTransform)))
                        }
                        is BBoxShapeView -> {
                            bboxView.onBBoxResize(deltaX, deltaY, angle)
                            bboxView.updateLayoutParams()
                            // A group recomputes every inner shape's points from its new box; a
                            // plain shape resizes its own entry.
                            if (bboxView.innerShapeIdSet.isNotEmpty()) {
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
                            // BBoxConnectorView boxes update their own transform from the touch
                            // mode and deltas.
                            bboxView.updateTransform(
                                bBox_touch_mode,
                                deltaX, deltaY
                            )
                        }
                        else -> {
                        }
                    }
                }
                // Attached, unselected connectors are re-routed once, after every box changed.
                fakeUpdateConnectedConnectors()
            }
            // Only the selected inner shape's box resizes, and not inside a smart element or
            // diagram; no points or connectors are updated.
            shapeID == currentSlideState.selectedInnerShapeID -> {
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
     * Box gestures end with includeInner true, which enables the final connector re-route and the
     * frame inner-shape transforms.
     */
    override fun onBboxEventEnded(shapeID: String, transform: TransformProtos.Transform) = onShapeEventEnded(shapeID, true)

    override fun onBboxRotate(
        shapeId: String,
        angle: Float,
        rotationAnglePoint: PointF
    ) {
        // Any rotation hides the popup. The first fake-picture box found returns from the whole
        // call, so crop mode does not rotate.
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
                            // Rotation accumulates on the box view and is wrapped into range, e.g.
                            // 350 plus 20 gives 10 and 5 minus 15 gives 350.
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
                                bBoxView.getCurrentPresetType(),
                                bBoxView.modifiersList
                            )
                            // The connector's map entry takes the box's new total rotation.
                            connectorPointsMap.rotate(mapOf(Pair(bBoxView.shapeID, bBoxView.rotation)))
                        }
                        is BBoxShapeView -> {
                            // Boxes rotate only when shouldAllowRotation allows the view; the
                            // iApps event is sent either way with the box's current rotation.
                            if (ViewsUtil.INSTANCE.shouldAllowRotation(getShapeByID(it, false))) {
                                bBoxView.rotation = if (bBoxView.rotation + angle > 360) {
                                    bBoxView.rotation + angle - 360
                                } else if (bBoxView.rotation + angle < 0) {
                                    bBoxView.rotation + 360 + angle
                                } else {
                                    bBoxView.rotation + angle
                                }
                                bBoxView.setRotationTouchPoint(rotationAnglePoint)
                                // A group recomputes all inner points from its transform; a plain
                                // shape rotates its own entry.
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
                // Attached, unselected connectors are re-routed once, after every box rotated.
                fakeUpdateConnectedConnectors()
            }
            // For the inner shape only the rotation touch point is stored, and not inside a smart
            // element or diagram.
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
        editorEventListener.onEventTriggered(
            ViewEventType.Table.AddCellCellSelectedList(
                shapeID,
                cellList,
                currentSlideState.currentSlideID!!
            )
        )
    }

    /**
     * Every event goes to the editor listener. With an iApps listener set, a single tap also
     * publishes a state where only the tapped shape is selected, and move, rotate and up are
     * handled here through handleEvent.
     */
    override fun onEventTriggered(viewEventType: ViewEventType) {
        editorEventListener.onEventTriggered(viewEventType)

        iAppsEventListener?.let {
            when (viewEventType) {
                is ViewEventType.Shape.SingleTapConfirmed -> {
                    // New state with only the tapped shape selected
                    val newState = currentSlideState.copy(mutableSetOf(viewEventType.id))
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
     * Rewraps the cut when no parent id is found and the first selected view is a GroupShapeView:
     * the group becomes the object and shape id, and the cut shape becomes the child id. A cut
     * inside a parent, such as a table cell, or in any other shape is forwarded unchanged.
     */
    override fun onTextCut(textAction: TextAction) {
        val parentShapeId = getParentShapeID(textAction.shapeID)
        // True => text of a shape inside the selected group shape
        var isGroupShapeText = true
        val selectedShapeId: String?
        val selectedView: BaseShapeView?
        if(parentShapeId != null){
            // A table parent is told which cell to render text for.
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
            selectedView = getShapeByID(selectedShapeId,true)!!
            if(selectedView is GroupShapeView){
                if(selectedView.setOfShapeIdInGroupShape.contains(textAction.shapeID)){
                    selectedView.renderText = true
                    selectedView.selectedInnerShape = getShapeByID(textAction.shapeID,true) as ShapeView?
                }
            }else{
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
     * Marks the table cell, or the inner shape of the selected group, whose text is pasted into so
     * it renders, then forwards the range without a shape view.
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
        editorEventListener.onEventTriggered(ViewEventType.Table.CornerBoxTap(shapeID, currentSlideState.currentSlideID!!))
    }

    override fun onSelectionChanged(start: Int, end: Int) {
        editorEventListener.onTextSelectionChanged(start, end)
    }

    override fun onKeyboardStateChanged(state: Int) {
        editorEventListener.onKeyboardStateChanged(state)
    }

    /**
     * Sends the table action type for the current slide.
     */
    override fun onTableEditActions(row: Int, type: Constants.TableEditActions) {
        editorEventListener.onEventTriggered(ViewEventType.Table.TableEditActions(type, currentSlideState.currentSlideID!!))
    }

    /**
     * A row or column resize goes out as one event with the delta, index, action type and row
     * heights.
     */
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

    /**
     * Adds the new flow-chart connector view to the box layer, where onResizeFlowChartConnector
     * and onFlowChartConnectorEventEnded find it as the first ConnectorView child, then reports
     * the connector point down.
     */
    override fun onInsertFlowChartConnector(
        left: Float,
        top: Float,
        width: Float,
        height: Float,
        startConnectedConnectorInfo: ConnectedConnectorInfo
    ) {
        val connectorView = CreateBBox.createFlowChartConnectorView(left, top, width, height, startConnectedConnectorInfo, getConnectorView)
        bboxContainer.addView(connectorView)

        editorEventListener.onEventTriggered(ViewEventType.BBox.ConnectorPointDown(currentSlideState.currentSlideID!!))

    }

    /**
     * The drawn connector is the first ConnectorView in the box layer; !! throws if there is none.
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
        // left and top go to resizeEndPoint, and the connector is re-routed from its unchanged
        // start to the given end attachment.
        data.resizeEndPoint(left, top)

        val startConnection = connectorView.startConnection
        val startCInfo = ConnectedConnectorInfo(startConnection.id, startConnection.index)

        val result = ConnectorReRouting.getReRoutedConnector(data, connectorPointsMap, startCInfo, endConnectedConnectorInfo)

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

        // Mapped with a null parent before the view is fake-updated together with the new end
        // attachment.
        val css = CreateBBox.reGenerateTransform(transform, null)

        connectorView.fakeUpdateConnectorData(
            css.pos.left, css.pos.top,
            css.dim.width, css.dim.height,
            css.fliph, css.flipv, css.rotAngle,
            result.presetType, result.modifiersList,
            endConnectedConnectorInfo.shapeId, endConnectedConnectorInfo.connectorIndex
        )

    }

    /**
     * Finishes a drawn flow-chart connector from the view's current geometry and attachments.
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

        val startConnection = connectorView.startConnection
        val startCInfo = ConnectedConnectorInfo(startConnection.id, startConnection.index)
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

        // An empty end id means the drag ended away from any shape: NewShapeFromUI carries the
        // connector, the drop box from left, top, right and bottom, and the attachment angle. An
        // attached end reports ExistingShape and hides the connection points.
        if(endCInfo.shapeId.isEmpty()){
            editorEventListener.onEventTriggered(
                ViewEventType.BBox.ConnectorPointUp.NewShapeFromUI(currentSlideState.currentSlideID!!, left, top, transform,
                result.presetType, result.modifiersList, startCInfo,
                right, bottom, result.getAngleOfAttachment().second.toFloat())
            )
        } else {
            editorEventListener.onEventTriggered(
                ViewEventType.BBox.ConnectorPointUp.ExistingShape(currentSlideState.currentSlideID!!, transform, result.presetType, result.modifiersList, startCInfo, endCInfo)
            )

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

    /**
     * Rebuilds every box from the current state.
     */
    override fun reDrawBBox() {
        updateSelectedShapes()
    }

    override fun reRenderAudioView(shapeId: String) {
        val selectedShapeView = getShapeInformation(shapeId, true).shapeView

        for (indexOfView in 0 until editorContainer.childCount) {
            val view = editorContainer.getChildAt(indexOfView) as BaseShapeView
            // With no view for the given shape, every audio view is reset;
            // otherwise every audio view except the given one is reset.
            if ((selectedShapeView == null && view is AudioView) ||
                (selectedShapeView != null && (view is AudioView && view.shapeId != selectedShapeView.shapeId))
            ) {
                (view as AudioView).resetPlayer()
            }
        }
    }

    override fun reRenderCommentListPosition(shapeId: String, transform: TransformProtos.Transform) {
        commentsContainer.reRenderCommentListPosition(shapeId, transform)
    }

    /**
     * The comment and reaction layers are redrawn wholesale from the given positions, with clicks
     * routed to the editor listener.
     */
    override fun reRenderCommentsContainer(commentThreadsPosition: List<CommentThreadPosition>) {
        commentsContainer.reRender(commentThreadsPosition, editorEventListener::onCommentIconClicked)
    }

    override fun reRenderReaction(reactionPositionsList: List<ReactionsPosition>) {
        reactionContainer.reRenderReactions(reactionPositionsList, editorEventListener::onReactionClicked, editorEventListener::onReactionLongClick)
    }
    /**
     * Applies a state by diffing it against the previous one. Each changed part has its own
     * update, so several changes in one call can rebuild the boxes more than once.
     */
    override fun renderSlide(
        newState: SlideState,
        addAutoFitListener: Boolean,
        isReRenderNeeded: Boolean,
        width: Int,
        selectedShapeDetails: Map<String, Int>
    ) {
        // States for any other slide are ignored entirely.
        if (newState.currentSlideID != slideState.currentSlideID) return

        // The state is swapped before any update, so helpers such as updateSelectedShapes and
        // gridLines read the new one; oldState is kept only for comparisons.
        val oldState = currentSlideState
        currentSlideState = newState
        // Snap details or guide values trigger a rebuild only when snapState is VALUE_UPDATED.
        if (newState.snapdetails.snapState == SnapState.VALUE_UPDATED) {
            if (oldState.snapdetails != newState.snapdetails ||
                oldState.guideAndGridsValue != newState.guideAndGridsValue
            ) {
                updateSelectedShapes()
            }
        }
        if (newState.isMediaInPreviewState != oldState.isMediaInPreviewState) {
            updateSelectedShapes()
        }
        if (newState.pictureViewType != oldState.pictureViewType) {
            updateSelectedShapes()
        }
        if (oldState.selectedShapesList != newState.selectedShapesList) {
            updateSelectedShapes()
            // Embed state is reset for the previously selected shapes after the new boxes exist.
            editorContainer.resetEmbedVariables(oldState.selectedShapesList)
        }
        if (oldState.cellSelectedList != newState.cellSelectedList) {
            updateSelectedShapes()
        }
        if (oldState.selectedInnerShapeID != newState.selectedInnerShapeID) {
            updateSelectedShapes()
        }
        if (oldState.isGridVisible != newState.isGridVisible) {
            setIsGridVisible(newState.isGridVisible)
        }
        if (oldState.isSnapEnabled != newState.isSnapEnabled) {
            setIsSnapEnable(newState.isSnapEnabled)
        }
        // Scribble mode is reapplied whenever the scribble stack changes, with the current path
        // and the editor listener as receiver.
        if (oldState.scribbleStack != newState.scribbleStack) {
            scribbleContainer.setScribbleMode(
                newState.isScribbleMode(),
                scribbledData = newState.currentScribbledPath,
                scribbleListener = editorEventListener::onScribbled
            )
        }

        if (RenderUtil.isDeviceSupportStylus(context)) {
            // With stylus support, stylus mode follows the last value in isStylusModeOn once this
            // slide has an entry and the values changed; an empty map turns it off.
            if (newState.isStylusModeOn.containsKey(newState.currentSlideID) && oldState.isStylusModeOn.values != newState.isStylusModeOn.values) {
                iTalkToZoomView.getStylusContainer().setStylusMode(newState.isStylusModeOn.values.last(), editorEventListener::onStylusInsert)
            } else if (newState.isStylusModeOn.isEmpty()) {
                iTalkToZoomView.getStylusContainer().setStylusMode(false, editorEventListener::onStylusInsert)
            }
        }

        // Visible popups are restored through restorePopUp; renderSlide's width goes in as the
        // table row value and selectedShapeDetails as the column map.
        if (oldState.contextPopupVisibility != newState.contextPopupVisibility) {
            when (val visibility = newState.contextPopupVisibility) {
                is SlidePopupVisibility.Invisible -> hidePopUp()
                is SlidePopupVisibility.Visible -> restorePopUp(
                    visibility.x, visibility.y, visibility.menuStyle, width, selectedShapeDetails
                )
            }
        }

        if (oldState.selectionType != newState.selectionType) {
            when (newState.selectionType) {
                is SelectionType.Shape -> {
                    removeFocus()
                    // Leaving cursor mode on a single shape restores its hint text.
                    if (oldState.selectedShapesList.isNotEmpty() && oldState.selectedShapesList.size == 1) {
                        if (oldState.selectionType == SelectionType.Cursor()) {
                            val shapeView: BaseShapeView? = getShapeByID(oldState.selectedShapesList.first(), true)
                            shapeView?.takeIf { it is ShapeView }?.apply {
                                (shapeView as ShapeView).textContainer.setHint()
                            }
                        }
                    }
                }
                is SelectionType.Cursor -> {
                    // Cursor mode focuses one selected shape's text and applies the selection, but
                    // only for a range whose start is at least 0 and not past the end.
                    if (newState.selectedShapesList.size == 1 &&
                        newState.textSelection.startIndex <= newState.textSelection.endIndex &&
                        newState.textSelection.startIndex >= 0
                    ) {
                        var id = newState.selectedShapesList.first()

                        // A table with a cell selected focuses the first selected cell instead.
                        if (getShapeByID(id, true) is TableView && newState.isCellSelected) {
                            id = newState.cellSelectedList.first()
                        }

                        // Text focus mode depends on whether the keyboard may be shown
                        val focusMode = if (newState.isAllowKeyboard) 1 else 3

                        var shapeView = getShapeByID(id, true)

                        // A group with a selected inner shape focuses that inner shape, falling
                        // back to the group when no view is found.
                        if (shapeView?.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE && newState.selectedInnerShapeID != null) {
                            shapeView = editorContainer.getShapeInformation(newState.selectedInnerShapeID!!, true).shapeView ?: shapeView
                        }

                        if (shapeView?.shapeType == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                            (shapeView as ShapeView).requestTextFocus(this, focusMode)
                            shapeView.textContainer.editText.updateTextSelection(
                                newState.textSelection.startIndex,
                                newState.textSelection.endIndex
                            )
                        }
                        // Reached only when the view is still of group type after the lookup; the
                        // inner shape is then focused directly and must be a ShapeView.
                        if (shapeView?.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE && newState.selectedInnerShapeID != null) {
                            (getShapeByID(newState.selectedInnerShapeID!!, true) as ShapeView).requestTextFocus(this, focusMode)
                        }
                    }
                }
                else -> Unit
            }
        }

        if (oldState.highlightedShapesList != newState.highlightedShapesList) {
            updateHighlightedShapes()
        }
        if (oldState.textHighlightList != newState.textHighlightList) {
            updateTextHighLight()
        }
        // While a text range is selected in one shape, its text menu follows shouldSlideBeShrunk
        // on every render, whether or not anything changed.
        if (newState.selectionType is SelectionType.Cursor &&
            newState.textSelection.startIndex != newState.textSelection.endIndex &&
            newState.selectedShapesList.size == 1
        ) {
            var id = newState.selectedShapesList.first()
            if (getShapeByID(id, true) is TableView) {
                if (newState.isCellSelected) {
                    id = newState.cellSelectedList.first()
                }
            } else if (getShapeByID(id, true) is GroupShapeView && newState.selectedInnerShapeID != null) {
                id = newState.selectedInnerShapeID!!
            }
            if (getShapeByID(id, true) is ShapeView) {
                if (newState.shouldSlideBeShrunk) {
                    (getShapeByID(id, true) as ShapeView).textContainer.editText.menuInflated()
                } else {
                    (getShapeByID(id, true) as ShapeView).textContainer.editText.menuDeflated()
                }
            }
        }

        // isReRenderNeeded refocuses only a table: the selected cell, or the table id when no cell
        // is selected, gets focus mode 0 and the state's selection. first() needs a non-empty
        // selection.
        if (isReRenderNeeded) {
            var id = newState.selectedShapesList.first()

            if (getShapeByID(id, true) is TableView) {
                if (newState.isCellSelected) {
                    id = newState.cellSelectedList.first()
                }

                (getShapeByID(id, true) as ShapeView).requestTextFocus(this, 0)
                (getShapeByID(id, true) as ShapeView).textContainer.editText.updateTextSelection(
                    newState.textSelection.startIndex, newState.textSelection.endIndex
                )
            }
        }

        // The auto-fit listener is set or cleared on every render, not only on change.
        if (addAutoFitListener) {
            updateAutofitListener(this)
        } else {
            updateAutofitListener(null)
        }

        // In custom crop mode the single selected picture is brought to the front of the shape
        // layer.
        if (currentSlideState.isPictureCustomCropModeEnabled() && currentSlideState.selectedShapesList.size == 1) {
            val selectedImageView = editorContainer.getShapeInformation(currentSlideState.selectedShapesList.first(), false).shapeView
            selectedImageView?.bringToFront()
        }
    }

    /**
     * Asks the zoom view to scroll so that the given position becomes visible
     * @param x x position to make visible
     * @param y y position to make visible
     */
    override fun scrollOnTextCursorFocus(x: Float, y: Float) {
        iTalkToZoomView.scrollToMakeVisible(x, y)
    }

    /**
     * Posted to a later UI-thread pass. Gives each top-level shape view the media-view callback
     * and calls setRenderer; the child indices in tableHasToRecreated lose their child views, get
     * the callback again, and the list is then cleared.
     */
    fun setDelegate() {
        post {
            val callback: (String, String, BaseShapeView?, ViewGroup) -> View = { id, type, shapeView, statusLayout ->
                editorEventListener.getMediaView(id, type, shapeView, statusLayout)
            }
            // Nothing happens, the table list included, when the shape layer is empty.
            editorContainer.childCount.takeIf { it > 0 }?.also {
                for (index in 0 until it) {
                    (editorContainer.getChildAt(index) as? BaseShapeView)?.apply {
                        this.callback = callback
                        setRenderer()
                    }
                }

                if (editorContainer.tableHasToRecreated.isNotEmpty()) {
                    editorContainer.tableHasToRecreated.forEach {
                        (editorContainer.getChildAt(it) as? BaseShapeView)?.apply {
                            removeAllViews()
                            this.callback = callback
                        }
                    }
                    editorContainer.tableHasToRecreated.clear()
                }
            }
        }
    }

    /**
     * All six layers share one LayoutParams of the given size, so they overlay exactly; gridLines
     * and the highlight sizes read that width and height.
     */
    fun setDimensions(width: Int, height: Int) {
        val layoutParams = FrameLayout.LayoutParams(width, height)
        editorContainer.layoutParams = layoutParams
        bboxContainer.layoutParams = layoutParams
        highlightContainer.layoutParams = layoutParams
        anchorContainer.layoutParams = layoutParams
        commentsContainer.layoutParams = layoutParams
        reactionContainer.layoutParams = layoutParams
    }

    /**
     * Shifts all six layers by the same translation, then sizes them.
     */
    internal fun setDimensions(
        translationX: Float,
        translationY: Float,
        width: Int,
        height: Int
    ) {
        editorContainer.translationX = translationX
        editorContainer.translationY = translationY
        bboxContainer.translationX = translationX
        bboxContainer.translationY = translationY
        highlightContainer.translationX = translationX
        highlightContainer.translationY = translationY
        anchorContainer.translationX = translationX
        anchorContainer.translationY = translationY
        commentsContainer.translationX = translationX
        commentsContainer.translationY = translationY
        reactionContainer.translationX = translationX
        reactionContainer.translationY = translationY

        setDimensions(width, height)
    }

    /**
     * Enables the iApps mirroring of fake and final updates.
     */
    fun setIAppsEventListener(iAppsEventListener: IAppsEventListener) {
        this.iAppsEventListener = iAppsEventListener
    }

    override fun textFormat() {
        editorEventListener.textFormat()
    }

    override fun updateBBox() {
        updateSelectedShapes()
        updateHighlightedShapes()
    }

    /** Exposed For Board*/
    internal fun updateBoardPosition(
        boardX: Float,
        boardY: Float,
        boardWidth: Float,
        boardHeight: Float,
        boardScale: Float,
        boardRotation: Float
    ) {
        // Reports the board's position, size and scale to the editor listener.
        editorEventListener.onEventTriggered(
            ViewEventType.WhiteBoardLayout.UpdateBoardPosition(
                boardX, boardY, boardWidth, boardHeight, boardScale
            )
        )
    }

    /**
     * Recreates every highlight from scratch. The slide's own id gets a rectangle over the whole
     * layer; a shape id gets a rectangle over the shape's box and rotation, plus one path view per
     * path-preview animation of that shape, drawn around its centre.
     */
    override fun updateHighlightedShapes() {
        val highlightContainer = highlightContainer
        highlightContainer.apply {
            // Clears old highlights so they do not pile up across calls.
            removeAllViews()
            this.clipChildren = false
            this.clipToPadding = false
            currentSlideState.highlightedShapesList.forEach { id ->
                val highlightPath = HighlightView(this@EditableArea.context, Path(), PointF(0f, 0f))
                if (currentSlideState.currentSlideID == null || currentSlideState.currentSlideID != id) {
                    // A highlighted id without a view throws.
                    val shapeView = getShapeByID(id, true) ?: throw NullPointerException("The shape is missing...  $id")
                    var centerX: Float
                    var centerY: Float
                    if (shapeView is ShapeView) {
                        shapeView.apply {
                            // Centre from the model box, e.g. left 100 and width 50 give x 125.
                            centerX = this.getShapeLeft() + this.getShapeWidth().div(2)
                            centerY = this.getShapeTop() + this.getShapeHeight().div(2)
                        }
                        // For a text shape the preview ids are matched against its animation data,
                        // its animations and each paragraph's animation data; each match adds a
                        // full-layer path view.
                        currentSlideState.pathPreviewAnimList.forEach { id ->
                            shapeView.shape.props.animDataList.forEach { animationData ->
                                if (animationData.id == id) {
                                    val path = animationData.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                            shapeView.shape.props.animList.forEach { paraAnimation ->
                                if (paraAnimation.data.id == id) {
                                    val path = paraAnimation.data.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                            shapeView.shape.textBody.parasList.forEach {
                                it.animationDatasList.forEach {
                                    if (it.id == id) {
                                        val path = it.emphasis.path
                                        generatePath(path).let {
                                            HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                                this.clipToOutline = false
                                                this.width = highlightContainer.layoutParams.width.toFloat()
                                                this.height = highlightContainer.layoutParams.height.toFloat()
                                                highlightContainer.addView(
                                                        this,
                                                        LayoutParams(width.toInt(), height.toInt())
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else if (shapeView is ConnectorView) {
                        // Connectors, pictures and groups match only their animation list; their
                        // centre is recomputed inside the loop, once per preview id.
                        currentSlideState.pathPreviewAnimList.forEach { id ->
                            shapeView.apply {
                                centerX = this.getShapeLeft() + this.getShapeWidth().div(2)
                                centerY = this.getShapeTop() + this.getShapeHeight().div(2)
                            }
                            shapeView.connector.props.animList.forEach { paraAnimation ->
                                if (paraAnimation.data.id == id) {
                                    val path = paraAnimation.data.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                        }

                    } else if (shapeView is PictureView) {
                        currentSlideState.pathPreviewAnimList.forEach { id ->
                            shapeView.apply {
                                centerX = this.getShapeLeft() + this.getShapeWidth().div(2)
                                centerY = this.getShapeTop() + this.getShapeHeight().div(2)
                            }
                            shapeView.picture.props.animList.forEach { paraAnimation ->
                                if (paraAnimation.data.id == id) {
                                    val path = paraAnimation.data.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else if (shapeView is GroupShapeView) {
                        currentSlideState.pathPreviewAnimList.forEach { id ->
                            shapeView.apply {
                                centerX = this.getShapeLeft() + this.getShapeWidth().div(2)
                                centerY = this.getShapeTop() + this.getShapeHeight().div(2)
                            }
                            shapeView.groupShape.props.animList.forEach { paraAnimation ->
                                if (paraAnimation.data.id == id) {
                                    val path = paraAnimation.data.emphasis.path
                                    generatePath(path).let {
                                        HighlightView(this@EditableArea.context, it, PointF(centerX, centerY)).apply {
                                            this.clipToOutline = false
                                            this.width = highlightContainer.layoutParams.width.toFloat()
                                            this.height = highlightContainer.layoutParams.height.toFloat()
                                            highlightContainer.addView(
                                                    this,
                                                    LayoutParams(width.toInt(), height.toInt())
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    highlightPath.apply {
                        // Connectors use their laid-out view size and translation; other shapes
                        // use their model size times the view scale and their position summed
                        // through groups.
                        this.width = if (shapeView is ConnectorView) shapeView.width.toFloat() else shapeView.getShapeWidth() * shapeView.scale
                        this.height = if (shapeView is ConnectorView) shapeView.height.toFloat() else shapeView.getShapeHeight() * shapeView.scale
                        val shapeLeft = if (shapeView is ConnectorView) shapeView.translationX else getShapeLeft(shapeView)
                        val shapeTop = if (shapeView is ConnectorView) shapeView.translationY else getShapeTop(shapeView)
                        this.translationX = shapeLeft
                        this.translationY = shapeTop
                        // Pivot at the centre so the shape's rotation turns the rectangle about
                        // its middle.
                        this.pivotX = this.width.div(2)
                        this.pivotY = this.height.div(2)
                        this.rotation = shapeView.getShapeRotation()

                    }
                } else {
                    // The current slide itself is highlighted: cover the whole container
                    highlightPath.width = highlightContainer.layoutParams.width.toFloat()
                    highlightPath.height = highlightContainer.layoutParams.height.toFloat()
                }
                // Each rectangle is added with LayoutParams matching its width and height fields.
                addView(
                        highlightPath,
                        LayoutParams(
                                highlightPath.width.toInt(),
                                highlightPath.height.toInt()
                        )
                )
            }
        }
    }

    /**
     * Posted to a later UI-thread pass. With prompt true only the text-edit, lock, delete, link
     * and group format-painter state is refreshed; with false the selection manager, shape editor,
     * insert and font state are refreshed as well.
     */
    override fun updateMenuState(prompt: Boolean) {
        post {
            // Both getters use selectedView(), so this is the selected view of any type, inner
            // shape first.
            val selectedShape = selectedShapeView ?: selectedConnectorView
            PopupTextEditorUtil.onSelectionChanged()
            // Text-editor and format-painter flags switch on only when a view is selected and it
            // reports isTextEditAvailable().
            if (selectedShape != null && if (selectedShape is BaseShapeView) selectedShape.isTextEditAvailable() else true) {
                refUtil.isTextEditor.value = true
                refUtil.isFormatPainterEnable.value = true
                val shapeView = selectedShape as BaseShapeView
                refUtil.isShapeLocked.value = shapeView.isShapeLocked
                // Delete is enabled exactly when the shape is unlocked.
                refUtil.isDeleteEnabled.value = !shapeView.isShapeLocked
                    	// zDocView must be set and have a current slide view, or this throws.
                    	if (!prompt) {
                        zDocView.currentSlideView!!.shapeSelectionManager.setShapeView(selectedShape)
                    }
                // The url of the shape's click link is published only when one is present and
                // non-empty, otherwise null clears it.
                refUtil.shapeData.value = if (shapeView.hyperLink.hasUrl() && !shapeView.hyperLink.url.isNullOrEmpty()) shapeView.hyperLink.url else null
            } else {
                refUtil.isTextEditor.value = false
                refUtil.isFormatPainterEnable.value = false
                refUtil.isDeleteEnabled.value = false
                refUtil.isShapeLocked.value = false
                if (!prompt) {
                    zDocView.currentSlideView!!.shapeSelectionManager.setShapeView(null)
                }
                refUtil.shapeData.value = null
            }
            if (!prompt) {
                // Pictures, tables, connectors, groups and no selection turn the shape editor off;
                // a group still gets the format painter.
                if (selectedShape == null || (selectedShape is PictureView || selectedShape is TableView || selectedShape is ConnectorView || selectedShape is GroupShapeView)) {
                    refUtil.isShapeEditor.value = false
                    if (selectedShape is GroupShapeView)
                        refUtil.isFormatPainterEnable.value = true
                } else {
                    refUtil.isShapeEditor.value = true
                    refUtil.isFormatPainterEnable.value = true
                    if (selectedShape is GroupShapeView && !currentSlideState.selectedInnerShapeID.isNullOrBlank())
                        refUtil.isFormatPainterEnable.value = false
                }

                // Insert is off while a table is selected.
                val isInsertEnable = selectedShape !is TableView
                refUtil.isInsertEnabled.value = isInsertEnable

                val isBold = zDocView.isBold
                // Bold when zDocView reports 1, or 0 while refUtil.isBold is already true; any
                // other value is not bold.
                fontBoldTO.value = isBold == 1 || (isBold == 0 && refUtil.isBold.value == true)
                fontItalicTO.value = zDocView.isItalic == 1
                fontUnderlineTO.value = zDocView.isUnderline == 1

                // If text is selected, then read the font size
                if (!zDocView.textSelection.isNullOrEmpty()) {
                    val fontSize = zDocView.getZDocObject(zDocView.currentSlideIndex, SlideBaseView.TAG_FONT_SIZE) as? String
                    // Update font size only if the value returned is non-null
                    fontSize?.let {
                        // "mixed" becomes 0; other values are parsed as a float and truncated,
                        // e.g. "12.5" gives 12. A null size leaves the last value.
                        if (it == "mixed")
                            fontSizeTO.value = 0
                        else
                            fontSizeTO.value = it.toFloat().toInt()
                    }

                    // A text selection forces text-editor on and insert off, overriding the values
                    // set above.
                    refUtil.isTextEditor.value = true
                    refUtil.isInsertEnabled.value = false

                    fontFamilyTO.value = zDocView.fontName
                } else
                //If text is deselected, then update font size state to initial value which is 0
                    fontSizeTO.value = 0

            }
            else{
                // With prompt, a selected view inside a group that is not a picture, table or
                // connector turns format painter on.
                if ((selectedShape is BaseShapeView && getShapeInformation(selectedShape.shapeId, true).parentShapeView is GroupShapeView)) {
					if ((selectedShape !is PictureView)&&( selectedShape !is TableView)&&(selectedShape !is ConnectorView)) {
                        refUtil.isFormatPainterEnable.value = true
                    }
				}
            }

            if(selectedShape!=null)
                // The selected view gets this area as its invalidate listener on every call.
                selectedShape.attachOnInvalidateListener(this)
        }
    }
}
