/*
 * Shows a chat's shared media inside ActionsActivity as a filterable, date-grouped grid or list,
 * with a row of chips that picks the media type and a text search over that type. A
 * MessageSearchViewModel supplies two LiveData streams, one for paged results of the chosen type
 * and one for search results, and observeMediaList keeps exactly one of them feeding the adapter,
 * depending on whether a search key is set. Each delivery passes through groupMediaByDate, which
 * inserts day headers, and the result is handed to MediaGalleryAdapter with marker items added.
 * Chip changes and search text both go through applySearch or selectMediaTypeIfIdle, which start
 * paging or a debounced search in the view model. Long-pressing an item opens a bottom sheet whose
 * callbacks copy, star, forward, open the chat, share or save the attachment.
 */
package app.avatar

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zoho.chat.AppResources
import com.zoho.chat.chatactions.ActionsActivity
import com.zoho.chat.chatview.ui.ChatViewActivity
import com.zoho.chat.chatview.ui.ForwardActivity
import com.zoho.chat.ui.TitleTextView

import app.account.CliqUser
import app.account.ChatApplication
import app.analytics.Analytics
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.chat.AttachmentFilter
import app.chat.PageState
import app.chat.ThemeColors
import app.chat.gallery.MediaGalleryAdapter
import app.chat.attach.ImagePreviewPanel
import callbacks.ChatUiCallbacks
import app.chat.sync.AppRestrictions
import app.chat.sync.ChatUtils
import app.chat.sync.FontProvider
import o00.AttachmentStorage
import app.chat.sync.UserSessionStore
import app.chat.ui.MediaActionsBottomSheet
import bundle.BundleFactory
import app.device3.ScreenUtils
import app.media4.MediaGalleryData
import app.route.JsonParser2
import app.viewmodel.MessageSearchViewModel
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * Fragment that must be hosted by ActionsActivity and created with "chid" and "currentuser"
 * arguments; it also serves as the ChatUiCallbacks handed to its view model factory.
 */
class MediaBaseFragment : Fragment(), ChatUiCallbacks {

    lateinit var rootView: View
    private var currentUser: CliqUser? = null
    private var searchString: String? = null
    /**
     * Position of the checked chip in mediaFilter, which is also its index in mediaTypes because
     * chip ids are assigned from that index.
     */
    private var lastCheckedIndex = 0
    /**
     * Index of the chip checked before the latest change; animateFilterSlide compares against it
     * to choose the slide direction.
     */
    private var previousCheckedIndex = 0
    private lateinit var mediaTypeChooserParent: RelativeLayout
    private lateinit var mediaFilterParent: HorizontalScrollView
    private var chatId: String? = null
    private lateinit var mediaListView: RecyclerView
    private var mediaAdapter: MediaGalleryAdapter? = null
    /**
     * Set to the full screen width, so each of the four grid columns gets a quarter of this value.
     */
    private var columnWidth = 0
    private lateinit var loadingBar: ProgressBar
    /**
     * Used only to debounce searches; every pending callback is cleared before a new one is
     * posted.
     */
    private val handler = Handler()
    var mediaPreviewer: ImagePreviewPanel? = null
    private var gridSpacing: GridSpacingDecoration? = null
    private lateinit var mediaFilter: ChipGroup
    private val mediaTypes = ArrayList<MediaTypeItem>()
    private lateinit var mediaViewModel: MessageSearchViewModel
    private var layoutManager: GridLayoutManager? = null
    /**
     * Horizontal scroll amount for the chip bar, computed in scrollChipIntoView and reset to zero
     * as soon as it has been used there.
     */
    private var chipScrollDistance = 0
    /**
     * The media type whose chip is checked; paging, search, analytics names and the adapter view
     * mode all read its type.
     */
    private var selectedType: MediaTypeItem? = null
    /**
     * Receives the paged results of the selected type while no search is active.
     */
    private val mediaListObserver = Observer<List<MediaGalleryData>> { data ->
        onAllMediaLoaded(data)
    }
    /**
     * Receives search results while a search key is set.
     */
    private val mediaSearchObserver = Observer<List<MediaGalleryData>> { data ->
        onFilteredMediaLoaded(data)
    }
    private lateinit var listingLayout: ConstraintLayout
    /**
     * Set on a chip change so that the next data delivery plays the slide animation once in
     * updateAdapterState.
     */
    private var pendingFilterScroll = false
    private var scrollOffset = 0
    private lateinit var emptyState: LinearLayout
    private var mediaTypeIcon: ImageView? = null
    private var mediaTypeLabel: TitleTextView? = null

