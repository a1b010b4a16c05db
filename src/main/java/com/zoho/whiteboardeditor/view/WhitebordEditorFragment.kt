package com.zoho.whiteboardeditor.view

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.canvas.event.CanvasEvent
import app.canvas.event.EditorAction.ShapeAction
import app.canvas.event.EditorAction.ShapeAction.ClipboardAction
import app.canvas.event.EditorAction.ShapeAction.FakeUpdateAction
import app.canvas.event.EditorAction.ShapeAction.TextUpdateAction
import app.canvas.event.WhiteboardState
import app.editor.EditorViewModelFactory
import app.element.ElementInfo
import app.insert.PasteShapeUseCase
import app.obtato.ShapeNetworkRequestApiImpl
import app.route.ShortCode
import app.sdk.BoardSdk
import app.shape.selection.WebViewContextHandler
import app.shape.selection.UiState
import app.whiteboard.UIState
import app.whiteboard.Whiteboard
import com.zoho.common.PageSizeProtos
import com.zoho.shapes.MediaPlayerUtil
import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.EditableArea
import com.zoho.shapes.editor.EditorEventListener
import com.zoho.shapes.editor.PictureCustomCropView
import com.zoho.shapes.editor.ReactionsPosition
import com.zoho.shapes.editor.TextAction
import com.zoho.shapes.editor.ViewEventType
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.container.SelectedGuideType
import com.zoho.shapes.editor.container.StylusContainer
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.remoteBoard.InfiniteViewGroup
import com.zoho.shapes.editor.remoteBoard.WhiteBoardZoomView
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SlidePopupVisibility
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.DragSelectionView
import io.reactivex.disposables.Disposable
import resources.R
import whiteboard.editor.viewmodel.EditorState

/**
 * The whiteboard editor that [Whiteboard.openBoardInView] and [com.zoho.whiteboardeditor.EditorActivity]
 * place: it loads the board its arguments name ("ResourceId", "wmsService", "clientParams") into the
 * activity's [EditorState], shows the shapes of its first document (read-only unless "isEditable"; editable on
 * a [WhiteBoardZoomView] over an [InfiniteViewGroup] holding the shapes API's [EditableArea]), hands the
 * layout's touches and edits to the editor state as its events and actions and the state's selection and
 * slide events back to the layout, reports the editor's state to the host through [Whiteboard.getErrorState]
 * and its first load through the load callback; the host resets, reloads and captures it.
 */
