/*
 * Turns maps of slide elements, keyed by id, into Android views and keeps those views in step with
 * later versions of the map. generateImage draws a white background shape and the single-shape
 * elements into a 960 by 540 bitmap. createZoomView and createEditableView build the view-only and
 * editable slide hierarchies inside a ZoomView. updateSlide and updateEtchedLayout take the
 * previous and next maps and apply only the differences: views for removed ids are detached, new
 * or changed elements are created or re-rendered, and when nothing was added or removed, children
 * are reordered to match the new map. isSameElement decides what counts as changed, and
 * createShapeBuilder supplies the background shape that three of the methods fill and build.
 */
package slide.renderer

import Show.Fields

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.obtato.SpotlightView
import app.resources5.R2
import v80.TextStyleConstants
import app.whiteboard.Whiteboard

import com.zoho.common.DimensionProtos
import com.zoho.common.PositionProtos
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.EtchedArea
import com.zoho.shapes.FillProtos
import com.zoho.shapes.MediaPlayerUtil
import com.zoho.shapes.NonVisualDrawingPropsProtos
import com.zoho.shapes.NonVisualShapePropsProtos
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeApiImpl.SlideType.EDITOR
import com.zoho.shapes.ShapeNetworkRequestApi
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.ShapeProtos
import com.zoho.shapes.SolidFillProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.EditorEventListener
import com.zoho.shapes.editor.ViewEventType
import com.zoho.shapes.editor.ZoomView
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.DragSelectionView
import com.zoho.shapes.view.FrameView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.element.ElementInfo

/**
 * Hands the context, shape API, network request API and media player helper passed in here to the
 * views it creates. The view-building and update methods use the context field, while
 * generateImage draws with its own context argument, which shadows the field.
 */