    /**
     * Rebuilds the menu each time it is created, hiding the toolbar action while the image preview
     * is open and showing it otherwise.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflator: MenuInflater) {
        try {
            menu.clear()
            inflator.inflate(AppResources.MenuIds.media_menu, menu)
            if(mediaPreviewer!=null && mediaPreviewer!!.isPreviewVisible) {
                menu.findItem(AppResources.AppIds.toolbar_action).isVisible = false
            } else {
                menu.findItem(AppResources.AppIds.toolbar_action).isVisible = true
            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Only inflates the layout and looks up views; the lateinit fields assigned here must be ready
     * before onViewCreated uses them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(AppResources.AppLayouts.fragment_media_base, container, false)
        this.rootView = view
        // The !! assertions make a layout without these ids fail here, not at a later use.
        mediaTypeChooserParent = rootView.findViewById(AppResources.AppIds.media_type_chooser_parent)!!
        mediaListView = rootView.findViewById(AppResources.AppIds.media_list_view)!!
        loadingBar = rootView.findViewById(AppResources.AppIds.loading_bar)!!
        mediaFilterParent = rootView.findViewById(AppResources.AppIds.media_filter_parent)!!
        mediaFilter = rootView.findViewById(AppResources.AppIds.media_filter)!!
        listingLayout = rootView.findViewById(AppResources.AppIds.listing_layout)!!

        emptyState = rootView.findViewById(AppResources.AppIds.empty_state)!!
        mediaTypeIcon = emptyState.findViewById(AppResources.AppIds.empty_state_icon)
        mediaTypeLabel = emptyState.findViewById(AppResources.AppIds.empty_state_text)
        return rootView
    }

    /**
     * Stores the checked chip position and, when the preview is open, the pager position, parent
     * id and zoom bounds under fixed keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Removing first means the put below always replaces any earlier value for this key.
            outState.remove("lastcheckedchip")
            outState.putInt("lastcheckedchip", lastCheckedIndex)
            if (searchString != null) {
                // Trim whitespace by hand; only a non-blank query is saved
                var characterSequence = searchString;
                var startIndex = 0
                var endIndex = characterSequence!!.length - 1
                var startFound = false
                while (startIndex <= endIndex) {
                    val index = if (startFound) endIndex else startIndex
                    val match = characterSequence!![index] <= ' '
                    if (!startFound) {
                        if (!match) {
                            startFound = true
                        } else {
                            startIndex++
                        }
                    } else {
                        if (!match) {
                            break
                        }
                        endIndex--
                    }
                }
                val trimTxt = characterSequence!!.subSequence(startIndex, endIndex + 1).toString()
                if (trimTxt.length > 0) {
                    outState.putString("searchstr", searchString)
                }
            }

            // Preview state is only written while the preview is visible, so a closed preview
            // leaves no preview keys in the bundle.
            if(mediaPreviewer!=null) {
                if (mediaPreviewer!!.isPreviewVisible) {
                    outState.putInt("previewpos",mediaPreviewer!!.pager.currentItem)
                    outState.putString("pkid",mediaPreviewer!!.parentId)
                    outState.putParcelable("startBounds",mediaPreviewer!!.startBounds)
                    outState.putParcelable("finalBounds",mediaPreviewer!!.finalBounds)
                }

            }
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Reads arguments, builds the chips, adapter and view model, then attaches the listeners;
     * setupViewModel must run after setupMediaList because delivered data goes straight into
     * mediaAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The cast throws if the fragment is placed in any other activity.
        val activity = activity as ActionsActivity
        mediaPreviewer = activity.mediaPreview
        mediaTypes.clear()

        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey("currentuser")) {
                val cuid = bundle.getString("currentuser")
                this.currentUser = UserSessionStore.getSession(getActivity(), cuid)
            }
        }

        // Arguments are required here; without them this throws, and a missing "chid" later fails
        // at chatId!! in setupViewModel.
        chatId = bundle!!.getString("chid")
        // Tints the spinner with the user's theme primary color by multiplying it over the
        // drawable's own colors.
        loadingBar.indeterminateDrawable
            .setColorFilter(
                PorterDuffColorFilter(
                    Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)),
                    PorterDuff.Mode.MULTIPLY
                )
            )

        // Chips are built from mediaTypes, so the list has to be filled before buildMediaTypeChips
        // runs.
        addMediaTypes()
        setupMediaList(activity)
        setupViewModel()


        mediaFilter.setOnCheckedChangeListener { group, checkedId ->
            onMediaTypeSelected(activity, group, checkedId)
        }

        buildMediaTypeChips()

        // On a fresh fragment lastCheckedIndex is 0, so the first type in mediaTypes (images)
        // starts selected.
        selectedType = mediaTypes[lastCheckedIndex]


        // Asks for the next page, or repeats the search, when scrolling stops with the last
        // adapter item visible.
        mediaListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                // This is the total adapter item count, not the number of items on screen.
                val visibleItemCount =
                    layoutManager!!.getItemCount()
                // Despite the name, this holds the position of the last visible item.
                val firstVisibleItem =
                    layoutManager!!.findLastVisibleItemPosition()

                val integer = selectedType?.type!!
                // A footer is wanted while the view model still has a token for this type or a
                // search is running.
                var hasToken = if (!mediaViewModel.hasToken(integer)) {
                    mediaViewModel.hasActiveSearch()
                } else {
                    true
                }

                // Posted so that the adapter is changed after the scroll callback returns, not
                // during it.
                mediaListView.post {
                    mediaAdapter!!.setShowFooter(hasToken)
                }

                // With 40 items the last position is 39, so finding position 39 visible triggers
                // the next load.
                if (visibleItemCount.minus(1) == firstVisibleItem) {
                    if (mediaViewModel.hasActiveSearch()) {
                        mediaViewModel.retrySearch()
                    } else {
                        mediaViewModel.loadMore()
                    }
                    scrollOffset = visibleItemCount
                }
            }
        })

    }

    /**
     * Handles a chip change: re-enables the old chip, centres the new one, resets the list and
     * reloads the content for the new type.
     */
    private fun onMediaTypeSelected(
        activity: ActionsActivity,
        group: ChipGroup,
        checkedId: Int
    ) {
        // Read before lastCheckedIndex is updated below, so it is the chip that was checked until
        // now.
        val previous = group.getChildAt(lastCheckedIndex) as Chip

        // When the group reports no checked chip the lookup finds nothing and the change is
        // ignored.
        val selectedChip = group.findViewById<Chip>(checkedId) ?: return

        previousCheckedIndex = lastCheckedIndex
        previous.isEnabled = true
        scrollChipIntoView(selectedChip)
        // Chip ids equal their index in mediaTypes, so the checked id indexes the list directly.
        selectedType = mediaTypes[checkedId]
        mediaListView.scrollToPosition(0)
        activity.setSearchHint(selectedType!!.label)
        // The slide animation then runs in updateAdapterState once data for the new type arrives.
        pendingFilterScroll = true
        scrollOffset = 0
        mediaViewModel.selectItem(mediaTypes[checkedId].type)
        var searchKey = mediaViewModel.searchKey
        // Without a search key the new type pages normally; with one, the same query is run again
        // for the new type.
        if (searchKey == null || searchKey.isNullOrEmpty()) {
            selectMediaTypeIfIdle(mediaTypes[checkedId].type)
        } else {
            // Passing true forces applySearch to run even though the key is unchanged, and skips
            // re-registering the observer.
            applySearch(searchKey,true)
        }
        updateMediaTypeHeader(mediaTypes[checkedId].type)
        showLoading()

        lastCheckedIndex = group.indexOfChild(selectedChip)
        // A disabled chip cannot be tapped again, so the user cannot uncheck the current filter.
        selectedChip.isEnabled = false
    }

