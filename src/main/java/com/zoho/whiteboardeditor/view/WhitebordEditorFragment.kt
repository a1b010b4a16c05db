package com.zoho.whiteboardeditor.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import app.canvas.event.BottomMenu
import app.canvas.event.DefaultBullet
import app.canvas.event.DefaultIndent
import app.canvas.event.DefaultOutline
import app.canvas.event.DefaultShadow
import app.canvas.event.DefaultSpacing
import app.canvas.event.FlowChartShape
import app.canvas.event.EditorAction.ToolbarAction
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
import resources.AppResources
import whiteboard.editor.viewmodel.EditorState

/**
 * The whiteboard editor that [Whiteboard.openBoardInView] and [com.zoho.whiteboardeditor.EditorActivity]
 * place: it loads the board its arguments name ("ResourceId", "wmsService", "clientParams") into the
 * activity's [EditorState], shows the shapes of its first document (laid out by the shapes API),
 * reports the editor's state to the host through [Whiteboard.getErrorState] and its first load
 * through the load callback; the host resets, reloads and captures it. In an editable board a selection opens the
 * selection's action bar ([ActionModeCallback]: copy, cut, delete), which clears the selection when it closes; the
 * state's bottom menu (the format and insert buttons', dismissed by a sheet's done button) shows its sheet over the editor.
 */
class WhitebordEditorFragment : Fragment() {
    lateinit var editorViewModel: EditorState
    /** The selection's action bar while it is shown (set and cleared by [ActionModeCallback]). */
    var toolbarController: ActionMode? = null
    private var boardView: FrameLayout? = null
    private var bottomMenu: BottomMenu = DefaultOutline
    /** Back from a sheet to the editor dismisses its menu, so that the buttons open it again. */
    private val sheetClosed = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == AppResources.ViewIds.editorFragment && bottomMenu != DefaultOutline) {
            editorViewModel.handleAction(ToolbarAction.DismissBottomSheet)
        }
    }
    private var loaded = false
    private val shapeApi: ShapeApi by lazy {
        val context = requireContext().applicationContext
        ShapeApiImpl(context, ShapeNetworkRequestApiImpl(context, BoardSdk.instance.okHttpClient), MediaPlayerUtil(context), WebViewContextHandler(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editorViewModel = ViewModelProvider(requireActivity(), EditorViewModelFactory())[EditorState::class.java]
        // Observed with the fragment as owner (once): the action bar's callback drops every observer of the view's lifecycle.
        editorViewModel.getState().observe(this) { onStateChanged(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).also { boardView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadBoard()
    }

    override fun onDestroyView() {
        editorNavigation()?.removeOnDestinationChangedListener(sheetClosed)
        boardView = null
        super.onDestroyView()
    }

    private fun loadBoard() {
        val args = arguments ?: return
        val resourceId = args.getString("ResourceId") ?: return
        editorViewModel.loadProject(resourceId, ShortCode(args.getString("wmsService") ?: "WB"), args.getString("clientParams"))
    }

    private fun onStateChanged(state: WhiteboardState) {
        showBoard(state)
        showBottomMenu(state.visibleBottomMenu)
        if (state.projectData is UiState.Content && !loaded) {
            loaded = true
            Whiteboard.getLoadCallback()?.invoke()
        }
        Whiteboard.getErrorState().value = UIState(
            isShapeSelected = state.slideState.selectedShapesList.isNotEmpty(),
            isUndoEnabled = state.isUndoEnabled,
            isRedoEnabled = state.isRedoEnabled,
        )
        if (state.slideState.selectedShapesList.isNotEmpty() && toolbarController == null && view != null &&
            arguments?.getBoolean("isEditable") == true
        ) {
            (activity as? AppCompatActivity)?.startSupportActionMode(ActionModeCallback(this))
        }
    }

    /**
     * Shows the sheet of the state's bottom menu over the editor, by the editor's navigation (the format sheet of the
     * selection: shapes, connectors and drawings, pictures; the insert button's shape picker), or closes it when the
     * menu is dismissed. An editor without navigation (a host's view) shows none.
     */
    private fun showBottomMenu(menu: BottomMenu) {
        if (menu == bottomMenu || menu is FlowChartShape) return
        val navController = editorNavigation() ?: return
        bottomMenu = menu
        navController.removeOnDestinationChangedListener(sheetClosed)
        val sheet = when (menu) {
            DefaultShadow -> AppResources.ViewIds.shapeFormatFragment
            DefaultSpacing -> AppResources.ViewIds.strokeConnectorFragment
            DefaultIndent -> AppResources.ViewIds.imageFormatFragment
            DefaultBullet -> AppResources.ViewIds.shapePickerFragment
            else -> null
        }
        if (sheet == null) {
            navController.popBackStack(AppResources.ViewIds.editorFragment, false)
        } else {
            navController.navigate(sheet, arguments, NavOptions.Builder().setPopUpTo(AppResources.ViewIds.editorFragment, false).build())
        }
        navController.addOnDestinationChangedListener(sheetClosed)
    }

    private fun editorNavigation(): NavController? = view?.let { runCatching { Navigation.findNavController(it) }.getOrNull() }

    /** The selection action bar's items: copy, cut and delete the selected shapes. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val action = when (item.itemId) {
            AppResources.ViewIds.copyItem -> ToolbarAction.Copy
            AppResources.ViewIds.cutItem -> ToolbarAction.Cut
            AppResources.ViewIds.deleteItem -> ToolbarAction.Delete
            else -> return super.onOptionsItemSelected(item)
        }
        editorViewModel.handleAction(action)
        return true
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
        editorViewModel.reset()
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
