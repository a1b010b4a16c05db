/*
 * Shows how much space a user's chat attachments take on the device, lets the user pick which
 * media types are kept, and clears chosen categories. On create, a background thread sizes the
 * image, video, audio and other cache folders plus the files folder, then posts either a summary
 * with a per-chat image list or an empty state to the UI thread. Tapping the clear row opens a
 * bottom sheet whose per-category sizes are computed on another thread. The checked rows become
 * category codes that drive deletion, and afterwards the whole size calculation runs again. The
 * files folder assigned during calculation is shared state: later sizing and deletion compare each
 * path to it to choose which classification rules apply.
 */
package com.zoho.chat.ui.settings

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.chat.AppResources
import com.zoho.chat.ui.FontTextView

import app.account.CliqUser
import app.chat.ThemeColors
import app.chat.model.BotChatInfo
import app.chat.model.ChannelChat
import app.chat.model.ParticipantChat
import utils.ChatUtils
import app.chat.sync.FontProvider
import app.chat.sync.MediaUtils
import o00.AttachmentStorage
import app.chat.sync.UserSessionStore

import java.io.File

import analytics.Analytics

import base.BaseThemeActivity

import resources.ThemeResources

class StorageUsageActivity : BaseThemeActivity() {

    /**
     * Values saved under the "storemedia" preference; each value is also an index into
     * optionLabelIds, so the two must stay in the same order.
     */
    object StoreMode {

        const val MODE_DEFAULT = 0
        const val MODE_PHOTOS = 1
        const val MODE_VIDEOS = 2
        const val MODE_AUDIO = 3
    }

    /**
     * Category codes shared by sizing and deletion. Codes 0 to 4 must match the order of the five
     * check boxes in the clear sheet, because clearSelectedCategories turns a box's position
     * straight into a code; ALL asks for every file regardless of type.
     */
    object FileCategory {

        const val IMAGE = 0
        const val VIDEO = 1
        const val AUDIO = 2
        const val OTHER_WITH_EXTENSION = 3
        const val OTHER_NO_EXTENSION = 4
        const val ALL = 5 // Used for clearing all types
    }

    /**
     * Root of the per-user files folder, assigned on the calculation thread in
     * calculateStorageUsage. Sizing and deletion compare paths to it, so it must be set before the
     * clear sheet can open; the clear row only gets its listener in showStorageSummary, after this
     * assignment.
     */
    lateinit var files_dir: File


    var rootLayout: RelativeLayout? = null
    var toolbar: Toolbar? = null
    var titleView: FontTextView? = null
    var storageOptionsLayout: RelativeLayout? = null
    var storageModeText: FontTextView? = null

    var usedSizeText: FontTextView? = null
    var cacheSizeText: FontTextView? = null
    var mediaSizeText: FontTextView? = null
    var clearLayout: RelativeLayout? = null
    var chatsSizeText: FontTextView? = null
    var bottomText: FontTextView? = null

    var loadingLayout: LinearLayout? = null
    var contentLayout: LinearLayout? = null
    var emptyLayout: LinearLayout? = null
    var selectionLayout: LinearLayout? = null
    var footerText: FontTextView? = null

    var recyclerView: RecyclerView? = null
    /**
     * Receives the per-chat image entries built in loadChatMedia.
     */
    var mediaAdapter: ChatsMediaAdapter? = null

    /**
     * Labels for the store mode, indexed by the saved StoreMode value in refreshStoreModeLabel.
     */
    val optionLabelIds = intArrayOf(
        AppResources.StringIds.storeMediaDefault,
        AppResources.StringIds.storeMediaPhotos,
        AppResources.StringIds.storeMediaVideos,
        AppResources.StringIds.storeMediaAudio
    )

    /**
     * Set first thing in onCreate from the "currentuser" intent extra; theming, preferences,
     * storage folders and analytics all read it, so nothing may use it earlier.
     */
    lateinit var cliqUser: CliqUser

    /**
     * Check-change handler for a clear-sheet row; like the four below, it ignores which box
     * changed and recomputes the clear label from all boxes, so the order of changes does not
     * matter.
     */
    private fun onImageCheckChanged(activity: StorageUsageActivity, boxs: Array<CheckBox>, ls: Array<Long>, view: FontTextView, checkBox: CompoundButton, isChecked: Boolean) {
        activity.updateSelectedSize(boxs, ls, view)
    }

    private fun onVideoCheckChanged(activity: StorageUsageActivity, boxs: Array<CheckBox>, ls: Array<Long>, view: FontTextView, checkBox: CompoundButton, isChecked: Boolean) {
        activity.updateSelectedSize(boxs, ls, view)
    }

    private fun onAudioCheckChanged(activity: StorageUsageActivity, boxs: Array<CheckBox>, ls: Array<Long>, view: FontTextView, checkBox: CompoundButton, isChecked: Boolean) {
        activity.updateSelectedSize(boxs, ls, view)
    }

    private fun onOtherCheckChanged(activity: StorageUsageActivity, boxs: Array<CheckBox>, ls: Array<Long>, view: FontTextView, checkBox: CompoundButton, isChecked: Boolean) {
        activity.updateSelectedSize(boxs, ls, view)
    }

    private fun onMiscCheckChanged(activity: StorageUsageActivity, boxs: Array<CheckBox>, ls: Array<Long>, view: FontTextView, checkBox: CompoundButton, isChecked: Boolean) {
        activity.updateSelectedSize(boxs, ls, view)
    }
    /**
     * Row-tap handler that flips its box; the flip fires the box's change listener, which
     * refreshes the clear button total. The four below work the same way for their rows.
     */
    private fun toggleImageBox(checkBox: CheckBox, view: View) {
        checkBox.isChecked = !checkBox.isChecked
    }