    /**
     * Picks the empty-state icon and text for a type ordinal; any type not matched below keeps the
     * generic media artwork.
     */
    private fun updateMediaTypeHeader(type: Int) {
        var iconRes = AppResources.DrawableIds.ic_empty_media
        var labelRes = AppResources.StringIds.empty_media

        when (type) {
            AttachmentFilter.IMAGES.ordinal -> {
                iconRes = AppResources.DrawableIds.ic_empty_images
                labelRes = AppResources.StringIds.empty_images
            }
            AttachmentFilter.VIDEO.ordinal -> {
                iconRes = AppResources.DrawableIds.ic_empty_video
                labelRes = AppResources.StringIds.empty_video
            }
            AttachmentFilter.AUDIO.ordinal -> {
                iconRes = AppResources.DrawableIds.ic_empty_audio
                labelRes = AppResources.StringIds.empty_audio
            }
            AttachmentFilter.VOICE_MESSAGE.ordinal -> {
                iconRes = AppResources.DrawableIds.ic_empty_voice
                labelRes = AppResources.StringIds.empty_voice
            }
            AttachmentFilter.LINKS.ordinal -> {
                iconRes = AppResources.DrawableIds.ic_empty_links
                labelRes = AppResources.StringIds.empty_links
            }
            AttachmentFilter.FILES.ordinal -> {
                iconRes = AppResources.DrawableIds.ic_empty_files
                labelRes = AppResources.StringIds.empty_files
            }
        }

        mediaTypeIcon!!.setImageResource(iconRes)
        mediaTypeLabel!!.text = activity?.getString(labelRes)
    }

