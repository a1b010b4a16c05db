/*
 * Shows a bottom-sheet dialog with a grid of file sources, an optional strip of recent thumbnails
 * and an optional list of selected files, and hands picks to the hosting FilePickerComponent. Its
 * config arrives as the "config" argument from newInstance; onCreateView binds the views, and
 * onActivityCreated then builds the presenter, attaches this fragment as its view and wires the
 * grid, dismiss layout and saved state. The presenter calls back through onFilesListed,
 * onSelectionChanged, onFileCountChanged and onFilesPicked. The chosen count is the presenter's
 * selected uris plus the selections of both adapters, and it drives the counter text and color,
 * the done button and how the sheet may be dismissed. Storage and record-audio permission flows,
 * rationale dialogs and activity results feed back into the presenter or the grid.
 */
package app.voicerecord

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import app.adapters.FilesAdapter
import app.files.ErrorObj
import app.files.PermissionFragment
import app.files.PresenterFactory
import app.files.SnackbarHelper
import app.files.animateHeight
import app.files.getGridPadding
import app.files.openAppSettings
import app.files.enabled
import app.files.visible
import app.files.showFormattedToast
import app.files.showToast
import app.files.showVoiceRecorder
import app.files2.FileInfo
import app.files2.FileSource
import app.recording2.FilePresenter
import app.recycler.LoadMoreAdapter
import app.recycler.SourceListAdapter
import app.res3.FilePicker
import app.res3.FilePickerComponent
import app.res3.FilePickerContract
import app.res3.R

import kotlin.jvm.internal.Ref

/**
 * filePickerInterface must be set in onAttach before onCreate runs, since onCreate calls it and
 * reading an unset lateinit property throws.
 */
class FilePickerFragment : BottomSheetDialogFragment(), FilePickerContract.View<Uri>, VoiceRecordDialog.RecorderCallback, PermissionFragment.PermissionListener {

    /**
     * These views are bound in onCreateView from R.layout.file_picker_sheet and must not be read
     * before it has run.
     */
    lateinit var fileSourceGrid: RecyclerView
    private lateinit var chosenFilesView: View
    private lateinit var chosenFilesCount: TextView
    lateinit var photosRecyclerView: RecyclerView
    lateinit var selectedFilesInfoRecyclerView: RecyclerView

    /**
     * Stays null until showPhotosRecycler runs; checkStoragePermissionAndLoad uses null as the
     * sign that the thumbnail strip has not been built yet.
     */
    var photosAdapter: FilesAdapter? = null
    /**
     * Created only in showSelectedFilesInfo when config.fileInfoLayoutRes is set, so every use
     * goes through a safe call.
     */
    var selectedFilesAdapter: FilesAdapter? = null
    internal lateinit var fileSourceGridAdapter: SourceListAdapter
    lateinit var presenter: FilePickerContract.Presenter<Uri>
    /**
     * Mirrors presenter.config.fileSources; set in onActivityCreated and replaced in
     * onFileSourcesUpdated. When config.showFileSourceInThumbnailsRow is set, list[0] is read, so
     * the list then needs at least one entry.
     */
    lateinit var list: List<FileSource>
    private val readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE
    private val recordAudioPermission = Manifest.permission.RECORD_AUDIO

    /**
     * Assigned in onAttach only when the host context implements FilePickerComponent.
     */
    override lateinit var filePickerInterface: FilePickerComponent

    /**
     * Starts as white and is replaced, after the first layout, by the counter's real text color,
     * so refreshChosenFilesView can restore it after the limit color.
     */
    private var defaultTextColor : Int = Color.WHITE
    /**
     * Pixel cap for the sheet, computed in onActivityCreated; expandSheetToContent reads -1 as no
     * cap.
     */
    private var maxSheetHeight: Int = -1
    /**
     * Holds the last inflated permission layout so that checkStoragePermissionAndLoad, which runs
     * from both onActivityCreated and onResume, does not add copies to the same frame.
     */
    private var permissionRequestContent: View? = null

    /**
     * The component is told about every change first. Unless the sheet closes on a single pick,
     * the counter is redrawn and the dismiss and drag rules are applied again, because they depend
     * on the chosen count. The sheet also grows when a selected-files list exists.
     */
    override fun onSelectionChanged(
        selectedImagesCount: Int,
        count: Int,
        imagesList: List<FileInfo>?
    ) {
        filePickerInterface.onFileSourcesUpdated(
            selectedImagesCount, count, imagesList, this,
            presenter.config.initialFileSource, presenter.config.fileSources
        )

        if (!presenter.config.dismissOnSingleSelection) {
            refreshChosenFilesView()
            applyConfigFromArguments()
            if (presenter.config.fileInfoLayoutRes != null) {
                expandSheetToContent()
            }
        }
    }

