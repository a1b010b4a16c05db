/*
 * Shows a grid of library images for a project and inserts the chosen one into the whiteboard.
 * While the fragment is started, it observes a LibraryViewModel scoped to itself and asks it to
 * load images. renderState draws each emitted state: it toggles the progress bar, title text and
 * insert button, and builds the grid adapter once. The adapter reports the picked position back
 * into selectedPosition, and a tap on the button sends an InsertLibraryImage action to the
 * activity-scoped EditorState. Because the instance is retained, the selection survives view
 * recreation while the binding does not.
 */
package com.zoho.whiteboardeditor.view

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.shapes.util.FormatScreenHeightUtil
import app.binding2.ListScreenBinding
import app.canvas.event.EditorAction
import v80.LibraryImageResponse
import v80.computeScaleFactor
import app.obtato.LibraryImageAdapter
import app.obtato.ToolbarFragment
import resources.AppResources
import app.shape.selection.UiState
import whiteboard.editor.viewmodel.EditorState
import viewmodel.LibraryState
import viewmodel.LibraryViewModel

public class InsertLibraryImagesFragment : ToolbarFragment() {

    /**
     * Lazy, so the activity is first looked up at the first insert, when the fragment is already
     * attached.
     */
    private val editorViewModel: EditorState by  lazy {  ViewModelProvider(requireActivity()).get(EditorState::class.java) }
    /**
     * Kept on the retained instance and passed to each new adapter, so a rebuilt grid starts on
     * the last picked image.
     */
    private var selectedPosition = 0
    public lateinit var libraryViewModel: LibraryViewModel
    private var binding: ListScreenBinding? = null

    init{
        // A retained instance keeps libraryViewModel and selectedPosition across configuration
        // changes, which is why onDestroyView must still drop the view binding.
        retainInstance = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        libraryViewModel = ViewModelProvider(this).get(LibraryViewModel::class.java)
    }

    override fun onToolbarReady(menuToolbar: Toolbar) {
        menuToolbar.setNavigationIcon(AppResources.Drawables.navigationIcon)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListScreenBinding.inflate(inflater, container, false)
        return getBinding().rootLayout
    }

    /**
     * The binding is cleared with the view, so the retained instance does not keep it.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    public override fun onStart() {
        super.onStart()
        // Observing in onStart and removing the observer in onStop means each restart registers
        // again and calls loadImages again.
        libraryViewModel.libraryState.observe(this) { libraryState -> renderState(libraryState) }
        // Without a "projectId" argument, the id falls back to "wb_upload".
        val projectId = arguments?.getString("projectId") ?: "wb_upload"
        libraryViewModel.loadImages(projectId)
    }

    public override fun onStop() {
        super.onStop()
        libraryViewModel.libraryState.removeObservers(this)
    }

    public override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        getBinding().closeButton.setOnClickListener { onInsertClick(it) }
    }

    /**
     * Insert the selected image
     */
    private fun onInsertClick(event: View?) {
        val libraryState = libraryViewModel.libraryState.value
        // An insert happens only after content has arrived; in any other state the tap does
        // nothing. Throws if the state has no value yet.
        if(libraryState!!.uiState is UiState.Content<*>)
        {
            val adapter = binding!!.itemList.adapter as LibraryImageAdapter
            // The adapter owns the selection, so the inserted image is whatever the adapter
            // reports as selected.
            val item = adapter.selectedItem

            // Width and height are passed as stored, and the scale factor is computed with height
            // as the first argument and width as the second.
            editorViewModel.handleAction(
                EditorAction.ShapeAction.InsertLibraryImage(
                    item.imageFileNameValue,
                    item.widthValue,
                    item.heightValue,
                    computeScaleFactor(item.heightValue.toFloat(), item.widthValue.toFloat()),
                    item.libraryImageIdValue
                )
            )
        }
    }

    private fun renderState(libraryState: LibraryState) {
        when (val uiState = libraryState.uiState) {
            // Empty and Loading are drawn the same way: the spinner is shown and the insert button
            // is hidden.
            UiState.Empty -> {
                getBinding().progressBar.visibility = View.VISIBLE
                getBinding().closeButton.visibility = View.GONE
            }
            UiState.Loading -> {
                getBinding().progressBar.visibility = View.VISIBLE
                getBinding().closeButton.visibility = View.GONE
            }
            is UiState.Content<*> -> {
                val libraryImages = uiState.data as List<LibraryImageResponse>
                // An empty list shows the title text instead of a grid and leaves the insert
                // button hidden.
                if (libraryImages.isEmpty())
                {
                    getBinding().progressBar.visibility = View.GONE
                    getBinding().titleText.visibility = View.VISIBLE
                }
                else {
                    getBinding().closeButton.visibility = View.VISIBLE
                    getBinding().progressBar.visibility = View.GONE
                    val view = view
                    var containerView = view?.findViewById<RecyclerView>(AppResources.ViewIds.imageList)
                    // The adapter is built only while the list view exists and has no adapter yet,
                    // so later content emissions keep the current grid and its selection.
                    if (containerView != null && containerView.adapter == null)
                    {
                        val projectId: String = arguments?.getString("projectId") ?: "wb_upload"
                        // The first callback stores the picked position; the second clicks the
                        // insert button, so the adapter itself can trigger an insert.
                        val adapter = LibraryImageAdapter(
                            projectId,
                            libraryImages,
                            selectedPosition,
                            { position -> selectedPosition = position },
                            { binding!!.closeButton.performClick() }
                        )
                        val columnCount = calculateColumnCount(requireContext())
                        val layoutManager = GridLayoutManager(context, columnCount)
                        binding!!.itemList.layoutManager = layoutManager
                        binding!!.itemList.adapter = adapter
                    }

                }
            }
            is UiState.Error -> {
                // An error hides the spinner and shows the title text; the insert button keeps
                // whatever visibility it had.
                getBinding().progressBar.visibility = View.GONE
                getBinding().titleText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    fun getBinding(): ListScreenBinding {
        return binding!!
    }

    companion object {

        // Grid column count from the screen width; a single column is widened to two
        fun calculateColumnCount(context: Context): Int {

            var deviceWidth = context.resources.displayMetrics.widthPixels
            // The divisor is the width of one image cell as a dimension resource, not a count of
            // columns.
            val numColumns = context.resources.getDimension(AppResources.Dimens.libraryImageWidth)
            if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                // In landscape the available width comes from FormatScreenHeightUtil rather than
                // from the full display width.
                deviceWidth = FormatScreenHeightUtil.getPercentageWidth(context.resources)
            }
            // Example: 1080 px over a 300 px cell gives 3.6, which truncates to 3 columns; 500 px
            // gives 1 and 250 px gives 0, and both are raised to 2 below.
            val columns =  (deviceWidth / numColumns).toInt()
            if(columns <= 1)
            {
                return 2
            }
            return columns
        }
    }

}