    /**
     * Recomputes item height from the new screen width after rotation, e.g. a width of 1080 gives
     * 270 per item, then redraws every row.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        columnWidth = ScreenUtils.getScreenWidth()
        mediaAdapter?.itemHeight = (columnWidth / 4)
        mediaAdapter?.notifyDataSetChanged()

    }

    /**
     * Order here fixes the chip order and ids: 0 images, 1 video, 2 links, 3 files, 4 audio.
     */
    private fun addMediaTypes() {
        mediaTypes.add(
            MediaTypeItem(
                AttachmentFilter.IMAGES.ordinal,
                AppResources.DrawableIds.ic_chip_images,
                resources.getString(AppResources.StringIds.media_images)
            )
        )
        mediaTypes.add(
            MediaTypeItem(
                AttachmentFilter.VIDEO.ordinal,
                AppResources.DrawableIds.ic_chip_video,
                resources.getString(AppResources.StringIds.media_videos)
            )
        )
        mediaTypes.add(
            MediaTypeItem(
                AttachmentFilter.LINKS.ordinal,
                AppResources.DrawableIds.ic_chip_links,
                resources.getString(AppResources.StringIds.media_links)
            )
        )
        mediaTypes.add(
            MediaTypeItem(
                AttachmentFilter.FILES.ordinal,
                AppResources.DrawableIds.ic_chip_files,
                resources.getString(AppResources.StringIds.media_files)
            )
        )
        mediaTypes.add(
            MediaTypeItem(
                AttachmentFilter.AUDIO.ordinal,
                AppResources.DrawableIds.ic_chip_audio,
                resources.getString(AppResources.StringIds.media_audio)
            )
        )
    }

    /**
     * Creates one chip per media type with id equal to its index, then checks the first chip when
     * nothing else was chosen.
     */
    @SuppressLint("InflateParams")
    private fun buildMediaTypeChips() {
        val totalTypes = mediaTypes.size

        for (i in 0 until totalTypes) {
            val mediaType = mediaTypes[i]
            // Inflated without a parent because each chip is added to mediaFilter explicitly
            // below.
            val chip =
                activity?.getLayoutInflater()?.inflate(
                    AppResources.AppLayouts.item_media_chip,
                    null
                ) as Chip
            chip.text = mediaType.label
            // Text is white when checked and the theme's unselected color otherwise.
            chip.setTextColor(getUnselectedChipTint())
            // Background is the user's primary color when checked and the theme's unselected
            // background otherwise.
            chip.chipBackgroundColor = getSelectedChipTint()
            chip.id = i
            ChatUtils.applyFont(
                this.currentUser,
                chip,
                FontProvider.getTypeface("Roboto-Regular")
            )

            // Only non-ALL types get a 16dp icon with 8dp start padding; the icon follows the same
            // checked and unchecked tint as the text.
            if (mediaType.type != AttachmentFilter.ALL.ordinal) {
                chip.chipIcon = resources.getDrawable(mediaType.iconRes,null)
                chip.chipIconSize = ChatUtils.dpToPx(16).toFloat()
                chip.chipIconTint = getUnselectedChipTint()
                chip.chipStartPadding = ChatUtils.dpToPx(8).toFloat()
            }

            mediaFilter.addView(chip)
        }

        // The initial chip is checked and disabled only when the stored position is 0.
        if (lastCheckedIndex == 0) {
            val initialChip = mediaFilter.getChildAt(0) as Chip
            initialChip.isChecked = true
            initialChip.isEnabled = false
        }
    }

    /**
     * Builds a two-state color list; the checked state is listed first because the first matching
     * state wins and the empty set matches everything.
     */
    private fun getUnselectedChipTint(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val tints = intArrayOf(
            Color.WHITE,
            chat.ChatUtils.getAttributeColor(requireActivity(), AppResources.ColorResources.chip_unselected_text)
        )
        return ColorStateList(states, tints)
    }