    /**
     * An empty list changes no views but still reports the selection. The first non-empty list
     * (adapter still at 0 items) reveals both dividers and the list itself. When
     * selectedFilesAdapter is null, its item count is null, the comparison with 0 fails and the
     * reveal is skipped.
     */
    override fun onFilesListed(filesList: List<FileInfo>) {
        if (filesList.isNotEmpty()) {
            if (selectedFilesAdapter?.itemCount == 0) {
                requireView().requireViewById<View>(R.id.divider).visibility = View.VISIBLE
                selectedFilesInfoRecyclerView.visibility = View.VISIBLE
                requireView().requireViewById<View>(R.id.selected_files_info_rv_divider).visibility = View.VISIBLE
            }
            expandSheetToContent()
            selectedFilesAdapter?.setFiles(filesList)
            applyConfigFromArguments()
            selectedFilesInfoRecyclerView.scrollToPosition(0)
            refreshChosenFilesView()
        }
        // Runs for empty and non-empty lists alike, passing config.maxFileCount as the count and
        // the adapter's current selection, or 0 and null when there is no adapter.
        onSelectionChanged(selectedFilesAdapter?.selectedImages?.size ?: 0,presenter.config.maxFileCount,selectedFilesAdapter?.selectedImages)

    }

    /**
     * The WhenNoFileSelected flags apply only while nothing is chosen. Example:
     * swipeDownToDismissWhenNoFileSelected true with swipeDownToDismiss false lets an empty sheet
     * be swiped away, but after one pick the sheet snaps back to expanded.
     */
    private fun applyConfigSheet(config:FilePicker.Config){
        if (countChosenFiles() == 0) {
            requireDialog().setCanceledOnTouchOutside(config.dismissOnOutSideTouchWhenNoFileSelected)
            setSheetDraggable(config.swipeDownToDismissWhenNoFileSelected)
        } else {
            requireDialog().setCanceledOnTouchOutside(config.dismissOnOutSideTouch)
            setSheetDraggable(config.swipeDownToDismiss)
        }
    }

    /**
     * The sheet is dismissed before the files are handed to the component;
     * dismissAllowingStateLoss also works after the instance state has been saved.
     */
    override fun onFilesPicked(files: List<FileInfo>) {
        dismissAllowingStateLoss()
        filePickerInterface.onSelectionChanged(files)
    }

    override fun setImageIds(imageIds: List<FileInfo>) {
        photosAdapter?.setImageIds(imageIds)
    }

    /**
     * Errors from the presenter are ignored here.
     */
    override fun onError(error: ErrorObj) {
    }

    override fun dismissPicker() {
        dismissAllowingStateLoss()
    }

    /**
     * Passed to the thumbnail adapter so its paging offsets reach presenter.loadThumbnails;
     * showPhotosRecycler loads offset 0 itself.
     */
    private val photosAdapterListener = object : LoadMoreAdapter.LoadMoreListener {
        override fun onLoadMore(offset: Int) {
            presenter.loadThumbnails(offset)
        }
    }

    /**
     * The config gets a mutable copy, which list then shares. The grid adapter is updated only
     * once onActivityCreated has created it.
     */
    override fun onFileSourcesUpdated(newFileSourceList: List<FileSource>) {
        presenter.config.fileSources = newFileSourceList.toMutableList()
        list = presenter.config.fileSources
        if (this::fileSourceGridAdapter.isInitialized) {
            fileSourceGridAdapter.updateSources(newFileSourceList)
        }
    }

    /**
     * position is used as the amount to add and threshold as the source id to match. Example:
     * position 2 with threshold 7 adds 2 to filesSelected of each source whose id is 7. The
     * counter, the sheet rules and the whole grid are then refreshed.
     */
    override fun onFileCountChanged(position: Int, threshold: Int) {
        for (source in presenter.config.fileSources) {
            if (source.id == threshold) source.filesSelected += position
        }
        refreshChosenFilesView()
        applyConfigFromArguments()

        fileSourceGridAdapter.notifyDataSetChanged()
    }

    override fun onMaxCountReached(i: Int) {
        val countChosen = countChosenFiles()
        // At or above config.maxFileCount chosen files, a message is shown instead of opening the picker;
        // config.isTotalMaxLimitSameAsMaxFileCount picks the plural form with the count.
        if (countChosen >= presenter.config.maxFileCount) {
            if (presenter.config.isTotalMaxLimitSameAsMaxFileCount) {
                showMessage(R.plurals.max_number_of_selection, presenter.config.maxFileCount, presenter.config.maxFileCount)
            } else {
                showMessage(R.string.max_number_of_allowed_selection, presenter.config.maxFileCount, null)
            }
        } else {
            // Below the limit the component launches the source itself, with i passed through
            // unchanged; a missing target activity shows a toast instead.
            try {
                filePickerInterface.onLaunch(presenter.config, this, i)
            } catch (e: ActivityNotFoundException) {
                showMessage(R.string.activity_not_found, null, null)
            }
        }
    }

    //Handles Record Voice callback from Voice record Dialog.
    override fun onRecordingReady(uri: Uri) {
        // The recorded uri goes to the presenter as a one-item list with code 1.
        presenter.updateSelectedUris(listOf(uri), 1)
    }

    /**
     * Recorder actions are relayed to the component unchanged.
     */
    override fun onRecorderAction(action: Int) {
        filePickerInterface.onFilePickerAction(action)
    }