    private fun toggleVideoBox(checkBox: CheckBox, view: View) {
        checkBox.isChecked = !checkBox.isChecked
    }

    private fun toggleAudioBox(checkBox: CheckBox, view: View) {
        checkBox.isChecked = !checkBox.isChecked
    }

    private fun toggleOtherBox(checkBox: CheckBox, view: View) {
        checkBox.isChecked = !checkBox.isChecked
    }

    private fun toggleMiscBox(checkBox: CheckBox, view: View) {
        checkBox.isChecked = !checkBox.isChecked
    }

    /**
     * Deletes the categories checked at the moment of the tap, then closes the sheet; the deletion
     * itself runs on a background thread.
     */
    private fun onConfirmClear(activity: StorageUsageActivity, files: Array<File>, boxs: Array<CheckBox>, sheet: BottomSheetDialog, view: View) {
        activity.clearSelectedCategories(files, boxs)
        sheet.dismiss()
    }

    private fun onCancelClick(sheet: BottomSheetDialog, view: View) {
        sheet.dismiss()
    }

    /**
     * A failure while setting the title is caught, so it cannot end the activity.
     */
    override fun setActionBarTitle() {
        try {
            supportActionBar?.setTitle(getString(AppResources.StringIds.storageUsage))
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Opens the store-mode picker with the radio button of the saved mode selected; picking a row
     * saves that mode and closes the sheet.
     */
    private fun showStoreModeDialog() {
        val sheet = BottomSheetDialog(this)
        val view = View.inflate(this, AppResources.AppLayouts.storeMediaSheet, null)
        sheet.setContentView(view)
        val optPhotos = view.findViewById<RelativeLayout>(AppResources.AppIds.storeMediaPhotosOption)
        val optVideos = view.findViewById<RelativeLayout>(AppResources.AppIds.storeMediaVideosOption)
        val optAudio = view.findViewById<RelativeLayout>(AppResources.AppIds.storeMediaAudioOption)
        val optDefault = view.findViewById<RelativeLayout>(AppResources.AppIds.storeMediaDefaultOption)
        // Every radio is tinted and cleared first so only the saved mode ends up checked; a saved
        // value outside 0 to 3 leaves all four unchecked.
        val radioPhotos = view.findViewById<RadioButton>(AppResources.AppIds.storeMediaPhotosRadio).apply {
            ChatUtils.applyRadioButtonTint(cliqUser, this@StorageUsageActivity, this)
            isChecked = false
        }
        val radioVideos = view.findViewById<RadioButton>(AppResources.AppIds.storeMediaVideosRadio).apply {
            ChatUtils.applyRadioButtonTint(cliqUser, this@StorageUsageActivity, this)
            isChecked = false
        }
        val radioAudio = view.findViewById<RadioButton>(AppResources.AppIds.storeMediaAudioRadio).apply {
            ChatUtils.applyRadioButtonTint(cliqUser, this@StorageUsageActivity, this)
            isChecked = false
        }
        val radioDefault = view.findViewById<RadioButton>(AppResources.AppIds.storeMediaDefaultRadio).apply {
            ChatUtils.applyRadioButtonTint(cliqUser, this@StorageUsageActivity, this)
            isChecked = false
        }
        // The saved mode falls back to MODE_DEFAULT when nothing is stored.
        val prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.zuid)
        when (prefs.getInt("storemedia", StoreMode.MODE_DEFAULT)) {
            StoreMode.MODE_DEFAULT -> radioDefault.isChecked = true
            StoreMode.MODE_PHOTOS -> radioPhotos.isChecked = true
            StoreMode.MODE_VIDEOS -> radioVideos.isChecked = true
            StoreMode.MODE_AUDIO -> radioAudio.isChecked = true
        }
        // One editor is shared by the four option listeners. commit writes synchronously, so the
        // new value is stored before dismiss triggers the label refresh below.
        val editor = prefs.edit()

        optPhotos.setOnClickListener { view ->
            editor.putInt("storemedia", StoreMode.MODE_PHOTOS).commit()
            sheet.dismiss()
        }
        optVideos.setOnClickListener { view ->
            editor.putInt("storemedia", StoreMode.MODE_VIDEOS).commit()
            sheet.dismiss()
        }
        optAudio.setOnClickListener { view ->
            editor.putInt("storemedia", StoreMode.MODE_AUDIO).commit()
            sheet.dismiss()
        }
        optDefault.setOnClickListener { view ->
            editor.putInt("storemedia", StoreMode.MODE_DEFAULT).commit()
            sheet.dismiss()
        }
        // Expands the sheet fully as soon as it appears.
        sheet.setOnShowListener { view ->
            expandBottomSheet(view)
        }
        // Runs on any dismissal, including back or outside taps, so the label re-reads whatever
        // mode is now saved.
        sheet.setOnDismissListener { dialog ->
            refreshStoreModeLabel()
        }
        sheet.show()
    }

    /**
     * Looks up the sheet's container by id and forces the expanded state so every option shows
     * without dragging; the !! throws if the container is not found in the dialog.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val container = bottomSheetDialog.findViewById<android.widget.FrameLayout>(ThemeResources.id.bottomSheet)
        val behavior = BottomSheetBehavior.from(container!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Sizing walks directories, so it runs off the main thread; results reach the UI through
     * runOnUiThread in loadChatMedia. Each call starts a new thread, including the one started
     * after clearing.
     */
    private fun startCalculation() {
        val activity = this@StorageUsageActivity
        Thread {
            calculateStorageUsage(activity)
        }.start()
    }

    /**
     * Sizes the four cache folders with MediaUtils and the files folder with computeCategorySize,
     * all for ALL, then hands the sum to loadChatMedia. Runs on a background thread.
     */
    private fun calculateStorageUsage(activity: StorageUsageActivity) {
        val imgDir = AttachmentStorage.INSTANCE.fileCache.imageDir(activity.cliqUser)
        val videoDir = AttachmentStorage.INSTANCE.fileCache.videoDir(activity.cliqUser)
        val audioDir = AttachmentStorage.INSTANCE.fileCache.audioDir(activity.cliqUser)
        val otherDir = AttachmentStorage.INSTANCE.fileCache.otherDir(activity.cliqUser)
        // Assigned here, before the paths array is built, so computeMediaSizes and
        // clearSelectedFiles can recognise it among the paths.
        activity.files_dir = AttachmentStorage.INSTANCE.fileCache.getFilesDir(activity.cliqUser)

        val imgSize = MediaUtils.getSizeByType(imgDir, FileCategory.ALL)
        val videoSize = MediaUtils.getSizeByType(videoDir, FileCategory.ALL)
        val audioSize = MediaUtils.getSizeByType(audioDir, FileCategory.ALL)
        val otherSize = MediaUtils.getSizeByType(otherDir, FileCategory.ALL)
        val miscSize = activity.computeCategorySize(activity.files_dir, FileCategory.ALL)

        // Fixed order: images, videos, audio, other, files. The clear sheet sums and deletes over
        // all five, and files_dir is the one entry handled by this class's own MIME rules.
        val paths = arrayOf(imgDir, videoDir, audioDir, otherDir, activity.files_dir)
        // Example: 3 MB of images, 1 MB of video and 0.5 MB elsewhere give 4.5 MB in bytes; a sum
        // of zero leads to the empty state.
        val totalBytes = imgSize + videoSize + audioSize + otherSize + miscSize
        activity.loadChatMedia(imgDir, paths, totalBytes, imgSize)
    }

    /**
     * Recomputes the clear button text from the boxes, matching boxes and sizes by position. It
     * works on a copy so the full per-category sizes in ls stay intact for later toggles. Example:
     * sizes [100, 50, 0, 0, 10] with the video box unchecked become [100, 0, 0, 0, 10], giving
     * 110.
     */
    private fun updateSelectedSize(boxs: Array<CheckBox>, ls: Array<Long>, view: FontTextView) {
        try {
            val ls1 = ls.copyOf()
            for (i in boxs.indices) {
                if (!boxs[i].isChecked) {
                    ls1[i] = 0L
                }
            }
            sumSelectedSize(view, ls1)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Adds up the sizes, posts the button update to the UI thread and returns the total at once,
     * before that update has run; showMediaSizes uses the return value to decide whether to open
     * the sheet.
     */
    private fun sumSelectedSize(view: FontTextView, ls: Array<Long>): Long {
        var total = 0L
        for (size in ls) {
            total += size
        }
        val activity = this@StorageUsageActivity
        activity.runOnUiThread {
            updateClearSize(total, view, activity)
        }
        return total
    }

    /**
     * A positive size shows the formatted amount and makes the button tappable; zero dims it to
     * half opacity and disables it, so a clear cannot start with no category selected.
     */
    private fun updateClearSize(clearSize: Long, view: FontTextView, activity: StorageUsageActivity) {
        if (clearSize > 0) {
            view.text = activity.getString(AppResources.StringIds.clearWithSize, MediaUtils.formatSize(clearSize))
            view.alpha = 1f
            view.isEnabled = true
            view.isClickable = true
        } else {
            view.text = activity.getString(AppResources.StringIds.clear)
            view.alpha = 0.5f
            view.isEnabled = false
            view.isClickable = false
        }
    }

    /**
     * Reads the saved mode and shows its label; the stored value must be 0 to 3 because it indexes
     * optionLabelIds directly.
     */
    private fun refreshStoreModeLabel() {
        val prefs = UserSessionStore.getMeetingPrefsCurrent(cliqUser.zuid)
        val mode = prefs.getInt("storemedia", StoreMode.MODE_DEFAULT)
        storageModeText?.text = getString(optionLabelIds[mode])
    }

    /**
     * Builds the per-chat image list on the calculation thread, then posts either the summary or
     * the empty state to the UI thread. Each subfolder of the image folder is named after a chat:
     * its size comes from MediaUtils and the chat is looked up by that name.
     */
    private fun loadChatMedia(imgDir: File, paths: Array<File>, total: Long, img: Long) {
        try {
            if (total > 0L) {
                val totalLabel = MediaUtils.formatSize(total)
                var items: MutableList<ChatsMediaAdapter.ChatMedia> = ArrayList()
                if (imgDir.isDirectory) {
                    val chatDirs = imgDir.listFiles()
                    for (chatDir in chatDirs) {
                        val dirName = chatDir.name
                        val dirBytes = MediaUtils.getSizeByType(chatDir, FileCategory.ALL)
                        val dirLabel = MediaUtils.formatSize(dirBytes)
                        val chat = ChatUtils.findChatByName(cliqUser, dirName)
                        val title = chat?.title
                        // Folders with no matching chat, no title or no bytes are deleted and left
                        // out of the list.
                        if (chat == null || title == null || title.isEmpty() || dirBytes <= 0) {
                            chatDir.delete()
                            continue
                        }
                        // Only non-deleted participant chats and joined bot or channel chats get
                        // an entry; other chats keep their folders but are not listed.
                        if (chat is ParticipantChat && !chat.isDeleted ||
                            chat is BotChatInfo && chat.isJoined ||
                            chat is ChannelChat && chat.isJoined
                        ) {
                            items.add(ChatsMediaAdapter.ChatMedia(title, dirBytes, dirLabel, chat, File(imgDir, dirName)))
                        }
                    }
                    // Largest folders first; an empty list is kept as it is.
                    items = if (items.isEmpty()) items else items.sortedWith(compareByDescending { it.fileSize }) as MutableList<ChatsMediaAdapter.ChatMedia>
                }
                val activity = this@StorageUsageActivity
                activity.runOnUiThread {
                    showStorageSummary(activity, totalLabel, img, items, paths, total)
                }
            } else {
                val activity = this@StorageUsageActivity
                activity.runOnUiThread {
                    showEmptyState(activity)
                }
            }
        } catch (e: Exception) {
            // Any failure is caught, and then neither the summary nor the empty state is posted.
            Log.getStackTraceString(e)
        }
    }

    /**
     * Shows the total and the content view; the per-chat list only appears when the image folder
     * has bytes. The clear row listener captures the paths and total from this run, so each
     * recalculation replaces it with fresh values.
     */
    private fun showStorageSummary(activity: StorageUsageActivity, totalLabel: String, img: Long, items: List<ChatsMediaAdapter.ChatMedia>, paths: Array<File>, total: Long) {
        activity.chatsSizeText?.text = activity.getString(AppResources.StringIds.totalSizeFormat, totalLabel)
        activity.loadingLayout?.visibility = View.GONE
        activity.emptyLayout?.visibility = View.GONE
        activity.contentLayout?.visibility = View.VISIBLE
        if (img > 0L) {
            activity.selectionLayout?.visibility = View.VISIBLE
            activity.mediaAdapter?.replaceMediaItems(items)
        } else {
            activity.selectionLayout?.visibility = View.GONE
        }
        activity.clearLayout?.setOnClickListener { onClearClick(activity, paths, total, it) }
    }

    /**
     * Used when all five folders add up to zero bytes.
     */
    private fun showEmptyState(activity: StorageUsageActivity) {
        activity.loadingLayout?.visibility = View.GONE
        activity.emptyLayout?.visibility = View.VISIBLE
        activity.contentLayout?.visibility = View.GONE
        activity.selectionLayout?.visibility = View.GONE
    }

    /**
     * Opens the clear sheet in settings mode with no size label; chatsSizeText is passed so the
     * sheet can correct the total shown on screen.
     */
    private fun onClearClick(activity: StorageUsageActivity, paths: Array<File>, total: Long, view: View) {
        activity.showMediaDialog(paths, null, true, total, activity.chatsSizeText)
    }

    /**
     * Tapping the store-media row opens the mode picker.
     */
    private fun onStorageRowClick(activity: StorageUsageActivity, view: View) {
        activity.showStoreModeDialog()
    }

    /**
     * Opens the same mode picker as the storage row.
     */
    private fun onOptionsRowClick(activity: StorageUsageActivity, view: View) {
        activity.showStoreModeDialog()
    }

    /**
     * Colours toolbar, header and status bar from the user's theme; passing true recreates the
     * activity so every view picks up the theme again.
     */
    override fun applyTheme(finish: Boolean) {
        toolbar?.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(cliqUser)))
        rootLayout?.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(cliqUser)))
        window.statusBarColor = Color.parseColor(ThemeColors.getSecondaryColorHex(cliqUser))
        if (finish) recreate()
    }

    /**
     * Same expansion as expandBottomSheet, applied to the clear sheet.
     */
    private fun expandDeleteSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val container = bottomSheetDialog.findViewById<android.widget.FrameLayout>(ThemeResources.id.bottomSheet)
        val behavior = BottomSheetBehavior.from(container!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Entry point of the clear sheet. It inflates the five category rows with themed check boxes,
     * then sizes each category on a background thread. The sheet is only shown later, from
     * showMediaSizes, and only when something can be cleared. fromSettings chooses the wording and
     * how sizeView is updated, and sizeLabel is used only when fromSettings is false.
     */
    fun showMediaDialog(files: Array<File>, sizeLabel: String?, fromSettings: Boolean, total: Long, sizeView: FontTextView?) {
        val sheet = BottomSheetDialog(this)
        val view = View.inflate(this, AppResources.AppLayouts.clearMediaSheet, null)
        sheet.setContentView(view)
        sheet.setOnShowListener { view ->
            expandDeleteSheet(view)
        }
        val titleView = view.findViewById<FontTextView>(AppResources.AppIds.clearSheetTitle).apply {
            ChatUtils.applyFont(cliqUser, this, FontProvider.getTypeface("Roboto-Medium"))
        }
        val messageView = view.findViewById<FontTextView>(AppResources.AppIds.clearSheetMessage)
        val clearBtn = view.findViewById<FontTextView>(AppResources.AppIds.clearSheetClear).apply {
            ChatUtils.applyFont(cliqUser, this, FontProvider.defaultFont)
            setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)))
        }
        val cancelBtn = view.findViewById<FontTextView>(AppResources.AppIds.clearSheetCancel).apply {
            ChatUtils.applyFont(cliqUser, this, FontProvider.defaultFont)
        }
        val imgLayout = view.findViewById<RelativeLayout>(AppResources.AppIds.imageRow)
        val imgSizeView = view.findViewById<FontTextView>(AppResources.AppIds.imageSize)
        // Each box gets its own drawable from createCheckDrawable.
        val imgCheck = view.findViewById<CheckBox>(AppResources.AppIds.imageCheck).apply {
            buttonDrawable = createCheckDrawable()
            requestLayout()
        }
        val videoLayout = view.findViewById<RelativeLayout>(AppResources.AppIds.videoRow)
        val videoSizeView = view.findViewById<FontTextView>(AppResources.AppIds.videoSize)
        val videoCheck = view.findViewById<CheckBox>(AppResources.AppIds.videoCheck).apply {
            buttonDrawable = createCheckDrawable()
        }
        val audioLayout = view.findViewById<RelativeLayout>(AppResources.AppIds.audioRow)
        val audioSizeView = view.findViewById<FontTextView>(AppResources.AppIds.audioSize)
        val audioCheck = view.findViewById<CheckBox>(AppResources.AppIds.audioCheck).apply {
            buttonDrawable = createCheckDrawable()
        }
        val otherLayout = view.findViewById<RelativeLayout>(AppResources.AppIds.otherRow)
        val otherSizeView = view.findViewById<FontTextView>(AppResources.AppIds.otherSize)
        val otherCheck = view.findViewById<CheckBox>(AppResources.AppIds.otherCheck).apply {
            buttonDrawable = createCheckDrawable()
        }
        val miscLayout = view.findViewById<RelativeLayout>(AppResources.AppIds.miscRow)
        val miscSizeView = view.findViewById<FontTextView>(AppResources.AppIds.miscSize)
        val miscCheck = view.findViewById<CheckBox>(AppResources.AppIds.miscCheck).apply {
            buttonDrawable = createCheckDrawable()
        }

        // Copies captured by the thread below.
        val activity = this@StorageUsageActivity
        val finalImgLayout = imgLayout
        val finalImgSizeView = imgSizeView
        val finalImgCheck = imgCheck
        val finalVideoLayout = videoLayout
        val finalVideoSizeView = videoSizeView
        val finalVideoCheck = videoCheck
        val finalAudioLayout = audioLayout
        val finalAudioSizeView = audioSizeView
        val finalAudioCheck = audioCheck
        val finalOtherLayout = otherLayout
        val finalOtherSizeView = otherSizeView
        val finalOtherCheck = otherCheck
        val finalMiscLayout = miscLayout
        val finalMiscSizeView = miscSizeView
        val finalMiscCheck = miscCheck
        val finalCancelBtn = cancelBtn
        val finalClearBtn = clearBtn
        val finalMessageView = messageView
        val finalTitleView = titleView
        val finalSheet = sheet

        // Directory walks stay off the main thread; the views are only touched again once the
        // sizes are posted back.
        Thread {
            computeMediaSizes(
                files, activity, finalImgLayout, finalImgSizeView, finalImgCheck,
                finalVideoLayout, finalVideoSizeView, finalVideoCheck,
                finalAudioLayout, finalAudioSizeView, finalAudioCheck,
                finalOtherLayout, finalOtherSizeView, finalOtherCheck,
                finalMiscLayout, finalMiscSizeView, finalMiscCheck,
                finalCancelBtn, finalClearBtn,
                fromSettings, finalTitleView, finalMessageView,
                sizeLabel, finalSheet, total, sizeView
            )
        }.start()
    }

    /**
     * Sums each category over all paths. files_dir uses this class's MIME rules and every other
     * path uses MediaUtils, so each of the five totals mixes both sources. Example: 2 MB in the
     * image folder plus 1 MB of image files in files_dir give an imgSize of 3 MB.
     */
    private fun computeMediaSizes(paths: Array<File>, activity: StorageUsageActivity, imgLayout: RelativeLayout, imgSizeView: FontTextView, imgCheck: CheckBox, videoLayout: RelativeLayout, videoSizeView: FontTextView, videoCheck: CheckBox, audioLayout: RelativeLayout, audioSizeView: FontTextView, audioCheck: CheckBox, otherLayout: RelativeLayout, otherSizeView: FontTextView, otherCheck: CheckBox, miscLayout: RelativeLayout, miscSizeView: FontTextView, miscCheck: CheckBox, cancelBtn: FontTextView, clearBtn: FontTextView, fromSettings: Boolean, titleView: FontTextView, messageView: FontTextView, sizeLabel: String?, sheet: BottomSheetDialog, total: Long, sizeView: FontTextView?) {
        var imgSize = 0L
        var videoSize = 0L
        var audioSize = 0L
        var otherSize = 0L
        var miscSize = 0L
        for (path in paths) {
            if (path == activity.files_dir) {
                imgSize += activity.computeCategorySize(path, FileCategory.IMAGE)
                videoSize += activity.computeCategorySize(path, FileCategory.VIDEO)
                audioSize += activity.computeCategorySize(path, FileCategory.AUDIO)
                otherSize += activity.computeCategorySize(path, FileCategory.OTHER_WITH_EXTENSION)
                miscSize += activity.computeCategorySize(path, FileCategory.OTHER_NO_EXTENSION)
            } else {
                imgSize += MediaUtils.getSizeByType(path, FileCategory.IMAGE)
                videoSize += MediaUtils.getSizeByType(path, FileCategory.VIDEO)
                audioSize += MediaUtils.getSizeByType(path, FileCategory.AUDIO)
                otherSize += MediaUtils.getSizeByType(path, FileCategory.OTHER_WITH_EXTENSION)
                miscSize += MediaUtils.getSizeByType(path, FileCategory.OTHER_NO_EXTENSION)
            }
        }
        // Per-category sizes in box order, used for the clear button total.
        val ls = arrayOf(imgSize, videoSize, audioSize, otherSize, miscSize)
        activity.runOnUiThread {
            // Drops the result if the activity is closing, so no sheet opens over a finished
            // screen.
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
            showMediaSizes(
                imgSize, imgLayout, imgSizeView, imgCheck,
                videoSize, videoLayout, videoSizeView, videoCheck,
                audioSize, audioLayout, audioSizeView, audioCheck,
                otherSize, otherLayout, otherSizeView, otherCheck,
                miscSize, miscLayout, miscSizeView, miscCheck,
                activity,
                cancelBtn, ls, clearBtn, fromSettings, titleView,
                messageView, sizeLabel, sheet, total, sizeView, paths
            )
        }
    }

    /**
     * Runs on the UI thread. Rows with bytes are shown with their size and checked; empty rows are
     * hidden and unchecked, so they never count towards the total.
     */
    private fun showMediaSizes(imgSize: Long, imgLayout: RelativeLayout, imgSizeView: FontTextView, imgCheck: CheckBox, videoSize: Long, videoLayout: RelativeLayout, videoSizeView: FontTextView, videoCheck: CheckBox, audioSize: Long, audioLayout: RelativeLayout, audioSizeView: FontTextView, audioCheck: CheckBox, otherSize: Long, otherLayout: RelativeLayout, otherSizeView: FontTextView, otherCheck: CheckBox, miscSize: Long, miscLayout: RelativeLayout, miscSizeView: FontTextView, miscCheck: CheckBox, activity: StorageUsageActivity, cancelBtn: FontTextView, ls: Array<Long>, clearBtn: FontTextView, fromSettings: Boolean, titleView: FontTextView, messageView: FontTextView, sizeLabel: String?, sheet: BottomSheetDialog, total: Long, sizeView: FontTextView?, paths: Array<File>) {
            if (imgSize > 0L) {
                imgLayout.visibility = View.VISIBLE
                imgSizeView.text = MediaUtils.formatSize(imgSize)
                imgCheck.isChecked = true
            } else {
                imgLayout.visibility = View.GONE
                imgCheck.isChecked = false
            }
            if (videoSize > 0L) {
                videoLayout.visibility = View.VISIBLE
                videoSizeView.text = MediaUtils.formatSize(videoSize)
                videoCheck.isChecked = true
            } else {
                videoLayout.visibility = View.GONE
                videoCheck.isChecked = false
            }
            if (audioSize > 0L) {
                audioLayout.visibility = View.VISIBLE
                audioSizeView.text = MediaUtils.formatSize(audioSize)
                audioCheck.isChecked = true
            } else {
                audioLayout.visibility = View.GONE
                audioCheck.isChecked = false
            }
            if (otherSize > 0L) {
                otherLayout.visibility = View.VISIBLE
                otherSizeView.text = MediaUtils.formatSize(otherSize)
                otherCheck.isChecked = true
            } else {
                otherLayout.visibility = View.GONE
                otherCheck.isChecked = false
            }
            if (miscSize > 0L) {
                miscLayout.visibility = View.VISIBLE
                miscSizeView.text = MediaUtils.formatSize(miscSize)
                miscCheck.isChecked = true
            } else {
                miscLayout.visibility = View.GONE
                miscCheck.isChecked = false
            }
            // Box order must match ls and FileCategory codes 0 to 4.
            val boxs = arrayOf(imgCheck, videoCheck, audioCheck, otherCheck, miscCheck)
            // Listeners are attached only after the initial check states are set, so those
            // settings trigger no recomputation; the single call to sumSelectedSize below fills
            // the button instead.
            imgCheck.setOnCheckedChangeListener { checkBox, isChecked ->
                onImageCheckChanged(activity, boxs, ls, clearBtn, checkBox, isChecked)
            }
            videoCheck.setOnCheckedChangeListener { checkBox, isChecked ->
                onVideoCheckChanged(activity, boxs, ls, clearBtn, checkBox, isChecked)
            }
            audioCheck.setOnCheckedChangeListener { checkBox, isChecked ->
                onAudioCheckChanged(activity, boxs, ls, clearBtn, checkBox, isChecked)
            }
            otherCheck.setOnCheckedChangeListener { checkBox, isChecked ->
                onOtherCheckChanged(activity, boxs, ls, clearBtn, checkBox, isChecked)
            }
            miscCheck.setOnCheckedChangeListener { checkBox, isChecked ->
                onMiscCheckChanged(activity, boxs, ls, clearBtn, checkBox, isChecked)
            }
            // Tapping anywhere on a row toggles its box.
            imgLayout.setOnClickListener { view -> toggleImageBox(imgCheck, view) }
            videoLayout.setOnClickListener { view -> toggleVideoBox(videoCheck, view) }
            audioLayout.setOnClickListener { view -> toggleAudioBox(audioCheck, view) }
            otherLayout.setOnClickListener { view -> toggleOtherBox(otherCheck, view) }
            miscLayout.setOnClickListener { view -> toggleMiscBox(miscCheck, view) }
            // All non-empty rows start checked, so this is the sum of every category.
            val selectedTotal = sumSelectedSize(clearBtn, ls)
            // With nothing to clear the sheet is never shown, and the tap on the clear row has no
            // visible effect.
            if (selectedTotal > 0) {
                clearBtn.setOnClickListener { view -> onConfirmClear(activity, paths, boxs, sheet, view) }
                cancelBtn.setOnClickListener { view -> onCancelClick(sheet, view) }
                // The settings flow gets the general storage wording; other callers get a
                // chat-specific message that includes sizeLabel.
                if (fromSettings) {
                    titleView.text = activity.getString(AppResources.StringIds.clearStorageTitle)
                    messageView.text = activity.getString(AppResources.StringIds.clearStorageMessage)
                } else {
                    titleView.text = activity.getString(AppResources.StringIds.clearChatMediaTitle)
                    // Highlights the size label, including the spaces around it, between the two
                    // message parts.
                    val builder = SpannableStringBuilder()
                    builder.append(activity.getString(AppResources.StringIds.clearChatMediaMessageStart))
                    val start = builder.length
                    builder.append(" $sizeLabel ")
                    val end = builder.length
                    builder.setSpan(ForegroundColorSpan(ChatUtils.resolveColor(activity, AppResources.ColorResources.highlightText)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    builder.append(activity.getString(AppResources.StringIds.clearChatMediaMessageEnd))
                    messageView.text = builder
                }
                // The sheet opens only after its text and listeners are in place.
                sheet.show()
                // When the category sum differs from the total the caller showed, the caller's
                // label is replaced by this sum: in settings mode through the total size format,
                // otherwise as the bare size.
                if (selectedTotal != total) {
                    val label = MediaUtils.formatSize(selectedTotal)
                    if (fromSettings) {
                        sizeView?.text = activity.getString(AppResources.StringIds.totalSizeFormat, label)
                    } else if (sizeView != null) {
                        sizeView.text = label
                    }
                }
            }
    }

    /**
     * Turns the checked boxes into category codes by their position and deletes on a background
     * thread. Example: image and misc checked give codes 0 and 4. Hidden rows are unchecked, so
     * they add no codes.
     */
    private fun clearSelectedCategories(paths: Array<File>, boxs: Array<CheckBox>) {
        val analytics = Analytics
        analytics.trackAction(cliqUser, "Storage usage", "Clear")
        val types = ArrayList<Int>()
        for (checkBox in boxs) {
            if (checkBox.isChecked) {
                types.add(boxs.indexOf(checkBox))
            }
        }
        val activity = this@StorageUsageActivity
        Thread {
            clearSelectedFiles(paths, activity, types)
        }.start()
    }

    /**
     * Deletes the chosen categories in every path, shows a toast on the UI thread, then starts a
     * fresh size calculation that redraws the summary or the empty state.
     */
    private fun clearSelectedFiles(paths: Array<File>, activity: StorageUsageActivity, types: ArrayList<Int>) {
        paths.forEach { path ->
            if (path == activity.files_dir) {
                // files_dir uses the same MIME rules as computeCategorySize, so what is cleared
                // matches what was counted.
                activity.clearChatFiles(path, types)
            } else {
                MediaUtils.deleteFilesByType(path, types)
            }
        }
        activity.runOnUiThread {
            showClearedToast(activity)
        }
        activity.startCalculation()
    }

    private fun showClearedToast(activity: StorageUsageActivity) {
        val msg = AppResources.StringIds.mediaCleared
        val toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG)
        ChatUtils.centerToast(toast)
        toast.show()
    }

    /**
     * Deletes the top-level files of the folder whose category is in types; subfolders are not
     * visited. A file is image, video or audio by the prefix of its MIME type. Any other file
     * counts as OTHER_WITH_EXTENSION when it has an extension and as OTHER_NO_EXTENSION when it
     * does not. ALL in types removes every file.
     */
    private fun clearChatFiles(chatDir: File, types: ArrayList<Int>) {
        try {
            val files = chatDir.listFiles()
            for (file in files) {
                if (file.isFile) {
                    val mime = MediaUtils.getMimeTypeFromFile(file)
                    val ext = AttachmentStorage.INSTANCE.getFileExtension(file.name)
                    // True only for image, video or audio MIME types.
                    val hasExt = mime != null && (mime.startsWith("image/") || mime.startsWith("video/") || mime.startsWith("audio/"))
                    val noExt = ext.isNullOrEmpty()
                    if (mime != null && mime.startsWith("image/") && (MediaUtils.containsType(types, FileCategory.IMAGE) || MediaUtils.containsType(types, FileCategory.ALL))) {
                        file.delete()
                    } else if (mime != null && mime.startsWith("video/") && (MediaUtils.containsType(types, FileCategory.VIDEO) || MediaUtils.containsType(types, FileCategory.ALL))) {
                        file.delete()
                    } else if (mime != null && mime.startsWith("audio/") && (MediaUtils.containsType(types, FileCategory.AUDIO) || MediaUtils.containsType(types, FileCategory.ALL))) {
                        file.delete()
                    } else if (!hasExt && !noExt && (MediaUtils.containsType(types, FileCategory.OTHER_WITH_EXTENSION) || MediaUtils.containsType(types, FileCategory.ALL))) {
                        file.delete()
                    } else if (!hasExt && noExt && (MediaUtils.containsType(types, FileCategory.OTHER_NO_EXTENSION) || MediaUtils.containsType(types, FileCategory.ALL))) {
                        file.delete()
                    } else if (MediaUtils.containsType(types, FileCategory.ALL)) {
                        file.delete()
                    }
                }
            }
        } catch (t: Exception) {
            Log.getStackTraceString(t)
        }
    }

    /**
     * Bytes of the top-level files in dir that fall in one category, by the same rules as
     * clearChatFiles; subfolders are skipped. Example: photo.jpg with an image MIME type counts
     * for IMAGE, notes.pdf with a non-media type counts for OTHER_WITH_EXTENSION, and a file with
     * no extension and no media type counts for OTHER_NO_EXTENSION. A failure is caught and the
     * bytes summed so far are returned.
     */
    fun computeCategorySize(dir: File, type: Int): Long {
        var size = 0L
        try {
            val files = dir.listFiles()
            for (file in files) {
                if (file.isFile) {
                    val mime = MediaUtils.getMimeTypeFromFile(file)
                    val ext = AttachmentStorage.INSTANCE.getFileExtension(file.name)
                    val hasExt = mime != null && (mime.startsWith("image/") || mime.startsWith("video/") || mime.startsWith("audio/"))
                    val noExt = ext.isNullOrEmpty()
                    when (type) {
                        FileCategory.ALL -> size += file.length()
                        FileCategory.AUDIO -> if (mime != null && mime.startsWith("audio/")) size += file.length()
                        FileCategory.IMAGE -> if (mime != null && mime.startsWith("image/")) size += file.length()
                        FileCategory.VIDEO -> if (mime != null && mime.startsWith("video/")) size += file.length()
                        FileCategory.OTHER_WITH_EXTENSION -> if (!hasExt && !noExt) size += file.length()
                        FileCategory.OTHER_NO_EXTENSION -> if (!hasExt && noExt) size += file.length()
                    }
                }
            }
        } catch (t: Exception) {
            Log.getStackTraceString(t)
        }
        return size
    }

    /**
     * Builds the check box drawable: the checked image is tinted with the primary theme colour and
     * the unchecked image with the unchecked tint colour.
     */
    private fun createCheckDrawable(): StateListDrawable {
        val drawable = StateListDrawable()
        val mode = PorterDuff.Mode.SRC_ATOP
        val checked = getDrawable(AppResources.DrawableIds.checkboxChecked)?.apply {
            setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), mode)
        }
        val unchecked = getDrawable(AppResources.DrawableIds.checkboxUnchecked)?.apply {
            setColorFilter(ChatUtils.resolveColor(this@StorageUsageActivity, AppResources.ColorResources.checkboxUncheckedTint), mode)
        }
        // The checked state must be added first, because a StateListDrawable uses the first
        // matching entry and the empty state set matches every state.
        drawable.addState(intArrayOf(android.R.attr.state_checked), checked)
        drawable.addState(intArrayOf(), unchecked)
        return drawable
    }

    /**
     * Sets up views, then shows the loading view and starts the size calculation. All state
     * layouts are hidden first, so only the loading view shows until the calculation posts its
     * result.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(AppResources.AppLayouts.activityStorageUsage)
        val intent = intent
        // Must run before anything that reads cliqUser.
        cliqUser = UserSessionStore.getCurrentUser(this, intent.extras?.getString("currentuser"))
        toolbar = findViewById<Toolbar>(AppResources.AppIds.toolbar).apply {
            setSupportActionBar(this)
            ChatUtils.applyToolbarStyle(this@StorageUsageActivity.cliqUser, this)
        }
        rootLayout = findViewById(AppResources.AppIds.storageHeader)
        titleView = findViewById(AppResources.AppIds.storageTitle)
        storageOptionsLayout = findViewById(AppResources.AppIds.storeMediaLayout)
        storageModeText = findViewById(AppResources.AppIds.storeMediaValue)
        usedSizeText = findViewById(AppResources.AppIds.usedSize)
        cacheSizeText = findViewById(AppResources.AppIds.cacheSizeInfo)
        mediaSizeText = findViewById(AppResources.AppIds.mediaSizeInfo)
        clearLayout = findViewById(AppResources.AppIds.clearLayout)
        chatsSizeText = findViewById(AppResources.AppIds.chatsSize)
        bottomText = findViewById(AppResources.AppIds.bottomText)
        loadingLayout = findViewById<LinearLayout>(AppResources.AppIds.loadingLayout)?.apply {
            visibility = View.GONE
        }
        contentLayout = findViewById<LinearLayout>(AppResources.AppIds.contentLayout)?.apply {
            visibility = View.GONE
        }
        emptyLayout = findViewById<LinearLayout>(AppResources.AppIds.emptyLayout)?.apply {
            visibility = View.GONE
        }
        selectionLayout = findViewById<LinearLayout>(AppResources.AppIds.selectionLayout)?.apply {
            visibility = View.GONE
        }
        footerText = findViewById(AppResources.AppIds.footerText)
        recyclerView = findViewById(AppResources.AppIds.chatsMediaList)

        ChatUtils.applyFont(cliqUser, titleView, FontProvider.getTypeface("Roboto-Medium"))
        ChatUtils.applyFont(cliqUser, usedSizeText, FontProvider.defaultFont)
        cacheSizeText?.text = getString(AppResources.StringIds.cacheSizeInfo, getString(AppResources.StringIds.appName))
        mediaSizeText?.text = getString(AppResources.StringIds.mediaSizeInfo, getString(AppResources.StringIds.appName))
        ChatUtils.applyFont(cliqUser, footerText, FontProvider.defaultFont)
        storageModeText?.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)))
        bottomText?.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)))
        recyclerView?.layoutManager = LinearLayoutManager(this)
        mediaAdapter = ChatsMediaAdapter(cliqUser, this).also { adapter ->
            recyclerView?.adapter = adapter
        }
        // Shows the saved store mode before any sizes are known.
        refreshStoreModeLabel()
        loadingLayout?.visibility = View.VISIBLE
        startCalculation()
        // Tapping the store-media row opens the mode picker.
        val storageRowListener: (View) -> Unit = { v -> onStorageRowClick(activity = this, v) }
        storageOptionsLayout?.setOnClickListener(storageRowListener)
        applyTheme(false)
        Analytics.trackSession(SessionInfo.current())
    }

    /**
     * Records a back-close event before the normal back handling.
     */
    override fun onBackPressed() {
        Analytics.trackEvent(cliqUser, "Storage usage", "Close window", "Back")
        super.onBackPressed()
    }

    /**
     * Clears the menu and sets up the action bar: home-as-up on with a transparent indicator,
     * title shown and no custom view. Failures are printed, and the menu is still passed to the
     * base class.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        try {
            if (menu != null) {
                menu.clear()
            }
            supportActionBar!!.setHomeAsUpIndicator(android.R.color.transparent)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.setDisplayShowCustomEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayUseLogoEnabled(true)
            supportActionBar!!.setCustomView(null)
            supportActionBar!!.setHomeButtonEnabled(false)
            setActionBarTitle()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Records the end of the screen after the base teardown.
     */
    override fun onDestroy(): Unit {
        super.onDestroy()
        Analytics.trackScreenEnd(cliqUser, "Storage usage")
    }

    /**
     * The home button records the event and closes the screen; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Analytics.trackEvent(cliqUser, "Storage usage", "Close window", "Home")
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
