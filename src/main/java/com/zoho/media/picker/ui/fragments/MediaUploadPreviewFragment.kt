/*
 * Shows a pager of picked media files with a thumbnail strip and a caption box, lets the user
 * remove, crop, edit, mark or add files, and hands the final list out as MediaItem objects. Paths,
 * captions, marks and edit states live in an activity-scoped MediaPreviewViewModel keyed by file
 * path, so they outlive this fragment's view and are shared with the screens it navigates to.
 * onCreate seeds the path collection from arguments, and onViewCreated builds the pager,
 * thumbnails, listeners and navigation-result observers. Every later action keeps the pager,
 * thumbnails, caption box and button visibility in step with that collection.
 */
package com.zoho.media.picker.ui.fragments

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.logging.error
import app.media.getMimeType
import app.media.isAnimatedImage
import app.media.isImage
import app.media.requireImageOrVideo
import app.media.ui.configurePager
import app.media.ui.dpToPx
import app.picker.PreviewPagerAdapter
import app.picker.ThumbnailAdapter
import app.resources.MediaPickerConfig
import app.resources.R
import app.ui.binding.ComposerBinding
import app.viewmodel.MediaPreviewViewModel
import com.zoho.media.picker.PickerLauncher
import com.zoho.media.picker.PickerOptions
import com.zoho.media.picker.model.MediaItem
import java.io.File
import kotlinx.coroutines.launch
import of0.r0_2

class MediaUploadPreviewFragment : Fragment() {

    companion object {
        /**
         * Used both as the argument key for the initial paths and as the saved-state key under
         * which the add-more screen returns new paths.
         */
        const val FILES_KEY = "files"
        /**
         * Boolean saved-state key; a true value makes both adapters redraw their items.
         */
        const val IMAGE_CROPPED_KEY = "image_cropped"
    }