    /**
     * Prefers the presenter's config once the presenter exists, otherwise reads the "config"
     * argument from newInstance; arguments!! throws when the fragment has no arguments.
     */
    fun applyConfigFromArguments() {
        if (this::presenter.isInitialized) {
            applyConfigSheet(presenter.config)
        } else {
            val config:FilePicker.Config = arguments!!.get("config") as FilePicker.Config
            applyConfigSheet(config)
        }
    }

    /**
     * Only runs when config.showRecentThumbnails is set. On denial the grid still lists every source, including the
     * first, since the photos strip cannot load.
     */
    fun checkStoragePermissionAndLoad() {
        if(presenter.config.showRecentThumbnails) {
            // Granted: the request frame is hidden, the thumbnail strip is built only once, and
            // the grid gets the sources. Example: sources [A, B, C] with
            // showFileSourceInThumbnailsRow give strip A and grid [B, C].
            if (ContextCompat.checkSelfPermission(context!!, readStoragePermission) == PackageManager.PERMISSION_GRANTED) {
                requireView().requireViewById<FrameLayout>(R.id.permission_request_layout).visibility = View.GONE
                if (photosAdapter == null) showPhotosRecycler(if (presenter.config.showFileSourceInThumbnailsRow) list[0] else null)
                showFileSources(if (presenter.config.showFileSourceInThumbnailsRow) list.subList(1, list.size) else list)
            } else {
                // A custom permission layout turns the request into a tap on that frame; without
                // one the request starts right away.
                if (presenter.config.storagePermissionRequestLayout != null) {
                    requireView().requireViewById<FrameLayout>(R.id.permission_request_layout).visibility = View.VISIBLE
                    val inflater: LayoutInflater = LayoutInflater.from(context)
                    // The custom permission layout from config.storagePermissionRequestLayout is inflated into the request
                    // frame once per view; later calls keep the content already added.
                    val permissionFrame = requireView().requireViewById<FrameLayout>(R.id.permission_request_layout)
                    if (permissionRequestContent?.parent !== permissionFrame) {
                        val content = inflater.inflate(presenter.config.storagePermissionRequestLayout!!, permissionFrame, false)
                        permissionFrame.addView(content)
                        permissionRequestContent = content
                    }
                    // Tapping the frame starts the request. Title, message and close are looked up
                    // with findViewById, so a custom layout that lacks those ids just skips them.
                    requireView().requireViewById<FrameLayout>(R.id.permission_request_layout)
                        .setOnClickListener { requestStoragePermission(readStoragePermission) }
                    requireView().requireViewById<FrameLayout>(R.id.permission_request_layout).findViewById<TextView>(R.id.permissionTitle)?.text  = getString(R.string.storage_permission_neccessary)
                    requireView().requireViewById<FrameLayout>(R.id.permission_request_layout).findViewById<TextView>(R.id.permissionMessage)?.text  = getString(R.string.story_permission_message)
                    // Closing hides the frame, offers app settings in a snackbar and reports a
                    // cancel to the component.
                    requireView().requireViewById<FrameLayout>(R.id.permission_request_layout).findViewById<ImageView>(R.id.close)?.setOnClickListener {
                        showPermissionDeniedSnackbar()
                        filePickerInterface.onCancel()
                    }
                } else {
                    requestStoragePermission(readStoragePermission)
                }
                showFileSources(list)
            }
        }
    }

    /**
     * Hides the permission frame and shows a snackbar whose action opens this app's settings; the
     * message is formatted with the app name.
     */
    private fun showPermissionDeniedSnackbar() {
        val layout = requireView().requireViewById<FrameLayout>(R.id.permission_request_layout)
        layout.visible(false)
        val view = view!!
        val message = getString(R.string.storage_permission_denied, getString(R.string.app_name))
        SnackbarHelper.show(
            view,
            message,
            -1,
            getString(R.string.go_to_settings),
            true
        ) { openAppSettings(context!!) }
    }

    /**
     * The denial snackbar appears only with a custom permission layout and while the component
     * reports multi-select as off.
     */
    private fun showPermissionSnackbarIfNeeded() {
        if (presenter.config.storagePermissionRequestLayout != null) {
            if (!filePickerInterface.isMultiSelectEnabled()) {
                showPermissionDeniedSnackbar()
            }
        }
    }

    /**
     * Replaces the grid's contents with the given sources.
     */
    override fun showFileSources(sourcesList: List<FileSource>) {
        fileSourceGridAdapter.setSources(sourcesList)
    }

    /**
     * The selected-files adapter gets no source and no load-more listener, unlike the thumbnail
     * adapter.
     */
    private fun showSelectedFilesInfo() {
        selectedFilesAdapter = FilesAdapter(null, filePickerInterface, presenter, selectedFilesInfoRecyclerView, null)
        selectedFilesInfoRecyclerView.adapter = selectedFilesAdapter
    }