    /**
     * Same state order as the text tint, with the user's primary color for the checked background.
     */
    fun getSelectedChipTint(): ColorStateList? {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        )
        val tints = intArrayOf(
            Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)),
            chat.ChatUtils.getAttributeColor(requireActivity(), AppResources.ColorResources.chip_unselected_background)
        )
        return ColorStateList(states, tints)
    }

    /**
     * Creates the adapter, its click and long-press listeners and a four-column grid whose span
     * sizes depend on the adapter's view mode.
     */
    private fun setupMediaList(activity: ActionsActivity) {

        // currentUser must have been loaded from the "currentuser" argument, or this throws.
        mediaAdapter = MediaGalleryAdapter(currentUser!!, activity, AttachmentFilter.ALL.ordinal)
        mediaListView.adapter = mediaAdapter
        columnWidth = ScreenUtils.getScreenWidth()
        mediaAdapter?.itemHeight = (columnWidth / 4)


        mediaAdapter?.itemListener = object : MediaGalleryAdapter.OnMediaClickListener {
            override fun onFileClicked(uri: Uri?, type: String?) {
                // Analytics names are indexed by the selected type's ordinal.
                val functionName =
                    Analytics.mediaTypeNames[selectedType?.type!!]
                Analytics.logViewEvent(
                    currentUser,
                    "Header actions",
                    "File",
                    "View",
                    functionName
                )
                // Any exception, such as no app able to open the type, is caught and only turned
                // into a stack-trace string.
                try {
                    val resultIntent = Intent(Intent.ACTION_VIEW)
                    resultIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val datatype: String?
                    if (type == null || type.isEmpty()) {
                        datatype = "*/*"
                    } else {
                        datatype = type
                    }
                    resultIntent.setDataAndType(uri, datatype)
                    (getActivity() as ActionsActivity).startActivity(resultIntent)
                } catch (e: Exception) {
                    Log.getStackTraceString(e);
                }
            }

            // Opens the full-screen preview, animating from the tapped item's bounds.
            override fun onMediaClicked(obj: MediaGalleryData?, bounds: Rect?, position: Int) {
                val functionName =
                    Analytics.mediaTypeNames[selectedType?.type!!]
                Analytics.logViewEvent(
                    currentUser,
                    "Header actions",
                    "Media",
                    "View",
                    functionName
                )

                // Visible area of the list and its offset in the window
                val visibleRect = Rect()
                val globalOffset = Point()

                mediaListView.getGlobalVisibleRect(visibleRect, globalOffset)

                // Convert global rects to local (relative) coordinates
                bounds!!.offset(-globalOffset.x, -globalOffset.y)
                visibleRect.offset(-globalOffset.x, -globalOffset.y)

                // Show preview
                activity.findViewById<View>(AppResources.AppIds.preview_container).visibility = View.VISIBLE
                activity.hideSearchBar()
                // The preview gets all current adapter items and the tapped message's uid as a
                // string so it can find its start page.
                mediaPreviewer?.show2(
                    mediaAdapter?.getItems(),
                    chatId,
                    "" + obj!!.msgUid,
                    bounds,
                    visibleRect
                )
            }
        }


        // A long press opens the action sheet for that item.
        mediaAdapter?.setSelectionListener(object : MediaGalleryAdapter.OnMediaSelectedListener {
            override fun onMediaSelected(obj: MediaGalleryData) {
                showMediaActions(obj)
            }

        })
        layoutManager = GridLayoutManager(getActivity(), 4)
        // View modes 1 and 2 are laid out as a grid, all others take the full row
        layoutManager?.spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mediaAdapter!!.viewMode != 1
                    && mediaAdapter!!.viewMode != 2
                ) {
                    4
                } else {
                    // View types -1 and 999 take the full row even in grid modes; every other item
                    // takes one of the four columns.
                    if (mediaAdapter!!.getItemViewType(position) != -1 && mediaAdapter!!.getItemViewType(position) != 999) {
                        1
                    } else {
                        4
                    }
                }
            }
        }
        mediaListView.layoutManager = layoutManager
    }

    /**
     * Callback from the view model side; it hides the footer on the UI thread.
     */
    override fun refreshAdapter() {
        activity?.runOnUiThread {
            mediaAdapter?.setShowFooter(false)
        }
    }

    /**
     * Entry point for search text: updates the hint for the current type, then applies the query
     * without forcing a reload.
     */
    fun searchWithText(searchStr: String?) {
        val activity = activity as ActionsActivity
        activity.setSearchHint(selectedType!!.label)
        applySearch(searchStr, false)
    }

    /**
     * Runs only when there is no current key, the new text differs from it ignoring case, or
     * showLoading forces it; e.g. key "Cat" and text "cat" with showLoading false does nothing.
     */
    fun applySearch(searchStr: String?, showLoading: Boolean) {
        var searchKey = mediaViewModel.searchKey
        if (searchKey == null || searchKey.isNullOrEmpty() || !searchKey.equals(
                searchStr,
                true
            ) || showLoading
        ) {
            // Empty text ends the search: clears it, drops any pending delayed search and returns
            // to paged results for the selected type.
            if (searchStr == null || searchStr.isNullOrEmpty()) {
                mediaViewModel.clearSearch()
                handler.removeCallbacksAndMessages(null)

                observeMediaList(false);
                mediaViewModel.selectItem(selectedType!!.type)
                selectMediaTypeIfIdle(selectedType!!.type)
            } else {
                // When called from a chip change (showLoading true) the search observer is already
                // the active one.
                if (!showLoading) observeMediaList(true);
                showLoading()
                scheduleSearch(searchStr)
            }
        }
    }

    /**
     * Starts paging for a type only when its page state is IDLE, so a type already loading or
     * loaded is not restarted.
     */
    private fun selectMediaTypeIfIdle(filter: Int) {
        val pageState =
            mediaViewModel.getPageStateOrdinal(filter)
        if (pageState == PageState.IDLE.ordinal) {
            animateFilterSlide()
            mediaViewModel.startPage(filter)
        }
    }

    /**
     * Slides the list in from the right when the checked chip id is not lower than the previous
     * index, otherwise from the left, over 200 ms.
     */
    private fun animateFilterSlide() {
        mediaFilterParent.smoothScrollBy(chipScrollDistance, 0)

        val translate =
            if (mediaFilter.checkedChipId >= previousCheckedIndex) {
                TranslateAnimation(columnWidth.toFloat(), 0f, 0f, 0f)
            } else {
                TranslateAnimation(-columnWidth.toFloat(), 0f, 0f, 0f)
            }

        val set =
            AnimationSet(true).apply {
                addAnimation(translate)
                duration = 200
                interpolator = LinearOutSlowInInterpolator()
            }

        listingLayout.startAnimation(set)
    }

    /**
     * Scrolls the chip bar by the distance between the chip's centre and half the chooser width.
     */
    private fun scrollChipIntoView(selectedChip: Chip) {

        val half = mediaTypeChooserParent.width / 2
        val chipLoc = IntArray(2)

        selectedChip.getLocationInWindow(chipLoc);

        // The centre is left plus half the width; e.g. half 540, chip left 800, width 200 gives
        // centre 900 and a distance of 360.
        chipScrollDistance = abs((chipLoc[0] + selectedChip.width + chipLoc[0]) / 2 - half);

        // A chip whose left edge lies left of the middle scrolls the bar the other way, e.g. left
        // 100, width 200 gives centre 200 and a scroll of -340.
        if (chipLoc[0] < half) {
            chipScrollDistance = -1 * chipScrollDistance
        }

        mediaFilterParent.smoothScrollBy(chipScrollDistance, 0);
        chipScrollDistance = 0
    }

    /**
     * The view model is scoped to this fragment's own store, so a saved search key survives
     * recreation and decides which stream is observed first.
     */
    private fun setupViewModel() {
        val factory = MessageSearchViewModel.Factory(currentUser!!, chatId!!, this)
        mediaViewModel = ViewModelProvider(viewModelStore, factory)
            .get(MessageSearchViewModel::class.java)
        var searchStr = mediaViewModel.searchKey
        var shouldShowFilteredList = true
        if (searchStr == null || searchStr.isNullOrEmpty()) {
            shouldShowFilteredList = false
        }
        observeMediaList(shouldShowFilteredList)
    }

    /**
     * Switches between the search stream (searchState 1) and the paged stream (searchState 0),
     * removing the other observer so only one feeds the adapter.
     */
    private fun observeMediaList(filtered: Boolean) {
        if (filtered) {
            // The state checks make repeated calls with the same flag a no-op, so an observer is
            // never registered twice.
            if (!mediaViewModel.isActiveState()) {
                mediaViewModel.searchState = 1
                mediaViewModel.pagedResults!!.removeObserver(mediaListObserver)
                mediaViewModel.resultsLiveData!!.observe(
                    viewLifecycleOwner,
                    mediaSearchObserver
                )
            }
        } else {
            if (!mediaViewModel.isIdleState()) {
                mediaViewModel.searchState = 0
                mediaViewModel.resultsLiveData!!.removeObserver(mediaSearchObserver)
                mediaViewModel.pagedResults!!.observe(
                    viewLifecycleOwner,
                    mediaListObserver
                )
            }
        }
    }

    /**
     * Together with showLoading and showEmptyState, leaves exactly one of list, spinner and empty
     * state visible.
     */
    private fun showMediaList() {
        loadingBar.visibility = View.GONE
        emptyState.visibility = View.GONE
        mediaListView.visibility = View.VISIBLE
    }

    private fun showLoading() {
        loadingBar.visibility = View.VISIBLE
        emptyState.visibility = View.GONE
        mediaListView.visibility = View.GONE
    }

    private fun showEmptyState() {
        loadingBar.visibility = View.GONE
        mediaListView.visibility = View.GONE
        emptyState.visibility = View.VISIBLE
    }

    /**
     * Sets the adapter view mode from the selected type and adds 2dp grid spacing only for modes 1
     * and 2.
     */
    private fun updateAdapterState() {
        mediaAdapter!!.viewMode = (selectedType!!.type)
        // The old decoration is removed first; otherwise spacing would stack up on each data
        // delivery.
        if (gridSpacing != null) {
            mediaListView.removeItemDecoration(gridSpacing!!)
        }
        if (mediaAdapter!!.viewMode == 1 || mediaAdapter!!.viewMode == 2) {
            gridSpacing = GridSpacingDecoration(ChatUtils.dpToPx(2))
            mediaListView.addItemDecoration(gridSpacing!!)
        }
        if (pendingFilterScroll) {
            animateFilterSlide()
            pendingFilterScroll = false
        }
    }

    /**
     * Debounces by 100 ms: typing "c", "ca", "cat" within that time leaves only the search for
     * "cat".
     */
    private fun scheduleSearch(searchText: String) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ searchMediaByText(searchText) }, 100L)
    }

    private fun searchMediaByText(searchText: String) {
        mediaViewModel.startSearch(searchText, selectedType!!.type, true)
    }

    /**
     * Search results are only shown while a search key is set, so a late delivery after the search
     * is cleared is ignored.
     */
    private fun onFilteredMediaLoaded(data: List<MediaGalleryData>?) {

        var searchKey = mediaViewModel.searchKey
        if (searchKey != null && !searchKey.isNullOrEmpty()) {
            val adapterItems: ArrayList<Any> =
                groupMediaByDate(data)
            updateAdapterState()

            // Checked before the marker is added, so size 0 means the search found nothing.
            if (adapterItems!!.size == 0) {
                showEmptyState()
            } else {
                showMediaList()
            }

            // 99 is the marker item placed at the end of the list
            adapterItems!!.add(99)
            mediaAdapter!!.updateItems(adapterItems)
        }
    }

    /**
     * Paged results are only shown while no search key is set.
     */
    private fun onAllMediaLoaded(data: List<MediaGalleryData>?) {
        var searchKey = mediaViewModel.searchKey
        if (searchKey == null || searchKey.isNullOrEmpty()) {
            val adapterItems: ArrayList<Any> =
                groupMediaByDate(data)
            updateAdapterState()

            val activeType = selectedType!!.type
            val pageState =
                mediaViewModel.getPageStateOrdinal(activeType)
            // While paging for this type is not DONE, an empty list keeps the spinner visible
            // instead of the empty state.
            if (pageState != PageState.DONE.ordinal) {
                if (adapterItems!!.size == 0) {
                    showLoading()
                } else {
                    // 98 is the marker item placed at the top while paging is not done
                    adapterItems!!.add(0, 98)
                    showMediaList()
                }
            } else if (adapterItems!!.size == 0) {
                showEmptyState()
            } else {
                showMediaList()
            }

            adapterItems!!.add(99)
            mediaAdapter!!.updateItems(adapterItems)
        }
    }

    private fun isContentVisible(): Boolean {
        return mediaListView.visibility == View.GONE || loadingBar.visibility == View.VISIBLE
    }

    /**
     * Jumps the list to its first item; any exception is caught and only turned into a stack-trace
     * string.
     */
    fun scrollToTop() {
        try {
            mediaListView.layoutManager!!.scrollToPosition(0)
            mediaListView.smoothScrollBy(0, 0)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    // Inserts a date header (the item's time) before the first item of each day
    private fun groupMediaByDate(mediaItems: List<MediaGalleryData>?): ArrayList<Any> {
        val adapterItems: ArrayList<Any> =
            ArrayList()
        // Time of the most recent header, compared against each later item.
        var lastSelectedTime: Long = 0

        for (i in mediaItems!!.indices) {
            val mediaItem: MediaGalleryData = mediaItems[i]

            val mediaTime = mediaItem.sTime
            if (i == 0) {
                adapterItems.add(mediaTime)
                adapterItems.add(mediaItem)
                lastSelectedTime = mediaTime
            } else {
                val previousCal = Calendar.getInstance()
                val currentCal = Calendar.getInstance()
                previousCal.time = Date(lastSelectedTime)
                currentCal.time = Date(mediaTime)

                val isDifferentDay = previousCal[Calendar.YEAR] != currentCal[Calendar.YEAR] ||
                        previousCal[Calendar.DAY_OF_YEAR] != currentCal[Calendar.DAY_OF_YEAR]

                if (isDifferentDay) {
                    adapterItems.add(mediaTime)
                    lastSelectedTime = mediaTime
                }

                adapterItems.add(mediaItem)
            }
        }

        return adapterItems
    }

    /**
     * One chip's filter: attachment type ordinal, chip icon resource and label text.
     */
    class MediaTypeItem(var type: Int, var iconRes: Int, var label: String)
    /**
     * Adds the same spacing above and below each item and between columns, leaving no outer gap at
     * the first and last of the four spans.
     */
    class GridSpacingDecoration(private var spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Only valid under a GridLayoutManager; other layout params make this cast throw.
            val gridLayoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = gridLayoutParams.spanIndex

            outRect.top = spacing
            outRect.bottom = spacing
            outRect.left = if (spanIndex == 0) 0 else spacing
            outRect.right = if (spanIndex == 3) 0 else spacing
        }
    }

    /**
     * Shows the long-press action sheet for one item; every action except the star update
     * dismisses the sheet when it finishes.
     */
    private fun showMediaActions(mediaItem: MediaGalleryData) {
        val mediaActions = MediaActionsBottomSheet(currentUser, mediaItem)
        mediaActions.setActivity(activity)
        mediaActions.setActionListener(object : MediaActionsBottomSheet.MediaActionListener {
            // Copies the URL to the clipboard unless the user's copy restriction is on, in which
            // case a toast explains the block.
            override fun onUrlChanged(url: String?) {
                var context = activity
                if (AppRestrictions.isRestrictionEnabled(
                        currentUser,
                        getString(AppResources.StringIds.copy_restriction_key)
                    )
                ) {
                    ChatUtils.showToast(
                        context,
                        getString(
                            AppResources.StringIds.copy_restricted_message
                        )
                    )
                } else {
                    val clipboard =
                        ChatApplication.getAppContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText(url, url)
                    clipboard.setPrimaryClip(clip)
                    ChatUtils.showToast(
                        context,
                        getString(
                            AppResources.StringIds.copied_to_clipboard
                        )
                    )
                }
                mediaActions.dismiss()
            }

            // Logs an unstar when the stored star type already equals the new type, otherwise a
            // star event named by the type.
            override fun onItemUpdated(pkid: String, msgid: String, type: Int) {
                if (ChatUtils.getStarType(currentUser, pkid) == type) Analytics.logEvent(
                    currentUser,
                    "Header actions",
                    "Media",
                    "Long tap",
                    "UnStar"
                ) else Analytics.logEventWithValue(
                    currentUser,
                    "Header actions",
                    "Media",
                    "Long tap",
                    "Star",
                    Analytics.starTypeNames[type]
                )
            }

            // Opens ForwardActivity for this chat with a JSON list holding the single message uid.
            override fun onFolderOpened(msguid: String) {
                Analytics.logEvent(currentUser, "Header actions", "Media", "Long tap", "Forward")
                val intent = Intent(getActivity(), ForwardActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("chid", chatId)
                intent.putExtra("attachment", true)
                val list: ArrayList<String?> = ArrayList<String?>()
                list.add(msguid)
                intent.putExtra("list", JsonParser2.toJson(list))
                startActivity(intent)
                mediaActions.dismiss()
            }

            // Opens the chat view at this message; CLEAR_TOP is added only when the item is from
            // the chat already open, compared ignoring case.
            override fun onShare(data: MediaGalleryData) {
                Analytics.logEvent(currentUser, "Header actions", "Media", "Long tap", "Show in chat")

                val chid = data.chatId
                val actionsActivity = activity as ActionsActivity?
                val title = actionsActivity!!.chatTitle

                val intent = Intent(getActivity(), ChatViewActivity::class.java)
                if (chatId != null && chid.equals(chatId, ignoreCase = true)) {
                    intent.flags =
                        (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                } else {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                val b = BundleFactory.create(
                    "chid", chid,
                    "title", title
                )
                b.putString("msguid", data.msgUid)
                intent.putExtras(b)
                startActivity(intent)
                mediaActions.dismiss()
            }

            // Shares the cached attachment of the long-pressed item; a missing file, or one
            // shorter than the expected size (0 when unknown), only shows a "not downloaded"
            // toast.
            override fun onDelete(data: MediaGalleryData) {
                // Spaces become underscores to match the name the file was cached under.
                val fileNameOriginal = mediaItem.fileNameOrMsg.replace(" ", "_")
                val cacheName = AttachmentStorage.INSTANCE.getStoredFileName(
                    mediaItem.attachmentId,
                    fileNameOriginal
                )
                val expectedSize = mediaItem.size ?: 0L
                val mediaFile = AttachmentStorage.INSTANCE.fileCache.getAttachmentFile(
                    currentUser, chatId, cacheName
                )
                if (mediaFile == null || !mediaFile.exists() || mediaFile.length() < expectedSize) {
                    ChatUtils.showToast(
                        context,
                        activity?.getString(AppResources.StringIds.file_not_downloaded)
                    )
                } else {
                    ImagePreviewPanel.shareFile(
                        currentUser, requireActivity(),
                        mediaFile, mediaItem.contentType
                    )
                }
                mediaActions.dismiss()
            }

            // Saves the cached attachment, first under its stored cache name, then under its plain
            // name; a size of null throws here.
            override fun onDownload(data: MediaGalleryData) {

                val expectedSize = data.size!!
                val baseFileName = data.fileNameOrMsg.replace(" ", "_")
                val cacheName = AttachmentStorage.INSTANCE.getStoredFileName(data.attachmentId,baseFileName)

                var selectedMedia: File? = AttachmentStorage.INSTANCE.fileCache.getAttachmentFile(
                    currentUser,chatId,cacheName
                )

                // A file counts only when it exists, is non-empty and matches the expected size
                // exactly.
                if (selectedMedia == null || !selectedMedia.exists() || selectedMedia.length() <= 0 || selectedMedia.length() != expectedSize) {

                    // Fall back to the file saved under its plain name
                    var selectedMedia2: File? = AttachmentStorage.INSTANCE.fileCache.getAttachmentFile(
                        currentUser,chatId,baseFileName
                    )
                    selectedMedia = if (selectedMedia2 != null && selectedMedia2.exists() && selectedMedia2.length() > 0 && selectedMedia2.length() == expectedSize) {
                        selectedMedia2
                    } else {
                        null
                    }
                }

                if (selectedMedia != null) {
                    if (data.messageType == AttachmentFilter.IMAGES.ordinal ||
                        data.messageType == AttachmentFilter.VIDEO.ordinal) {
                        ImagePreviewPanel.startSaveDocument(
                            activity,
                            selectedMedia,
                            baseFileName
                        )

                    } else {
                        ImagePreviewPanel.startSaveDocument(
                            activity,
                            selectedMedia,
                            baseFileName
                        )
                    }
                } else {
                    ChatUtils.showToast(
                        activity,
                        getString(AppResources.StringIds.file_not_downloaded)
                    )
                }
                mediaActions.dismiss()
            }
        })
        // Shown through the child fragment manager, so the sheet is tied to this fragment.
        mediaActions.show(this.childFragmentManager, "")
    }
}