class SlideRendererImpl(
    private val context: Context,
    private val shapeApi: ShapeApi,
    private val shapeNetworkRequestApi: ShapeNetworkRequestApi,
    private val mediaPlayerUtil: MediaPlayerUtil
) : RendererApi {

    /**
     * Renders on a Default-dispatcher coroutine and reports back through the listener. onCaptured
     * receives the bitmap on the main thread, while a null context calls onFailure directly from
     * the background coroutine without drawing anything.
     */
    override fun generateImage(
        elementsMap: Map<String, ElementInfo>,
        context: Context?,
        viewModelScope: CoroutineScope,
        listener: Whiteboard.SnapshotListener
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            if (context != null) {
                val shapeList = mutableListOf<ShapeObjectProtos.ShapeObject>()
                // The background shape goes into the list first, ahead of every element shape; its
                // id is the same fixed string on every call.
                val bgShapeBuilder = createShapeBuilder(0, 0, 960f, 540f, "BG_Shape")
                val bgFill = FillProtos.Fill.newBuilder()
                bgFill.type = Fields.FillField.FillType.SOLID

                val solidFillProto = SolidFillProtos.SolidFill.newBuilder()
                val colorProto = ColorProtos.Color.newBuilder()
                // A CUSTOM colour carries its channels as a repeated rgb list, and the three 255
                // values give white.
                colorProto.type = ColorProtos.Color.ColorReference.CUSTOM
                colorProto.addRgb(255) //red
                colorProto.addRgb(255) //green
                colorProto.addRgb(255) //blue
                solidFillProto.setColor(colorProto)
                bgFill.setSolid(solidFillProto)
                bgShapeBuilder.shapeBuilder.propsBuilder.setFill(bgFill)
                val bgShapeObject = bgShapeBuilder.build()

                shapeList.add(bgShapeObject)

                // Only SingleShapeElement values are drawn; Frame2 elements in the map are left
                // out of the image.
                val singleShapeElements = elementsMap.values.filterIsInstance<ElementInfo.SingleShapeElement>()
                shapeList.addAll(singleShapeElements.map {
                    it.shape
                })

                val etchedLayout = shapeApi.getEtchedLayout(context, shapeList, slideType = ShapeApiImpl.SlideType.PDFSLIDE)
                // The layout is measured and laid out at the bitmap's 960 by 540 size before
                // drawing, because a view that has not been through measure and layout has no size
                // to draw onto a Canvas.
                etchedLayout.measure(960, 540)
                etchedLayout.layout(0, 0, 960, 540)
                val bitmap = Bitmap.createBitmap(960, 540, Bitmap.Config.ARGB_8888)
                etchedLayout.draw(Canvas(bitmap))
                // Posting to the main looper hands the bitmap to the listener on the UI thread,
                // even though the drawing happened on a background thread.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    listener.onCaptured(bitmap)
                }
            } else {
                listener.onFailure()
            }
        }
    }

    /**
     * Applies the difference between two element maps to the editor's views in four passes. First
     * it detaches views for ids that disappeared. Next it creates or updates views for new or
     * changed elements. It then reorders top-level views when nothing was added or removed.
     * Finally it re-renders the slide, and updateBBox runs only if an existing view was
     * re-rendered or a frame view was replaced.
     */
    override fun updateSlide(
        oldElementsMap: Map<String, ElementInfo>,
        newElementsMap: Map<String, ElementInfo>,
        slideRenderer: SlideRenderer,
        slideState: SlideState
    ) {
        val oldElements = oldElementsMap.values
        val newElements = newElementsMap.values
        val oldElementIds = oldElementsMap.keys
        val newElementIds = newElementsMap.keys
        // Holds ids present in the old map but not the new one; old keys {a, b, c} and new keys
        // {b, c, d} give [a].
        val elementsToBeDeleted = ArrayList(oldElementIds)
        elementsToBeDeleted.removeAll(newElementIds)
        var forceUpdateBBox = false
        elementsToBeDeleted.forEach {
            // Each removed id must already have a view in the editor layout, because the lookup is
            // asserted non-null.
            val shape = slideRenderer.getShapeByID(it, false)!!
            slideRenderer.changeFocusCursorToShape()
            (shape.parent as ViewGroup).removeView(shape)
        }

        // An element counts as added when its id is new or isSameElement reports a change; with
        // the example above, this is d plus any of b or c whose content differs.
        val elementsToBeAdded = newElements.filter { newElement ->
            val oldElement = oldElementsMap[newElement.id]
            oldElement == null || !isSameElement(oldElement, newElement)
        }

        elementsToBeAdded.forEach { element ->
            val shapeView = slideRenderer.getShapeByID(element.id, false)
            if (shapeView == null) {
                //shapeView not present in editor layout.
                val position = newElements.indexOf(element)

                when (element) {
                    is ElementInfo.Frame2 -> {
                        // Frames without an existing view are not added here.
                    }
                    is ElementInfo.SingleShapeElement -> {
                        val shapeView = shapeApi.getShapeView(
                            context,
                            element.shape,
                            null,
                            ShapeApiImpl.SlideType.EDITOR
                        )
                        slideRenderer.addViewToEditorContainer(shapeView, position)
                    }
                }
            } else {
                //shapeView present in editor layout.
                when (element) {
                    is ElementInfo.Frame2 -> {
                        // The old entry is cast to Frame2, so this path requires that an element
                        // which already has a view was also a Frame2 in the old map.
                        val oldElement = oldElementsMap[element.id] as ElementInfo.Frame2
                        val oldFrame = oldElement.frame
                        val newFrame = element.frame
                        val frameView = shapeView as FrameView
                        val oldInnerShapesObjectList = oldFrame.shapesList.toList()
                        val newInnerShapesObjectList = newFrame.shapesList.toList()
                        // Comparing copies with their shapes cleared separates a change to the
                        // frame's own properties from a change that touches only its inner shapes.
                        val oldFrameProps = oldFrame.toBuilder()
                        val newFrameProps = newFrame.toBuilder()
                        val oldFrameShapesRemoved = oldFrameProps.clearShapes()
                        val newFrameShapesRemoved = newFrameProps.clearShapes()

                        if (oldFrameShapesRemoved.build() == newFrameShapesRemoved.build()) {
                            //Props of both frames are same. only innerShapes has changed.
                            val oldShapeIds = oldInnerShapesObjectList.map { shapeObject ->
                                ShapeObjectUtil.getShapeId(shapeObject)
                            }
                            val newShapeIds = newInnerShapesObjectList.map { shapeObject ->
                                ShapeObjectUtil.getShapeId(shapeObject)
                            }

                            // Inner shapes to remove are matched by id: old [s1, s2] and new [s2,
                            // s3] remove s1.
                            val shapesToBeRemoved = oldShapeIds.toMutableList()
                            shapesToBeRemoved.removeAll(newShapeIds)

                            shapesToBeRemoved.forEach {
                                val innerShapeById = frameView.getInnerShapeById(it)
                                frameView.deleteInnerShape(innerShapeById!!)
                            }

                            // Inner shapes to add are matched by whole-proto equality. This list
                            // therefore holds brand-new shapes and also shapes whose id survived
                            // but whose content changed; in the example it holds s3, plus s2 if s2
                            // was edited.
                            val shapesToBeAdded = newInnerShapesObjectList.toMutableList()
                            shapesToBeAdded.removeAll(oldInnerShapesObjectList)

                            shapesToBeAdded.forEach { shapeObject ->
                                val shapeId = ShapeObjectUtil.getShapeId(shapeObject)
                                val innerShapeById = frameView.getInnerShapeById(shapeId)

                                // A null lookup means a new id, which gets a fresh view at its
                                // index in the new list. Otherwise the existing inner view is
                                // updated in place and the bounding box is flagged for refresh.
                                if (innerShapeById == null) {
                                    val index = newInnerShapesObjectList.indexOf(shapeObject)
                                    val innerView = shapeApi.getShapeView(context, shapeObject, null, ShapeApiImpl.SlideType.EDITOR)
                                    slideRenderer.addInnerViewToParentView(innerView, index, frameView)
                                } else {
                                    innerShapeById.setShapeObject(shapeObject)
                                    innerShapeById.reRender()
                                    forceUpdateBBox = true
                                }
                            }

                            // Reordering is checked only when no inner shape was added, removed or
                            // edited. Each index whose view id differs from the new list has the
                            // correct view deleted and reinserted there; new [s2, s1] over views
                            // [s1, s2] moves s2 to index 0, after which index 1 already holds s1.
                            if (shapesToBeAdded.isEmpty() && shapesToBeRemoved.isEmpty()) {
                                //Inner Shapes are same. Check for valid Index.
                                newInnerShapesObjectList.forEachIndexed { index, shapeObject ->
                                    if (frameView.getInnerShapeByIndex(index).shapeId != ShapeObjectUtil.getShapeId(shapeObject)) {
                                        val shapeId = ShapeObjectUtil.getShapeId(shapeObject)
                                        //Current shape is on wrong index.
                                        val innerShapeById = frameView.getInnerShapeById(shapeId)
                                        frameView.deleteInnerShape(innerShapeById!!)
                                        slideRenderer.addInnerViewToParentView(innerShapeById, index, frameView)
                                    }
                                }
                            }

                            // The delegate update runs after any inner change on this path,
                            // including when nothing moved.
                            frameView.updateFrameViewDelegate()
                            // Ends only this element's lambda and skips the flag set after the
                            // if-else, so on this path the bounding-box flag is set only by an
                            // in-place inner re-render above.
                            return@forEach
                        } else {
                            // Properties of both frames are different. Remove existing & create new frame view.
                            (shapeView.parent as ViewGroup).removeView(shapeView)
                            // The replacement frame view takes the new frame's properties, id and
                            // inner shapes; it keeps the SLIDESHOW type.
                            val changedFrameView = FrameView(context, shapeNetworkRequestApi, -1f, ShapeApiImpl.SlideType.SLIDESHOW, "", newFrame.props, element.id, mediaPlayerUtil, false, false)

                            //Adding the changed frameview in its updated position.
                            slideRenderer.addViewToEditorContainer(changedFrameView, newElements.indexOf(element))
                            // Inner shapes are added in new-list order with their list index,
                            // after the replacement frame view itself is already in the container.
                            newInnerShapesObjectList.forEachIndexed { index, shapeObject ->
                                slideRenderer.addInnerViewToParentView(shapeApi.getShapeView(context, shapeObject, null, ShapeApiImpl.SlideType.EDITOR), index, changedFrameView)
                            }
                            changedFrameView.updateFrameViewDelegate()
                        }

                        // Reached only after a frame view has been replaced.
                        forceUpdateBBox = true
                    }
                    is ElementInfo.SingleShapeElement -> {
                        // A single shape that already has a view is updated in place rather than
                        // recreated, so it keeps its slot in the container.
                        shapeView.setShapeObject(element.shape)
                        shapeView.reRender()
                        forceUpdateBBox = true
                    }
                }
            }
        }

        // Top-level reordering uses the same method as the inner pass: new [c, b] over layout [b,
        // c] moves c to index 0. Every index up to the new size must hold a view, since the lookup
        // is asserted non-null.
        if (elementsToBeAdded.isEmpty() && elementsToBeDeleted.isEmpty()) {
            newElements.forEachIndexed { i, element ->
                val shapeInLayout = slideRenderer.getShapeByIndex(i)!!
                if (shapeInLayout.shapeId != element.id) {
                    val shapeView = slideRenderer.getShapeByID(element.id, false)!!
                    (shapeView.parent as ViewGroup).removeView(shapeView)
                    slideRenderer.addViewToEditorContainer(shapeView, i)
                }
            }
        }
        // The slide is re-rendered on every call, whatever changed; the bounding box is refreshed
        // only when the flag was set.
        slideRenderer.renderSlide(slideState, true)
        if (forceUpdateBBox) {
            slideRenderer.updateBBox()
        }
    }

    /**
     * Applies the same diff as updateSlide to an EtchedArea. Lookups here are null-checked, Frame2
     * elements are ignored in both branches, and no render or bounding-box call follows.
     */
    override fun updateEtchedLayout(
        oldElementsMap: Map<String, ElementInfo>,
        newElementsMap: Map<String, ElementInfo>,
        etchedLayout: EtchedArea
    ) {
        val newElements = newElementsMap.values
        val oldElementIds = oldElementsMap.keys
        val newElementIds = newElementsMap.keys

        // Holds ids present only in the old map; views found for them are detached, and an id with
        // no view is skipped.
        val oldElemets = ArrayList(oldElementIds)
        oldElemets.removeAll(newElementIds)
        oldElemets.forEach { id ->
            etchedLayout.getShapeById(id)
                ?.let {
                    (it.parent as ViewGroup).removeView(it)
                }
        }

        // New or changed elements, decided the same way as in updateSlide.
        val updatedElements = newElements.filter { newElement ->
            val oldElement = oldElementsMap[newElement.id]
            oldElement == null || !isSameElement(oldElement, newElement)
        }

        updatedElements.forEach { element ->
            val shapeView = etchedLayout.getShapeById(element.id)
            if (shapeView == null) {
                // Index in the new map's value order, passed straight to addView.
                val position = newElements.indexOf(element)
                when (element) {
                    is ElementInfo.Frame2 -> {
                        // Frames are not handled here.
                    }
                    is ElementInfo.SingleShapeElement -> {
                        val view = element.shape.let { shapeObject ->
                            shapeApi.getShapeView(
                                context,
                                shapeObject,
                                null,
                                ShapeApiImpl.SlideType.EDITOR
                            )
                        }
                        etchedLayout.addView(view, position)
                    }
                }
            } else {
                when (element) {
                    is ElementInfo.Frame2 -> {
                        // Frames are not handled here.
                    }
                    is ElementInfo.SingleShapeElement -> {
                        shapeView.setShapeObject(element.shape)
                        shapeView.reRender()
                    }
                }
            }
        }
        // In the reorder pass, a child that is not a BaseShapeView, or an index past the last
        // child, is skipped by the safe cast. An element id with no view is left where it is.
        if (updatedElements.isEmpty() && oldElemets.isEmpty()) {
            newElements.forEachIndexed { index, element ->
                (etchedLayout.getChildAt(index) as? BaseShapeView)?.let {
                    if (it.shapeId != element.id) {
                        val shapeView = etchedLayout.getShapeById(element.id)
                        if (shapeView != null) {
                            (shapeView.parent as ViewGroup).removeView(shapeView)
                            etchedLayout.addView(shapeView, index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a view-only slide: a ZoomView holding one wrap-content FrameLayout, which stacks a
     * white background shape view and an etched layout of the single-shape elements. Frame2
     * elements are not included, and slideState must carry a currentSlideID, since it is asserted
     * non-null.
     */
    override fun createZoomView(
        elementsMap: Map<String, ElementInfo>,
        slideState: SlideState,
        editorEventListener: EditorEventListener
    ): ViewGroup {
        val singleShapeElements = elementsMap.values.filterIsInstance<ElementInfo.SingleShapeElement>()
        val shapes = singleShapeElements.map { it.shape }

        val parentFrameLayout = FrameLayout(context).apply {
            tag = "parent_frame"
        }

        val zoomView = ZoomView(
            context,
            slideWidth = 960f,
            slideHeight = 540f,
            slideId = slideState.currentSlideID!!,
            canSlideBeShrunk = slideState.shouldSlideBeShrunk,
            isViewOnlyMode = true
        ).apply {
            tag = "zoom_view"
            addView(parentFrameLayout)
            parentFrameLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }


        // The background id is prefixed with the slide id, unlike the fixed id that generateImage
        // uses.
        val bgShapeBuilder = createShapeBuilder(0, 0, 960f, 540f, "${slideState.currentSlideID}_BG_Shape")
        val bgFill = FillProtos.Fill.newBuilder()
        bgFill.type = Fields.FillField.FillType.SOLID

        val solidFillProto = SolidFillProtos.SolidFill.newBuilder()
        val colorProto = ColorProtos.Color.newBuilder()
        colorProto.type = ColorProtos.Color.ColorReference.CUSTOM
        colorProto.addRgb(255) //red
        colorProto.addRgb(255) //green
        colorProto.addRgb(255) //blue
        solidFillProto.setColor(colorProto)
        bgFill.setSolid(solidFillProto)
        bgShapeBuilder.shapeBuilder.propsBuilder.setFill(bgFill)
        val bgShapeObject = bgShapeBuilder.build()
        val bgShapeView = shapeApi.getShapeView(context, bgShapeObject, null, EDITOR)
        bgShapeView.tag = "BG_SHAPE"
        parentFrameLayout.addView(bgShapeView)

        val etchedLayout = shapeApi.getEtchedLayout(context, shapes)
        // The etched layout reuses the background view's layout params, so both get the same size
        // settings inside the parent frame.
        etchedLayout.layoutParams = bgShapeView.layoutParams
        etchedLayout.tag = "etched_layout"
        parentFrameLayout.addView(etchedLayout)

        // The listener reports the ZoomView's own size and forwards zoom-state changes unchanged.
        // It does nothing on bounding-box redraws and passes on only single taps, copied with
        // shouldSelectShape set to false; every other event type is dropped.
        zoomView.zoomViewListener = object : ZoomViewListener {
            override fun getLayoutHeight(): Int {
                return zoomView.height
            }

            override fun getLayoutWidth(): Int {
                return zoomView.width
            }

            override fun onZoomStateChange(shouldSlideBeShrunk: Boolean) {
                editorEventListener.onZoomStateChanged(shouldSlideBeShrunk)
            }

            override fun reDrawBBox() {}

            override fun onEventTriggered(viewEventType: ViewEventType) {
                when (viewEventType) {
                    is ViewEventType.Slide.SingleTapConfirmed -> {
                        editorEventListener.onEventTriggered(viewEventType.copy(shouldSelectShape = false))
                    }
                }
            }
        }
        return zoomView
    }

    /**
     * Builds the editable slide. The ZoomView receives, in this order, a FrameLayout holding the
     * background shape and the editable area, a drag-selection view, a scribble container and a
     * hidden spotlight view. Only single-shape elements go into the editable area, and
     * currentSlideID must be non-null.
     */
    override fun createEditableView(
        elementsMap: Map<String, ElementInfo>,
        editorEventListener: EditorEventListener,
        slideState: SlideState
    ): ViewGroup {
        val singleShapeElements = elementsMap.values.filterIsInstance<ElementInfo.SingleShapeElement>()
        val shapes = singleShapeElements.map { it.shape }

        val zoomView = ZoomView(
            context,
            slideWidth = 960f,
            slideHeight = 540f,
            slideId = slideState.currentSlideID!!,
            canSlideBeShrunk = slideState.shouldSlideBeShrunk,
            isViewOnlyMode = true
        ).apply {
            tag = "zoom_view"
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        val parentFrameLayout = FrameLayout(context).apply {
            tag = "parent_frame"
        }
        zoomView.addView(parentFrameLayout)

        val bgShapeBuilder = createShapeBuilder(0, 0, 960f, 540f, "${slideState.currentSlideID}_BG_Shape")
        val bgFill = FillProtos.Fill.newBuilder()
        bgFill.type = Fields.FillField.FillType.SOLID

        val solidFillProto = SolidFillProtos.SolidFill.newBuilder()
        val colorProto = ColorProtos.Color.newBuilder()
        colorProto.type = ColorProtos.Color.ColorReference.CUSTOM
        colorProto.addRgb(255) //red
        colorProto.addRgb(255) //green
        colorProto.addRgb(255) //blue
        solidFillProto.setColor(colorProto)
        bgFill.setSolid(solidFillProto)
        bgShapeBuilder.shapeBuilder.propsBuilder.setFill(bgFill)
        val bgShapeObject = bgShapeBuilder.build()
        val bgShapeView = shapeApi.getShapeView(context, bgShapeObject, null, EDITOR)
        bgShapeView.tag = "BG_SHAPE"
        parentFrameLayout.addView(bgShapeView)

        //Adding DragSelectionView
        val dragSelectionView = DragSelectionView(context).apply {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            id = R2.Id.drag_selection_view
        }
        zoomView.addView(dragSelectionView)

        // The scribble container is given the ZoomView it sits in, along with a transparent
        // background.
        val scribbleContainer = ScribbleContainer(context, zoomView).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
        zoomView.addView(scribbleContainer)

        // The editable area receives null for mediaPlayerUtil, the same 960 by 540 size as the
        // ZoomView and the same view-only flag.
        val editableArea = shapeApi.getWBEditableLayout(
            context,
            shapeObjectList = shapes,
            editorEventListener = editorEventListener,
            parentZoomView = zoomView,
            mediaPlayerUtil = null,
            slideType = EDITOR,
            slideWidth = 960,
            slideHeight = 540,
            slideState = slideState,
            isViewOnlyMode = true
        )
        // Clipping keeps child drawing inside the editable area's bounds.
        editableArea.clipChildren = true
        editableArea.tag = "editable_area"
        parentFrameLayout.addView(editableArea)

        val spotlightView = SpotlightView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The spotlight view starts as GONE, so it takes no layout space and gets no touches
            // until it is made visible.
            visibility = View.GONE
        }
        zoomView.addView(spotlightView)
        // This tag replaces the "zoom_view" tag set above, so this ZoomView is found by the
        // editable-layout tag instead.
        zoomView.tag = TextStyleConstants.EDITABLE_LAYOUT_TAG
        return zoomView
    }

    /**
     * Compares elements of the same subtype by their proto value. A pair of different subtypes is
     * reported as different, so an element that changes type is treated as changed.
     */
    private fun isSameElement(first: ElementInfo, second: ElementInfo): Boolean {
        return when {
            first is ElementInfo.SingleShapeElement && second is ElementInfo.SingleShapeElement -> first.shape == second.shape
            first is ElementInfo.Frame2 && second is ElementInfo.Frame2 -> first.frame == second.frame
            else -> false
        }
    }

    /**
     * Returns an unbuilt shape object of node type SHAPE with only position, size and id set, so
     * that callers can add a fill before building. Left and top are whole numbers, while width and
     * height are floats.
     */
    private fun createShapeBuilder(x: Int, y: Int, width: Float, height: Float, shapeID: String): ShapeObjectProtos.ShapeObject.Builder {
        val shapeObjectBuilder = ShapeObjectProtos.ShapeObject.newBuilder()
        val shapeProtoBuilder = ShapeProtos.Shape.newBuilder()
        val propertiesBuilder = PropertiesProtos.Properties.newBuilder()
        val transformBuilder = TransformProtos.Transform.newBuilder()
        val positionBuilder = PositionProtos.Position.newBuilder()
        positionBuilder.left = x
        positionBuilder.top = y
        transformBuilder.setPos(positionBuilder)
        val dimensionBuilder = DimensionProtos.Dimension.newBuilder()
        dimensionBuilder.height = height
        dimensionBuilder.width = width
        transformBuilder.setDim(dimensionBuilder)
        propertiesBuilder.setTransform(transformBuilder)
        shapeProtoBuilder.setProps(propertiesBuilder)
        val nonVisualShapePropsBuilder = NonVisualShapePropsProtos.NonVisualShapeProps.newBuilder()
        val nonVisualDrawingPropsBuilder = NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder()
        nonVisualDrawingPropsBuilder.id = shapeID
        nonVisualShapePropsBuilder.setNvDProps(nonVisualDrawingPropsBuilder)
        shapeProtoBuilder.setNvOProps(nonVisualShapePropsBuilder)
        shapeObjectBuilder.setShape(shapeProtoBuilder)
        shapeObjectBuilder.type = ShapeNodeTypeProtos.ShapeNodeType.SHAPE
        return shapeObjectBuilder
    }
}