    /**
     * Shows the strip and divider, asks the presenter for the first page at offset 0, then creates
     * a new adapter; each call replaces any earlier adapter.
     */
    private fun showPhotosRecycler(file: FileSource? = null) {
        photosRecyclerView.visibility = View.VISIBLE
        requireView().requireViewById<View>(R.id.divider).visibility = View.VISIBLE
        presenter.loadThumbnails(0)
        photosAdapter = FilesAdapter(file, filePickerInterface, presenter, photosRecyclerView, photosAdapterListener)
        photosRecyclerView.adapter = photosAdapter
    }

    /**
     * One of three things happens. With a file-info layout but no thumbnails, the file-info
     * selection goes to presenter.updateSelection and the method returns. With thumbnails, the
     * selected ids become media uris. Otherwise addUris receives an empty list. If thumbnails are
     * on but the strip was never built, nothing reaches the presenter.
     */
    override fun onDoneClicked() {
        if (presenter.config.fileInfoLayoutRes != null) {
            if (!presenter.config.showRecentThumbnails) {
                presenter.updateSelection(
                    selectedFilesAdapter?.selectedImages ?: arrayListOf(), null
                )
                return
            }
        }
        if (presenter.config.showRecentThumbnails) {
            val images = photosAdapter?.selectedImages
            if (images != null) {
                val selectedImagesUriList = arrayListOf<Uri>()
                for (i in images) {
                    // Each id is appended to the external images content uri. Example: id 42 gives
                    // that uri followed by /42.
                    selectedImagesUriList.add(
                        Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            i.id.toString()
                        )
                    )
                }
                presenter.addUris(selectedImagesUriList)
                // Empties the adapter's selection list in place after its uris have been handed
                // over.
                images.clear()
            }
        } else {
            presenter.addUris(arrayListOf())
        }
    }

    /**
     * Order matters. The counter starts at zero, the presenter and its config must exist before
     * any presenter.config read, the grid adapter exists only after attachView, and the
     * selected-files list must exist before saved state is replayed into it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        chosenFilesCount.text = resources.getQuantityString(R.plurals.dialog_title, 0, 0)
        // Posted so that the color is read after the view has been laid out with its style
        // applied.
        chosenFilesCount.post {
            defaultTextColor = chosenFilesCount.currentTextColor
        }
        val dependencies = PresenterFactory.createDeviceRepo(context!!)
        val presenter = PresenterFactory.createDataSource<Uri>(dependencies)
        this.presenter = presenter
        (presenter as FilePresenter).config = arguments!!.get("config") as FilePicker.Config

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.let { display ->
            display.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            // config.maxHeightOfBottomSheetInPercentage is a percentage of the screen height. Example: a 2000 px display with I =
            // 60 allows a 1200 px sheet. maxSheetHeight stays -1 when no display is found, which
            // turns the cap off.
            maxSheetHeight = (height * presenter.config.maxHeightOfBottomSheetInPercentage) / 100
        }

        presenter.attachView(this)
        list = presenter.config.fileSources
        fileSourceGridAdapter = SourceListAdapter(presenter.config, this)
        // Each grid item's span comes from getGridPadding for its position and the config.
        fileSourceGrid.layoutManager =
            GridLayoutManager(context, presenter.config.fileSourceItemsColumnCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return getGridPadding(position,presenter.config)
                    }
                }
            }
        fileSourceGrid.adapter = fileSourceGridAdapter
        // Built before saved state is restored, because onFilesListed below fills this adapter.
        if (presenter.config.fileInfoLayoutRes != null) {
            showSelectedFilesInfo()
        }
        // Runs only when config.showRecentThumbnails is set; whatever grid content it sets is then
        // replaced by the call below.
        checkStoragePermissionAndLoad()
        // With config.showFileSourceInThumbnailsRow set, the first source is shown as the photos strip, so the grid gets the
        // rest of the list.
        showFileSources(if (presenter.config.showFileSourceInThumbnailsRow) list.subList(1, list.size) else list)
        // The custom dismiss layout is inflated into dismiss_view. If it includes done, done
        // starts disabled until refreshChosenFilesView enables it, and the dismiss item closes the
        // sheet. Otherwise the internal done button appears and tapping the frame closes the
        // sheet.
        if (presenter.config.filePickerDismissLayout != null) {
            requireView().requireViewById<FrameLayout>(R.id.dismiss_view).visibility = View.VISIBLE
            val inflater: LayoutInflater = LayoutInflater.from(context)
            inflater.inflate(presenter.config.filePickerDismissLayout!!, requireView().requireViewById(R.id.dismiss_view))
            if (presenter.config.isDoneIncludedInDismissLayout) {
                // doneViewRes and filePickerDismissItemViewRes must exist in the inflated layout,
                // because requireViewById throws when an id is missing.
                requireView().requireViewById<FrameLayout>(R.id.dismiss_view).requireViewById<View>(presenter.config.doneViewRes)
                    ?.enabled(false)
                requireView().requireViewById<FrameLayout>(R.id.dismiss_view).requireViewById<View>(presenter.config.filePickerDismissItemViewRes)
                    ?.setOnClickListener { dismissAllowingStateLoss() }
            } else {
                requireView().requireViewById<AppCompatTextView>(R.id.done_internal).visibility = View.VISIBLE
                requireView().requireViewById<AppCompatTextView>(R.id.done_internal)
                    .setOnClickListener { onDoneClicked() }
                requireView().requireViewById<FrameLayout>(R.id.dismiss_view)
                    .setOnClickListener { dismissAllowingStateLoss() }
            }
        }
        if (presenter.config.showFileSourceSeparator) {
            requireView().requireViewById<View>(R.id.end_divider).visibility = View.VISIBLE
        }
        // The file list is restored first so that the scroll check below compares against real
        // rows. The selection is replayed unless confirmation is skipped, and the presenter's
        // selected uris come back from "fileSourcesSelectedUris", or an empty list when that key
        // is absent.
        if (savedInstanceState != null) {
            val selectedImages: ArrayList<FileInfo>? =
                savedInstanceState.getParcelableArrayList("selectedImages")
            val imagesList: ArrayList<FileInfo>? =
                savedInstanceState.getParcelableArrayList("imagesList")
            // getInt returns 0 when the key is missing, so only an explicit -1 skips the scroll.
            val scrollPosition = savedInstanceState.getInt("scrollPosition")
            if (imagesList != null && imagesList.isNotEmpty()) {
                onFilesListed(imagesList)
            }
            if (scrollPosition != -1) {
                // The position is only restored when it is below the adapter's item count, so an
                // index past the listed rows is ignored.
                if (scrollPosition < (selectedFilesAdapter?.itemCount ?: 0)) {
                    selectedFilesInfoRecyclerView.scrollToPosition(scrollPosition)
                }
            }
            if (selectedImages != null && !presenter.config.skipConfirmation) onSelectionChanged(selectedImages.size, presenter.config.maxFileCount)
            val selectedImagesUriList: ArrayList<Uri> =
                savedInstanceState.getParcelableArrayList("fileSourcesSelectedUris") ?: arrayListOf()
            presenter.selectedUris = selectedImagesUriList
        }
    }

    /**
     * Only RESULT_OK is handled. Codes 2 and 3 read uris from the intent, code 4 reads the
     * "cameraUri" argument, and every other code or cancelled result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 || requestCode == 3) {
                // Picker results carry either several items as clip data or a single uri.
                if (data != null) {
                    val uris = ArrayList<Uri>()
                    val singleUri = data.data
                    val clipData = data.clipData
                    if (clipData != null) {
                        // Clip data wins. Example: a result with three clip items yields three
                        // uris and data.data is not used; with no clip items the single uri is
                        // used if present.
                        for (i in 0 until clipData.itemCount) {
                            uris.add(clipData.getItemAt(i).uri)
                        }
                    }
                    if (uris.isEmpty() && singleUri != null) {
                        uris.add(singleUri)
                    }
                    presenter.updateSelectedUris(uris, requestCode)
                }
            } else if (requestCode == 4) {
                // This uri comes from the fragment's own arguments, not from the result intent;
                // without it the user sees an error toast.
                val cameraUri = arguments?.getParcelable<Uri>("cameraUri")
                if (cameraUri != null) {
                    presenter.updateSelectedUris(listOf(cameraUri), requestCode)
                } else {
                    showToast(context!!, getString(R.string.unable_to_select_file_error))
                }
            }
        }
    }

    /**
     * Runs on every resume, so the sheet rules are applied again and a permission granted
     * meanwhile, for example in app settings, loads the strip.
     */
    override fun onResume() {
        super.onResume()
        applyConfigFromArguments()
        checkStoragePermissionAndLoad()
        filePickerInterface.onLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Draggable sheets dismiss once they reach STATE_HIDDEN. Otherwise BottomSheetStateCallback
     * forces STATE_EXPANDED on every state change. The bottom-sheet container must exist, because
     * of the !! on it.
     */
    private fun setSheetDraggable(isDraggable: Boolean) {
        val dialog = dialog
        val bottomSheet = dialog?.window?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet!!)
        if (behavior != null) {
            behavior.setBottomSheetCallback(if (isDraggable) object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissAllowingStateLoss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            } else BottomSheetStateCallback(behavior))
        }
    }

    /**
     * Sets a large fixed peek height, reassigned and relaid out only when it differs. When the
     * selected-files list is visible, a one-shot pre-draw listener then sizes that list.
     */
    private fun expandSheetToContent() {
        val dialog = dialog
        val bottomSheet = dialog?.window?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        val layoutParams = bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
        if (behavior != null) {
            if (behavior.peekHeight != 10000) {
                behavior.peekHeight = 10000
                bottomSheet?.requestLayout()
            }
        }
        layoutParams.behavior = behavior
        if (selectedFilesInfoRecyclerView.visibility == View.VISIBLE) {
            // Fits the selected files list to its rows, capped at config.maxHeightInItemsForFileInfoLayout rows and at the maximum sheet height.
            selectedFilesInfoRecyclerView.viewTreeObserver
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        selectedFilesInfoRecyclerView.viewTreeObserver
                            .removeOnPreDrawListener(this)
                        val height =
                            Ref.IntRef()
                        val defaultHeight = 0
                        val childHeight = if (selectedFilesInfoRecyclerView.getChildAt(0)?.height != null) selectedFilesInfoRecyclerView.getChildAt(0)?.height as Int else defaultHeight

                        // The visible height is the row count times the first child's row height,
                        // capped at config.maxHeightInItemsForFileInfoLayout rows; with no child laid out the row height is 0 and
                        // so is the target. Example: 5 items of 120 px with H = 3 gives 360 px.
                        height.element = if (((selectedFilesAdapter?.itemCount?.times(childHeight)?.toFloat()
                                ?: 0.0f) <= presenter.config.maxHeightInItemsForFileInfoLayout * childHeight.toFloat()
                                )) selectedFilesAdapter?.itemCount?.times(childHeight) ?: 0 else ((presenter.config.maxHeightInItemsForFileInfoLayout*childHeight.toFloat())).toInt()
                        // When the target plus grid plus dismiss area would pass the cap, the list
                        // instead fills whatever room is left, and only while the current total
                        // still fits. Example: cap 1200, grid 500, dismiss 100, target 720, list
                        // now 300: 300 + 600 < 1200, so the list animates to 600. Returning false
                        // cancels this draw pass.
                        if (maxSheetHeight != -1 && (height.element + fileSourceGrid.height+requireView()
                                .requireViewById<FrameLayout>(R.id.dismiss_view).height > maxSheetHeight)
                        ) {
                            if (maxSheetHeight != -1 && (
                                        selectedFilesInfoRecyclerView.height +
                                                fileSourceGrid.height+
                                                requireView()
                                                    .requireViewById<FrameLayout>(R.id.dismiss_view).height
                                        ) < maxSheetHeight
                            ) {
                                if ((maxSheetHeight - fileSourceGrid.height)-requireView()
                                        .requireViewById<FrameLayout>(R.id.dismiss_view).height> 0
                                ) animateHeight(selectedFilesInfoRecyclerView, (maxSheetHeight - fileSourceGrid.height)-requireView()
                                        .requireViewById<FrameLayout>(R.id.dismiss_view).height)
                            }
                            return false
                        } else {
                            // Growing uses animateHeight's default form and shrinking passes 150L.
                            // Both return true so the frame draws; an unchanged height falls
                            // through to false.
                            if (height.element > selectedFilesInfoRecyclerView.layoutParams.height) {
                                animateHeight(selectedFilesInfoRecyclerView, height.element)
                                return true
                            } else if (height.element < selectedFilesInfoRecyclerView.layoutParams.height) {
                                animateHeight(
                                    selectedFilesInfoRecyclerView,
                                    height.element,
                                    150L
                                )
                                return true
                            }
                        }
                        return false
                    }
                })
        }
    }

    /**
     * onCreate, onStart, onResume, onPause, onStop and onDestroy each report the matching
     * Lifecycle.Event to the component; onDestroyView only calls super.
     */
    override fun onStart() {
        super.onStart()
        filePickerInterface.onLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        super.onStop()
        filePickerInterface.onLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onPause() {
        super.onPause()
        filePickerInterface.onLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        filePickerInterface.onLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list's layout manager must be a LinearLayoutManager, or the cast throws.
        val layoutManager = selectedFilesInfoRecyclerView.layoutManager as LinearLayoutManager
        // Saves the middle of the visible range. Example: rows 2 to 6 visible gives 4. With
        // nothing visible, (-1 + -1) / 2 is -1, which onActivityCreated skips.
        val scrollPosition = (layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition()) / 2
        outState.putInt("scrollPosition", scrollPosition)
        outState.putParcelableArrayList(
            "selectedImages",
            selectedFilesAdapter?.selectedImages
        )
        outState.putParcelableArrayList("imagesList", selectedFilesAdapter?.imagesList)
        // The presenter writes its own part of the state into the same bundle.
        presenter.saveState(outState)
    }

    /**
     * Child dialogs are wired back to this fragment as they attach, including children restored by
     * the fragment manager, so recorder and permission answers reach this class.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        if (childFragment is VoiceRecordDialog) {
            childFragment.voiceRecorderInterface = this
        }
        if (childFragment is PermissionFragment) {
            childFragment.dialogListener = this
        }
        super.onAttachFragment(childFragment)
    }

    /**
     * Any other host context leaves filePickerInterface unset.
     */
    override fun onAttach(context: Context) {
        if (context is FilePickerComponent) {
            filePickerInterface = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filePickerInterface.onLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener restyles the sheet container once the dialog is shown.
        dialog.setOnShowListener(DialogShowListener(dialog))
        return dialog
    }

    /**
     * Clears the container's default background and applies the bottom_sheet_shape drawable;
     * requireViewById throws if the container is absent.
     */
    class DialogShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            val view: FrameLayout? = dialog.window
                ?.requireViewById(com.google.android.material.R.id.design_bottom_sheet)
            if (view != null) {
                view.setBackgroundColor(Color.TRANSPARENT)
                view.setBackgroundResource(R.drawable.bottom_sheet_shape)
            }
        }
    }

    /**
     * Every reported state change is answered by forcing STATE_EXPANDED, so a drag cannot collapse
     * or hide the sheet.
     */
    class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Binds the five views that the lateinit fields need before onActivityCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val columnView: ViewGroup =
            inflater.inflate(R.layout.file_picker_sheet, container, false) as ViewGroup
        fileSourceGrid = columnView.requireViewById(R.id.file_sources_list)
        photosRecyclerView = columnView.requireViewById(R.id.photos_rv)
        chosenFilesView = columnView.requireViewById(R.id.files_chosen_layout)
        chosenFilesCount = chosenFilesView.requireViewById(R.id.no_of_files_chosen)
        selectedFilesInfoRecyclerView = columnView.requireViewById(R.id.selected_files_info_rv)
        return columnView
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For any request code, the first permission and its result are forwarded to the
        // component.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            filePickerInterface.requestPermission(permissions[0],grantResults[0])
        }
        // 9001 is the code used for the storage requests in this class. A grant builds the strip
        // and hides the frame, a denial may show the snackbar, and the grid is refreshed either
        // way using the same first-source rule.
        if (requestCode == 9001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showPhotosRecycler(if (presenter.config.showFileSourceInThumbnailsRow) list[0] else null)
                requireView().requireViewById<FrameLayout>(R.id.permission_request_layout).visible(false)
            } else {
                showPermissionSnackbarIfNeeded()
            }
            showFileSources(if (presenter.config.showFileSourceInThumbnailsRow) list.subList(1, list.size) else list)
        }
        // 9000 is the code of the record-audio request in onDialogResult. A grant opens the voice
        // recorder; a denial shows a settings snackbar and may also show the storage snackbar.
        if (requestCode == 9000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showVoiceRecorder(context!!, presenter.config, childFragmentManager)
            } else {
                val view = view!!
                val message = getString(R.string.record_audio_permission_denied, getString(R.string.app_name))
                SnackbarHelper.show(
                    view,
                    message,
                    -1,
                    getString(R.string.go_to_settings),
                    true
                ) { openAppSettings(context!!) }
                showPermissionSnackbarIfNeeded()
            }
        }
    }

    /**
     * Acts only for the read-storage permission. It shows either the rationale dialog or, when
     * config.showStoragePermissionRationale is off, the system prompt.
     */
    private fun requestStoragePermission(permission: String) {
        if (permission == readStoragePermission) {
            if (presenter.config.showStoragePermissionRationale) {
                val permissionFragment = PermissionFragment()
                val permissionArgs = Bundle()
                permissionArgs.putString("title", getString(R.string.storage_permission_title))
                permissionArgs.putString("message", getString(R.string.storage_permission_message))
                permissionArgs.putString(
                    "positiveButtonText",
                    getString(android.R.string.ok)
                )
                // Key 1 makes the dialog's answer arrive at onDialogResult with request code 1.
                permissionArgs.putInt("dialogKey", 1)
                // Without a rationale to show, the permission is treated as permanently denied,
                // and with config.isStoragePermissionRequestedBefore the dialog points to app settings instead.
                if (!shouldShowRequestPermissionRationale(readStoragePermission)) {
                    if (presenter.config.isStoragePermissionRequestedBefore) {
                        permissionArgs.putString(
                            "message",
                            getString(R.string.storage_permission_settings_message)
                        )
                        permissionArgs.putString(
                            "positiveButtonText",
                            getString(R.string.go_to_settings)
                        )
                    }
                }
                permissionFragment.arguments = permissionArgs
                // The rationale dialog cannot be cancelled with back or an outside tap.
                permissionFragment.isCancelable = false
                permissionFragment.show(childFragmentManager, "Storage_Access")
            } else {
                // With no explanatory dialog, the system prompt is only shown when config.canRequestForPermission allows
                // it.
                if (presenter.config.canRequestForPermission) requestPermissions(arrayOf(permission), 9001)
            }
        }
    }

    // Dialog key 1 is the storage access dialog, key 0 the voice record permission dialog.
    override fun onDialogResult(requestCode: Int, actionType: Int) {
        // On a positive answer, with config.canRequestForPermission set, the code goes to settings
        // only when no rationale applies and the permission was asked before; otherwise it shows
        // the system prompt. The component gets 5 for positive and 6 for negative either way.
        if (requestCode == 1) {
            if (actionType == DialogInterface.BUTTON_POSITIVE) {
                if (presenter.config.canRequestForPermission) {
                    if (!shouldShowRequestPermissionRationale(readStoragePermission)) {
                        if (presenter.config.isStoragePermissionRequestedBefore) {
                            openAppSettings(context!!)
                        } else {
                            requestPermissions(arrayOf(readStoragePermission), 9001)
                        }
                    } else {
                        requestPermissions(arrayOf(readStoragePermission), 9001)
                    }
                }
                filePickerInterface.onResultCode(5)
            } else if (actionType == DialogInterface.BUTTON_NEGATIVE) {
                filePickerInterface.onResultCode(6)
            }
            // Runs after any answer to the storage dialog, including answers that are neither
            // positive nor negative.
            showPermissionSnackbarIfNeeded()
        }
        if (requestCode == 0) {
            // The voice prompt uses code 9000 and only when voiceMsgConfig allows requesting; a
            // negative answer shows a settings snackbar.
            if (actionType == DialogInterface.BUTTON_POSITIVE) {
                // config.voiceMsgConfig must be set when the voice permission dialog answers; it is replaced
                // afterward with any pending voice config from the component.
                val voiceReqPermissions = presenter.config.voiceMsgConfig!!
                if (voiceReqPermissions.canRequestForPermission) {
                    requestPermissions(arrayOf(recordAudioPermission), 9000)
                }
                filePickerInterface.onFilePickerAction(5)
            } else if (actionType == DialogInterface.BUTTON_NEGATIVE) {
                filePickerInterface.onFilePickerAction(6)
                val view = view!!
                val message = getString(R.string.record_audio_permission_denied, getString(R.string.app_name))
                SnackbarHelper.show(view, message, -1, getString(R.string.go_to_settings), true) {
                    openAppSettings(context!!)}
            }
            val voiceReqPermissions = filePickerInterface.getPreviewConfig()
            if(voiceReqPermissions!=null) presenter.config.voiceMsgConfig = voiceReqPermissions
        }
    }

    /**
     * The component is notified first. With no size, a formatted toast is shown, with message as
     * its argument if present. With a size, a plural string uses size as the quantity and message
     * as the format argument; a size with a null message shows no toast. Example: limit 10 gives
     * getQuantityString(max_number_of_selection, 10, 10).
     */
    override fun showMessage(messageId: Int, message: Any?, size: Int?) {
        filePickerInterface.handleAction(messageId, message, size)
        if (size == null) {
            if (message != null) {
                showFormattedToast(context!!, messageId, message)
            } else {
                showFormattedToast(context!!.applicationContext, messageId)
            }
        } else {
            if (message != null) showToast(
                context!!,
                context!!.resources.getQuantityString(messageId, size, message)
            )
        }
    }

    /**
     * With one or more files chosen, the counter and divider show and done becomes active. At zero
     * they hide, the selected-files list collapses when configured, and done is disabled with its
     * listener removed.
     */
    private fun refreshChosenFilesView() {
        val imagesCount = countChosenFiles()
        when {
            imagesCount > 0 -> {
                chosenFilesView.visible(true)
                requireView().requireViewById<View>(R.id.divider).visible(true)
                chosenFilesCount.text = resources.getQuantityString(R.plurals.dialog_title, imagesCount, imagesCount)
                // The count turns to the limit color once it reaches config.maxFileCount; -1 as default color
                // skips the reset.
                if (imagesCount >= presenter.config.maxFileCount) {
                    chosenFilesCount.setTextColor(ContextCompat.getColor(context!!, R.color.color_limit_reached))
                } else if (chosenFilesCount.currentTextColor != defaultTextColor
                    && defaultTextColor != -1) {
                    chosenFilesCount.setTextColor(defaultTextColor)
                }
                if (presenter.config.isDoneIncludedInDismissLayout) {
                    requireView().requireViewById<FrameLayout>(R.id.dismiss_view).findViewById<View>(presenter.config.doneViewRes)?.also {
                        it.enabled(true)
                        it.setOnClickListener { onDoneClicked() }
                    }
                }
            }
            else -> {
                chosenFilesView.visible(false)
                requireView().requireViewById<View>(R.id.divider).visible(false)
                if (presenter.config.fileInfoLayoutRes != null) {
                    selectedFilesInfoRecyclerView.visibility = View.GONE
                    requireView().requireViewById<View>(R.id.selected_files_info_rv_divider).visibility = View.GONE
                }
                if (presenter.config.isDoneIncludedInDismissLayout) {
                    requireView().requireViewById<FrameLayout>(R.id.dismiss_view).findViewById<View>(presenter.config.doneViewRes)?.also {
                        it.enabled(false)
                        it.setOnClickListener(null)
                    }
                }
            }
        }
    }

    /**
     * Each part counts only when its feature is configured. Example: 2 presenter uris, 3 file-info
     * selections and 1 thumbnail give 6.
     */
    private fun countChosenFiles(): Int {
        return presenter.selectedUris.size +
                (if( presenter.config.fileInfoLayoutRes != null) selectedFilesAdapter?.selectedImages?.size ?: 0 else 0) +
                if(presenter.config.showRecentThumbnails)photosAdapter?.selectedImages?.size ?: 0 else 0
    }

    companion object {
        /**
         * Stores the config as a parcelable under "config", the key that onActivityCreated and
         * applyConfigFromArguments read back.
         */
        fun newInstance(config: FilePicker.Config): FilePickerFragment {
            val fragment = FilePickerFragment()
            val bundle = Bundle()
            bundle.putParcelable("config", config)
            fragment.arguments = bundle
            return fragment
        }
    }
}