    /**
     * Obtained from the activity, so selection state is shared with sibling fragments and survives
     * a configuration change.
     */
    private lateinit var viewModel: MediaPreviewViewModel
    private lateinit var pickerOptions: PickerOptions
    private lateinit var binding: ComposerBinding
    private lateinit var previewPagerAdapter: PreviewPagerAdapter
    /**
     * Stays null until setupThumbnails sees more than one file, which is why every use goes
     * through a safe call.
     */
    private var thumbnailAdapter: ThumbnailAdapter? = null
    /**
     * Set once the selection has been submitted; it blocks a second submission and stops onDestroy
     * from deleting files that were just handed over.
     */
    private var cleanupDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity scope keeps one view model for the whole picker flow instead of one per
        // fragment instance.
        viewModel = ViewModelProvider(requireActivity())[MediaPreviewViewModel::class.java]
        // Without picker_options the method returns before any paths are added.
        pickerOptions = requireArguments().getParcelable("picker_options") ?: return
        val filesList = requireArguments().getStringArrayList(FILES_KEY)
        if (filesList != null)
            viewModel.selectedFiles.addAll(filesList)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Discards the selection when the fragment is finally destroyed and always clears the trimmer
     * thumbnail cache.
     */
    override fun onDestroy() {
        super.onDestroy()

        // The files are kept when they were already submitted, or when the activity is only being
        // recreated and the view model still needs them.
        if (!cleanupDone && activity?.isChangingConfigurations != true) {
            try {
                // Each selected file is deleted from disk before the shared maps are emptied.
                viewModel.selectedFiles.forEach { filePath ->
                    val tempFile = File(filePath)
                    tempFile.delete()
                }

                viewModel.selectedFiles.clear()
                viewModel.pendingFiles.clear()
                viewModel.markedFiles.clear()
                viewModel.captions.clear()
            } catch (e: Throwable) {
                this.error("Error while closing | exception: ${Log.getStackTraceString(e)}")
            }
        }

        // Clean up video trimmer thumbnail cache directory
        try {
            // This runs on every destroy, including configuration changes, because it sits outside
            // the cleanup condition.
            val thumbCacheDir = File(requireContext().cacheDir, "video_trimmer_thumbs")
            if (thumbCacheDir.exists())
                thumbCacheDir.deleteRecursively()
        } catch (e: Throwable) {
            this.error("Error while deleting thumbs cache | exception: ${Log.getStackTraceString(e)}")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pages may hold media players, so they are released whenever the fragment leaves the
        // foreground.
        previewPagerAdapter.releasePlayers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These flags let content draw behind the system bars; onApplyInsets then pads and offsets
        // the views by hand.
        requireActivity().window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )
        requireActivity().window.decorView.setOnApplyWindowInsetsListener { v, insets -> onApplyInsets( v, insets) }
        binding.pagerPreview.configurePager(13)

        previewPagerAdapter =
            PreviewPagerAdapter(this, viewModel.selectedFiles.toList(), pickerOptions)
        // The saved position is reused only when the file count is unchanged since the last view.
        // For example, position 1 of 3 files followed by a return with 5 files clears it, so the
        // pager opens on index 4.
        val currentPosition = if (viewModel.lastSelectionCount == viewModel.selectedFiles.size)
            viewModel.currentPosition else null

        viewModel.currentPosition = currentPosition
        viewModel.lastSelectionCount = viewModel.selectedFiles.size

        binding.pagerPreview.adapter = previewPagerAdapter

        // With no saved position the pager opens on the last file.
        val initialPosition = viewModel.currentPosition ?: (viewModel.selectedFiles.size - 1)
        binding.pagerPreview.setCurrentItem(initialPosition, false)

        setupThumbnails()

        binding.cameraIconView.setOnClickListener { onRemoveCurrentClick(it) }
        binding.attachIconView.setOnClickListener { onCloseClick(it) }
        binding.logoView.setOnClickListener { onToggleSelectionClick(it) }
        val mediaHandler = MediaPickerConfig.mediaHandler
        if (mediaHandler != null) {
            binding.micIconView.background?.colorFilter =
                PorterDuffColorFilter(mediaHandler.iconResId, PorterDuff.Mode.SRC_ATOP)
            binding.progressBar.background?.colorFilter =
                PorterDuffColorFilter(mediaHandler.iconResId, PorterDuff.Mode.SRC_ATOP)
        }

        // Single-pick mode hides the add-more button; multi-pick shows and wires it, though
        // updateSelectionState below may hide it again when the maximum is already reached.
        if (!pickerOptions.allowMultiple) showMaxSelectionLayout() else {
            showAddMoreLayout()
            binding.backButton.setOnClickListener { onAddMoreClick(it) }
        }

        // The last accepted caption, shared by every callback of this watcher; it starts as null.
        var captionText: String? = null
        binding.textViewComposer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {

                val currentIndex = binding.pagerPreview.currentItem
                // The caption belongs to whichever file the pager is showing when the text
                // changes.
                val currentPath = viewModel.selectedFiles.toList()[currentIndex]

                // A null editable puts the last accepted caption back into the box.
                if (editable == null) {
                    captionText?.let { binding.textViewComposer.setText(it) }
                } else {
                    val newText = editable.toString()
                    // Equal text returns at once, so the setText calls below do not run the limit
                    // check again.
                    if (newText == captionText) return
                    // Captions are capped at 700 characters and 15 laid-out lines.
                    val limitExceeded = newText.length > 700

                    if (limitExceeded || binding.textViewComposer.lineCount > 15) {
                        // Cut the text back to the allowed length and line count
                        binding.textViewComposer.post {
                            val previousText = captionText
                            // Trimming is skipped when the new text has exactly one code point
                            // more than the accepted caption, which is what typing a single
                            // character gives. For example, 701 code points after a 700-code-point
                            // caption just restores the previous text.
                            if (previousText == null || newText.codePointCount(
                                    0,
                                    newText.length
                                ) != previousText.codePointCount(0, previousText.length) + 1
                            ) {

                                val lastLineIndex = try {
                                    binding.textViewComposer.layout.getLineEnd(14)
                                } catch (e: Exception) {
                                    Int.MAX_VALUE
                                }
                                // The cut takes whichever limit is reached first, kept within the
                                // text. For example, an 800-character paste that spans 10 lines
                                // keeps 700 characters. A 300-character text whose 15th line ends
                                // at offset 250 keeps 250.
                                val lastCountedIndex = minOf(700, lastLineIndex).coerceIn(0, newText.length)
                                val remainingText = newText.substring(0, lastCountedIndex)

                                // The result becomes the accepted caption and is stored for the
                                // current file.
                                captionText = r0_2.m6(remainingText, '\n')
                                viewModel.captions[currentPath] = captionText
                            }
                            // The cursor moves back one position from where it was and is clamped
                            // to the new caption length, so it stays next to the rejected input.
                            val cursorIndex = binding.textViewComposer.selectionStart - 1
                            binding.textViewComposer.setText(captionText)
                            val safeIndex = cursorIndex.coerceIn(0, captionText!!.length)
                            binding.textViewComposer.setSelection(safeIndex, safeIndex)
                        }
                        // The toast appears on every over-limit change, before the posted trim
                        // runs.
                        Toast.makeText(requireContext(), getString(R.string.caption_limit_reached), Toast.LENGTH_SHORT).show()
                    } else {
                        // Text within the limits is accepted as it is and stored immediately.
                        captionText = newText
                        viewModel.captions[currentPath] = newText
                        return
                    }
                }

                // Reached for a null editable and after a trim has been scheduled; the stored
                // caption is the one accepted before the posted trim runs.
                viewModel.captions[currentPath] = captionText
            }
        })

        binding.micIconView.setOnClickListener { onDoneClick(it) }
        binding.emojiIconView.setOnClickListener { onCropClick(it) }
        binding.imageViewEdit.setOnClickListener { onEditClick(it) }

        // Uses the same index the pager was opened on, so the toolbar matches the first page
        // shown.
        val imagePath = viewModel.selectedFiles.toList()[viewModel.currentPosition
            ?: (viewModel.selectedFiles.size - 1)]
        val imageFile = File(imagePath)
        requireImageOrVideo(imageFile)
        // Images get the edit button when markers are enabled and the crop button when cropping is
        // enabled and the image is not animated; any other media shows only the mark toggle.
        if (isImage(imageFile)) {
            binding.imageViewEdit.visibility = if (MediaPickerConfig.mediaHandler?.isMarkerEnabled == true) View.VISIBLE else View.GONE
            binding.emojiIconView.visibility = if (pickerOptions.mediaEditingOptions.cropEnabled && !isAnimatedImage(imageFile)) View.VISIBLE else View.GONE
            binding.logoView.visibility = View.GONE
        } else {
            binding.imageViewEdit.visibility = View.GONE
            binding.emojiIconView.visibility = View.GONE
            binding.logoView.visibility = if (pickerOptions.mediaEditingOptions.selectionEnabled) View.VISIBLE else View.GONE
        }

        // Screens reached from here return results through this back-stack entry's saved state.
        findNavController().currentBackStackEntry?.savedStateHandle?.apply {
            getLiveData<ArrayList<String>>(FILES_KEY)
                .observe(viewLifecycleOwner) { newFiles -> onFilesAdded(newFiles); remove<ArrayList<String>>(FILES_KEY) }
            // This flag is not removed and defaults to false, so the adapters are refreshed only
            // while it is true.
            getLiveData(IMAGE_CROPPED_KEY, false)
                .observe(viewLifecycleOwner) { imageCropped -> onImageCropped(imageCropped) }
        }

        updateSelectionState()
    }

    private fun onAddMoreClick(view: View) {
        val currentCount = viewModel.selectedFiles.size
        // Navigates only while the count is below the maximum; otherwise a toast reports the
        // limit.
        if (currentCount < pickerOptions.maxSelectionAllowed) {
            findNavController().navigate(R.id.action_add_more,
                Bundle().apply {
                    putBoolean("add_more", true)
                    // The last path, the options and the count are passed only when something is
                    // already selected.
                    if (viewModel.selectedFiles.isNotEmpty()) {
                        putString("last_added_image_path", viewModel.selectedFiles.toList().reversed()[0])
                        putParcelable("picker_options", pickerOptions)
                        putInt("selection_count", viewModel.selectedFiles.size)
                    }
                })
        } else Toast.makeText(
            requireContext(),
            getString(R.string.max_selection_reached, pickerOptions.maxSelectionAllowed.toString()),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * A single file hides the remove button and leaves the strip unbuilt. The first call with
     * several files builds the adapter and registers the page callback, and later calls only
     * refresh the items and select the last one.
     */
    private fun setupThumbnails() {

        if (viewModel.selectedFiles.size == 1) {
            binding.cameraIconView.visibility = View.GONE
            return
        } else binding.cameraIconView.visibility = View.VISIBLE

        // The null-adapter check makes sure the page callback is registered only once per view.
        if (binding.recyclerViewFileList.adapter == null) {

            binding.recyclerViewFileList.visibility = View.VISIBLE
            thumbnailAdapter =
                ThumbnailAdapter(requireContext(), viewModel.selectedFiles.toList()) { position ->
                    scrollToPage(position)
                }

            binding.recyclerViewFileList.adapter = thumbnailAdapter
            binding.recyclerViewFileList.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL, false
            )
            binding.recyclerViewFileList.setHasFixedSize(true)

            thumbnailAdapter?.setSelectedPosition(
                viewModel.currentPosition
                    ?: binding.pagerPreview.currentItem
            )
            binding.recyclerViewFileList.M1(binding.pagerPreview.currentItem)

            binding.pagerPreview.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeping currentPosition updated lets onViewCreated reopen the same page when
                    // the view is rebuilt.
                    viewModel.currentPosition = position
                    thumbnailAdapter?.setSelectedPosition(position)
                    binding.recyclerViewFileList.M1(position)

                    val currentPath = viewModel.selectedFiles.toList()[position]
                    // setText fires the caption watcher, which then treats this text as the new
                    // page's caption.
                    binding.textViewComposer.setText(viewModel.captions[currentPath])
                    val lastIndex = viewModel.captions[currentPath]?.length ?: 0
                    binding.textViewComposer.setSelection(if (lastIndex < 0) 0 else lastIndex)

                    val imageFile = File(currentPath)
                    requireImageOrVideo(imageFile)
                    if (isImage(imageFile)) {
                        val showCrop = !isAnimatedImage(imageFile) && pickerOptions.mediaEditingOptions.cropEnabled
                        binding.emojiIconView.visibility = if (showCrop) View.VISIBLE else View.GONE
                        binding.imageViewEdit.visibility = if (MediaPickerConfig.mediaHandler?.isMarkerEnabled == true) View.VISIBLE else View.GONE
                        binding.logoView.visibility = View.GONE
                    } else {
                        binding.emojiIconView.visibility = View.GONE
                        binding.imageViewEdit.visibility = View.GONE
                        binding.logoView.visibility = if (pickerOptions.mediaEditingOptions.selectionEnabled) View.VISIBLE else View.GONE
                        // The mark icon is redrawn from markedFiles, because the same view is
                        // shared by every page.
                        if (viewModel.markedFiles[currentPath] == true)
                            binding.logoView.setImageResource(R.drawable.ic_marked)
                        else {
                            binding.logoView.setImageResource(R.drawable.ic_unmarked)
                        }
                    }
                }
            })
        } else {
            thumbnailAdapter?.updateItems(viewModel.selectedFiles.toList())
            // The last item is selected because onFilesAdded moves the pager to the last page
            // right after this.
            thumbnailAdapter?.setSelectedPosition(viewModel.selectedFiles.size - 1)
        }
    }

    private fun updateSelectionState() {
        val count = viewModel.selectedFiles.size
        // At or above the maximum the add-more button is hidden.
        if (count >= pickerOptions.maxSelectionAllowed) {
            showMaxSelectionLayout()
        } else {
            showAddMoreLayout()
        }
    }

    private fun showMaxSelectionLayout() {
        binding.backButton.visibility = View.GONE
        // With the add-more button hidden, the caption's left padding drops from 48dp to 8dp while
        // the right side keeps 48dp.
        binding.textViewComposer.setPadding(
            dpToPx(8).toInt(),
            dpToPx(8).toInt(),
            dpToPx(48).toInt(),
            dpToPx(8).toInt()
        )
    }

    private fun showAddMoreLayout() {
        binding.backButton.visibility = View.VISIBLE
        binding.textViewComposer.setPadding(
            dpToPx(48).toInt(),
            dpToPx(8).toInt(),
            dpToPx(48).toInt(),
            dpToPx(8).toInt()
        )
    }

    private fun onDoneClick(view: View) {
        // The progress bar shows at once, and the runnable submits after 250 ms.
        binding.progressBar.visibility = View.VISIBLE
        // Submit the selection after a short delay
        view.postDelayed(DelayedSaveRunnable(), 250)
    }

    private fun onRemoveCurrentClick(view: View) {
        // Nothing is removed once the selection is empty.
        if (viewModel.selectedFiles.isNotEmpty()) {
            removeCurrentFile()
        }
    }

    /**
     * The edit screen receives the options and the path of the page now shown.
     */
    private fun onEditClick(view: View) {
        val currentIndex = binding.pagerPreview.currentItem
        findNavController().navigate(
            R.id.action_edit, Bundle().apply {
                putParcelable("picker_options", pickerOptions)
                putString("image_path", viewModel.selectedFiles.toList()[currentIndex])
            }
        )
    }

    /**
     * The crop screen receives the same options and the path of the current page.
     */
    private fun onCropClick(view: View) {
        val currentIndex = binding.pagerPreview.currentItem
        findNavController().navigate(
            R.id.action_crop, Bundle().apply {
                putParcelable("picker_options", pickerOptions)
                putString("image_path", viewModel.selectedFiles.toList()[currentIndex])
            }
        )
    }

    /**
     * Deletes every selected file, clears the shared state and then backs out of the screen; a
     * failure is logged and the screen still closes.
     */
    private fun onCloseClick(view: View) {
        try {
            viewModel.selectedFiles.forEach { filePath ->
                val tempFile = File(filePath)
                tempFile.delete()
            }

            viewModel.selectedFiles.clear()
            viewModel.pendingFiles.clear()
            viewModel.markedFiles.clear()
            viewModel.captions.clear()
        } catch (e: Throwable) {
            this.error("Error while closing | exception: ${Log.getStackTraceString(e)}")
        }
        requireActivity().onBackPressed()
    }

    /**
     * markedFiles holds only true entries, so unmarking removes the key rather than storing false.
     */
    private fun onToggleSelectionClick(view: View) {
        val currentIndex = binding.pagerPreview.currentItem
        val currentPath = viewModel.selectedFiles.toList()[currentIndex]

        if (viewModel.markedFiles[currentPath] == true) {
            viewModel.markedFiles.remove(currentPath)
            binding.logoView.setImageResource(R.drawable.ic_unmarked)
        } else {
            viewModel.markedFiles[currentPath] = true
            binding.logoView.setImageResource(R.drawable.ic_marked)
        }
    }

    private fun onApplyInsets(view: View, insets: WindowInsets): WindowInsets {
        val margin = dpToPx(8).toInt()
        val smallMargin = dpToPx(4).toInt()

        (binding.pagerPreview.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The pager leaves room for the stable bottom inset plus 64dp for the controls below
            // it.
            bottomMargin = insets.stableInsetBottom + dpToPx(64).toInt()
        }

        val lpInput = binding.textViewComposer.layoutParams as ViewGroup.MarginLayoutParams
        // With the strip visible and the keyboard open (system inset differing from stable inset),
        // the input rises by the keyboard height minus the strip height. For example, an 8px
        // margin, a 900px system inset and a 120px strip give 788px; without the strip it is 8px
        // plus the system inset.
        val inputBottomMargin = if (binding.recyclerViewFileList.visibility == View.VISIBLE) {
            if (insets.stableInsetBottom != insets.systemWindowInsetBottom) margin +
                    (insets.systemWindowInsetBottom - binding.recyclerViewFileList.height) else margin
        } else margin + insets.systemWindowInsetBottom
        lpInput.setMargins(smallMargin, margin, smallMargin, inputBottomMargin)
        binding.textViewComposer.layoutParams = lpInput

        val lpList = binding.recyclerViewFileList.layoutParams
        // The strip grows by the stable bottom inset, so its thumbnails sit above the navigation
        // bar.
        lpList.height = dpToPx(72).toInt() + insets.stableInsetBottom
        binding.recyclerViewFileList.layoutParams = lpList
        binding.recyclerViewFileList.setPadding(margin, margin, margin, margin)
        binding.root.setPadding(
            insets.stableInsetLeft,
            insets.stableInsetTop,
            insets.stableInsetRight,
            0
        )

        // The insets are consumed so child views do not apply them a second time.
        return insets.consumeStableInsets().consumeSystemWindowInsets()
    }

    private fun scrollToPage(position: Int) {
        binding.pagerPreview.setCurrentItem(position)
    }

    /**
     * Deletes the file on the pager's current page, drops its caption and edit state, then shows a
     * neighbouring file or closes the screen when none is left.
     */
    private fun removeCurrentFile() {
        var newIndex = binding.pagerPreview.currentItem
        val currentPath = viewModel.selectedFiles.toList()[newIndex]

        val fileToRemove = File(currentPath)
        fileToRemove.delete()

        viewModel.selectedFiles.remove(currentPath)
        viewModel.captions.remove(currentPath)
        viewModel.editStates.remove(currentPath)
        // Called before the adapters are updated, so the add-more button comes back as soon as the
        // count falls below the maximum.
        updateSelectionState()

        if (viewModel.selectedFiles.isEmpty()) {
            requireActivity().onBackPressed()
            return
        }

        // Removing the last item steps back one. For example, removing index 2 of 3 leaves size 2,
        // so index 1 is shown; removing index 0 keeps index 0, which now shows the former second
        // file.
        if (newIndex == viewModel.selectedFiles.size) newIndex -= 1
        previewPagerAdapter.updateItems(viewModel.selectedFiles.toList())
        thumbnailAdapter?.updateItems(viewModel.selectedFiles.toList())
        binding.pagerPreview.setCurrentItem(newIndex)
        thumbnailAdapter?.setSelectedPosition(newIndex)
        binding.recyclerViewFileList.M1(newIndex)

        val newPath = viewModel.selectedFiles.toList()[newIndex]
        // The caption box shows the new current file's caption with the cursor at its end.
        binding.textViewComposer.setText(viewModel.captions[newPath])
        val lastIndex = viewModel.captions[newPath]?.length ?: 0
        binding.textViewComposer.setSelection(if (lastIndex < 0) 0 else lastIndex)

        val newFile = File(newPath)
        requireImageOrVideo(newFile)
        if (isImage(newFile)) {
            val showCrop = !isAnimatedImage(newFile) && pickerOptions.mediaEditingOptions.cropEnabled
            binding.emojiIconView.visibility = if (showCrop) View.VISIBLE else View.GONE
            binding.imageViewEdit.visibility = if (MediaPickerConfig.mediaHandler?.isMarkerEnabled == true) View.VISIBLE else View.GONE
            binding.logoView.visibility = View.GONE
        } else {
            binding.emojiIconView.visibility = View.GONE
            binding.imageViewEdit.visibility = View.GONE
            binding.logoView.visibility = if (pickerOptions.mediaEditingOptions.selectionEnabled) View.VISIBLE else View.GONE
            if (viewModel.markedFiles[newPath] == true)
                binding.logoView.setImageResource(R.drawable.ic_marked)
            else binding.logoView.setImageResource(R.drawable.ic_unmarked)
        }

        // With one file left the remove button is hidden, while the strip stays visible.
        if (viewModel.selectedFiles.size == 1) {
            binding.cameraIconView.visibility = View.GONE
            return
        }
    }

    /**
     * Appends the returned paths, refreshes both adapters and jumps to the last page without
     * animation.
     */
    private fun onFilesAdded(newFiles: ArrayList<String>) {
        viewModel.selectedFiles.addAll(newFiles)
        previewPagerAdapter.updateItems(viewModel.selectedFiles.toList())
        setupThumbnails()
        binding.pagerPreview.setCurrentItem(viewModel.selectedFiles.size - 1, false)
        updateSelectionState()
    }

    private fun onImageCropped(imageCropped: Boolean) {
        if (imageCropped) {
            previewPagerAdapter.notifyDataSetChanged()
            thumbnailAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds the final MediaItem list and ends the picker; it runs after the delay set in
     * onDoneClick.
     */
    inner class DelayedSaveRunnable : Runnable {
        override fun run() {
            viewModel.viewModelScope.launch {
                // The flag makes a second tap inside the delay do nothing, and tells onDestroy to
                // keep the files.
                if (!cleanupDone) {
                    cleanupDone = true
                    // One MediaItem per path in selection order, carrying its caption, MIME type,
                    // marked flag (null when unmarked) and edit state.
                    val selectedFiles = viewModel.selectedFiles.toList().map { path ->
                        MediaItem(path,
                            viewModel.captions[path],
                            File(path).getMimeType(),
                            viewModel.markedFiles[path],
                            viewModel.editStates[path]
                        )
                    }

                    // The list goes to PickerLauncher.resultChannel, and then the hosting activity
                    // finishes.
                    PickerLauncher.resultChannel!!.m0(selectedFiles)
                    requireActivity().finish()
                }
            }
        }
    }
}