class WhitebordEditorFragment : Fragment(), EditorEventListener {
    private lateinit var editorState: EditorState
    private var boardView: FrameLayout? = null
    private var editableArea: EditableArea? = null
    private var shownShapes: List<ShapeObject> = emptyList()
    private var slideEvents: Disposable? = null
    private var loaded = false
    private val shapeApi: ShapeApi by lazy {
        val context = requireContext().applicationContext
        ShapeApiImpl(context, ShapeNetworkRequestApiImpl(context, BoardSdk.instance.okHttpClient), MediaPlayerUtil(context), WebViewContextHandler(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editorState = ViewModelProvider(requireActivity(), EditorViewModelFactory())[EditorState::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).also { boardView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editorState.getState().observe(viewLifecycleOwner) { onStateChanged(it) }
        slideEvents = editorState.getEvents().subscribe { event ->
            when (event) {
                is CanvasEvent.SlideEvent -> editableArea?.handleEvent(event.viewEventType)
                // Text copied or cut goes to the system clipboard, where a paste reads it.
                is CanvasEvent.ClipBoardEvent -> clipboard().setPrimaryClip(ClipData.newPlainText(event.wbClip.label, event.copiedText))
                else -> Unit
            }
        }
        loadBoard()
    }

    override fun onDestroyView() {
        slideEvents?.dispose()
        editableArea = null
        shownShapes = emptyList()
        boardView = null
        super.onDestroyView()
    }

    private fun loadBoard() {
        val args = arguments ?: return
        val resourceId = args.getString("ResourceId") ?: return
        editorState.loadProject(resourceId, ShortCode(args.getString("wmsService") ?: "WB"), args.getString("clientParams"))
    }

    private fun onStateChanged(state: WhiteboardState) {
        showBoard(state)
        if (state.projectData is UiState.Content && !loaded) {
            loaded = true
            Whiteboard.getLoadCallback()?.invoke()
        }
        Whiteboard.getErrorState().value = UIState(
            isShapeSelected = state.slideState.selectedShapesList.isNotEmpty(),
            isUndoEnabled = state.isUndoEnabled,
            isRedoEnabled = state.isRedoEnabled,
        )
    }

    private fun showBoard(state: WhiteboardState) {
        val board = boardView ?: return
        if (state.projectData !is UiState.Content) return
        // The state's element map gives each user-defined picture its URL (from its client key), in document order.
        val shapes = state.buildElementMap(deepCopy = true).values.filterIsInstance<ElementInfo.SingleShapeElement>()
            .sortedBy { it.index }.map { it.shapeObject }
        if (arguments?.getBoolean("isEditable") != true) {
            // A board opened for viewing only (isEditable off, as a meeting shows a shared board) is drawn read-only.
            board.removeAllViews()
            board.addView(shapeApi.getEtchedLayout(board.context, shapes, type = ShapeApiImpl.SlideType.EDITOR))
            return
        }
        val area = editableArea
        if (area != null) {
            // As the layout's renderer does: a removed shape's view goes, a new one is added at its index, a changed
            // one is drawn again in place (so a view being edited keeps its touch and text focus).
            val ids = shapes.map(ShapeObjectUtil::getShapeId)
            val shown = shownShapes.associateBy(ShapeObjectUtil::getShapeId)
            (shown.keys - ids.toSet()).forEach { id ->
                area.getShapeByID(id, false)?.let { area.changeFocusCursorToShape(); (it.parent as ViewGroup).removeView(it) }
            }
            var changed = false
            shapes.forEachIndexed { i, shape ->
                val view = area.getShapeByID(ids[i], false)
                if (view == null) area.addViewToEditorContainer(shapeApi.getShapeView(board.context, shape, type = ShapeApiImpl.SlideType.EDITOR), i)
                else if (shape != shown[ids[i]]) { view.setShapeObject(shape); view.reRender(); changed = true }
            }
            shownShapes = shapes
            area.renderSlide(state.slideState, true)
            if (changed) area.updateBBox()
            return
        }
        shownShapes = shapes
        board.removeAllViews()
        val slideId = state.slideState.currentSlideID ?: return
        // The board opens at its origin at scale 1 (no file keeps a board's last position).
        val canvas = InfiniteViewGroup(board.context, 0f, 0f, 1f)
        val zoomView = WhiteBoardZoomView(board.context, canvas.iTalkToInfiniteViewGroup, slideId)
        val layout = shapeApi.getWBEditableLayout(board.context, shapes, this, zoomView.getITalkToZoomView(), null,
            ShapeApiImpl.SlideType.EDITOR, canvas.maxWidth / 2, canvas.maxHeight / 2, SlideState(currentSlideID = slideId), true) as EditableArea
        canvas.addView(layout)
        zoomView.addView(canvas)
        zoomView.addView(DragSelectionView(board.context).apply { id = R.id.drag_selection_view })
        zoomView.addView(ScribbleContainer(board.context, zoomView.getITalkToZoomView()).apply { id = R.id.scribble_container })
        val boardSize = PageSizeProtos.PageSize.newBuilder().setWidth(canvas.maxWidth / 2f).setHeight(canvas.maxHeight / 2f).build()
        zoomView.addView(PictureCustomCropView(board.context, boardSize, ::onCustomCropDrawn).apply { id = R.id.picture_custom_crop_view })
        board.addView(zoomView)
        editableArea = layout
        layout.renderSlide(state.slideState, true)
    }

    /** Drops the loaded board and its collaboration session. */
    fun resetEditor() {
        loaded = false
        editableArea = null
        editorState.reset()
    }

    /** Loads the board again from the server. */
    fun refreshEditor() {
        resetEditor()
        loadBoard()
    }

    /** Draws the board as shown into a bitmap; fails while the board has no size. */
    fun exportSlideThumbnails(snapshotListener: Whiteboard.SnapshotListener) {
        val view = boardView
        if (view == null || view.width == 0 || view.height == 0) {
            snapshotListener.onFailure()
            return
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        snapshotListener.onCaptured(bitmap)
    }

    // The board's touches and edits, as the editor state's view events and actions.
    override fun onEventTriggered(evtType: ViewEventType) = editorState.handleViewEvent(evtType)

    override fun onShapeModified(transformMap: HashMap<String, Transform>, connectorDataMap: HashMap<String, ConnectorData>,
                                 indexMap: HashMap<String, Pair<Int, Int>>, childTransformMap: HashMap<String, Transform>) =
        editorState.handleAction(ShapeAction.ShapeModified(transformMap, connectorDataMap))

    override fun onShapeModifiersUpdated(shapeId: String, modifiers: ArrayList<Float>, connectorDataMap: HashMap<String, ConnectorData>) =
        editorState.handleAction(ShapeAction.UpdateModifiers(shapeId, modifiers, connectorDataMap))

    override fun onShapeModifiersBeingResized(shapeId: String, modifiers: ArrayList<Float>) =
        editorState.handleAction(FakeUpdateAction.Modifiers(shapeId, modifiers))

    override fun onConnectorModified(shapeId: String, transform: Transform, presetType: String, points: ArrayList<Float>,
                                     startConnectedConnectorInfo: ConnectedConnectorInfo, endConnectedConnectorInfo: ConnectedConnectorInfo) =
        editorState.handleAction(ShapeAction.ConnectorModified(shapeId, transform, presetType, points, startConnectedConnectorInfo, endConnectedConnectorInfo))

    // The area passes a box as left, top, width, height (in the interface's scaleX, scaleY, x, y places).
    override fun fakeUpdateConnector(shapeId: String, left: Float, top: Float, width: Float, height: Float, flipH: Boolean, flipV: Boolean,
                                     rotation: Float, presetType: String, points: ArrayList<Float>) =
        editorState.handleAction(FakeUpdateAction.Connector(shapeId, left, top, width, height, flipH, flipV, rotation, presetType, points))

    override fun cropFakeUpdatePictureTransform(shapeId: String, left: Float, top: Float, width: Float, height: Float, flipH: Boolean, flipV: Boolean) =
        editorState.handleAction(FakeUpdateAction.PictureCropFakeUpdate(shapeId, left, top, width, height, flipH, flipV))

    override fun onUpdateCropData(cropData: PictureViewType.CropData) = editorState.handleAction(ShapeAction.CropAction.CropBboxDragEnd(cropData))

    override fun onTextSelectionChanged(start: Int, end: Int) = editorState.handleAction(TextUpdateAction.TextSelectionChanged(start, end))

    override fun onTextModified(textActions: List<TextAction>) = editorState.handleAction(TextUpdateAction.TextModified(textActions))

    override fun onTableTextModified(textActions: List<TextAction>) = editorState.handleAction(TextUpdateAction.TextModified(textActions))

    override fun applyAutoFitData(autoFitValues: HashMap<String, Float>, shapeObjects: HashMap<String, ShapeObject>,
                                  autoFitPairs: HashMap<String, Pair<Float, Float>>) =
        editorState.handleAction(TextUpdateAction.ApplyAutoFit(autoFitValues, shapeObjects, autoFitPairs))

    override fun onUnSelectAllShapes() = editorState.handleAction(ShapeAction.SelectionAction.DeSelectAllShapes)

    private fun clipboard() = requireContext().getSystemService(ClipboardManager::class.java)!!

    override fun pasteFromClipboard() =
        editorState.handleAction(ClipboardAction.PasteStringFromClipboard(clipboard().primaryClip?.getItemAt(0)?.coerceToText(requireContext())))

    // A paste in a shape's text puts the clipboard's text over its selection (start..end), as the state's text paste
    // takes it: the text clip that PasteShapeUseCase makes of a copied string.
    override fun onTextPaste(start: Int, end: Int, text: String?) {
        val copied = text ?: clipboard().primaryClip?.getItemAt(0)?.coerceToText(requireContext())
        if (copied.isNullOrBlank()) return
        editorState.handleAction(ClipboardAction.PasteTextInShapes(PasteShapeUseCase(copied).clip.items[0].content!!.formatting, start, end))
    }

    // The state's PasteAction branch is its text copy: it puts the selected text in a clipboard event.
    override fun onTextCopy(start: Int, end: Int) = editorState.handleAction(ClipboardAction.PasteAction)

    override fun onTextCut(textAction: TextAction?) = editorState.handleAction(ClipboardAction.CutText(textAction))

    override fun onScribbled(info: ScribbleContainer.ScribbledInfo) {
        if (info is ScribbleContainer.ScribbledInfo.UnRecognisedShape) editorState.handleAction(ShapeAction.InsertScribble(info.scribbledData))
    }

    // The board's popup hands on the items it does not handle itself: its Delete removes the selected shapes.
    override fun onItemSelected(menuItem: MenuItem) =
        (menuItem.itemId == R.id.delete).also { if (it) editorState.handleAction(ShapeAction.SelectionAction.DeleteShapes) }

    // What the whiteboard's editor state has no action for (comments, reactions, stylus, guides); a media shape keeps
    // its status layout, as in the shapes API's read-only listener.
    override fun textFormat() {}
    override fun getMediaView(id: String?, type: String?, shapeView: BaseShapeView?, statusLayout: ViewGroup?): View? = statusLayout
    override fun onTextTouched() {}
    override fun onInnerShapeModified(transform: Transform?, connectorDataMap: HashMap<String, ConnectorData>?) {}
    override fun addComment() {}
    override fun canShowGoToParent(parentShapeId: String?) = false
    override fun goToParent() {}
    override fun onCommentIconClicked(commentId: String?, shapeId: String?) {}
    override fun changeFocusCursorToShape() {}
    override fun onStylusInsert(stylusInfo: StylusContainer.StylusInfo) {}
    override fun onReactionClicked(reactionsPosition: ReactionsPosition?) {}
    override fun onReactionLongClick(reactionsPosition: ReactionsPosition?) {}
    override fun onZoomStateChanged(isZoomed: Boolean) {}
    override fun onConnectorModifierUpdated(connectorId: String?, points: ArrayList<Float>?) {}
    override fun onCustomCropDrawn(drawnData: PictureViewType.CustomDrawnData?) {}
    override fun onGuideMove(x: Float?, y: Float?, type: SelectedGuideType?) {}
    override fun onKeyboardStateChanged(key: Int) {}
    override fun isPopUpVisible() = editorState.getState().value?.slideState?.contextPopupVisibility is SlidePopupVisibility.Visible
    override fun fakeUpdatePictureForCustomCrop(shapeId: String?, visibility: String?, cropRect: Float?, x: Float?, y: Float?,
                                                rotation: Float?, flipH: Boolean?, lock: Boolean?) {}
    override fun onCropCompleted() {}
    override fun handleIndent(isIncrease: Boolean) {}
    override fun audioEvents(isPlaying: Boolean, audioUID: String, currentPos: Long?) {}
}
