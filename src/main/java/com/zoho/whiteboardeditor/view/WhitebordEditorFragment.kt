package com.zoho.whiteboardeditor.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.canvas.event.WhiteboardState
import app.editor.EditorViewModelFactory
import app.element.ElementInfo
import app.obtato.ShapeNetworkRequestApiImpl
import app.route.ShortCode
import app.sdk.BoardSdk
import app.shape.selection.WebViewContextHandler
import app.shape.selection.UiState
import app.whiteboard.UIState
import app.whiteboard.Whiteboard
import com.zoho.shapes.MediaPlayerUtil
import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeApiImpl
import whiteboard.editor.viewmodel.EditorState

/**
 * The whiteboard editor that [Whiteboard.openBoardInView] and [com.zoho.whiteboardeditor.EditorActivity]
 * place: it loads the board its arguments name ("ResourceId", "wmsService", "clientParams") into the
 * activity's [EditorState], shows the shapes of its first document (laid out by the shapes API),
 * reports the editor's state to the host through [Whiteboard.getErrorState] and its first load
 * through the load callback; the host resets, reloads and captures it.
 */
class WhitebordEditorFragment : Fragment() {
    private lateinit var editorState: EditorState
    private var boardView: FrameLayout? = null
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
        loadBoard()
    }

    override fun onDestroyView() {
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
        board.removeAllViews()
        board.addView(shapeApi.getEtchedLayout(board.context, shapes, type = ShapeApiImpl.SlideType.EDITOR))
    }

    /** Drops the loaded board and its collaboration session. */
    fun resetEditor() {
        loaded = false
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
}
