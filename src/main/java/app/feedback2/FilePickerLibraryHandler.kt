/*
 * Supplies the file-picker and voice-message settings that FeedbackListener passes to the feedback
 * library. Lifecycle and permission calls go to the FilePickerComponent defaults, and the other
 * callbacks are empty. Picker sources come from a fixed default list of gallery then documents,
 * and the size of that list also sets the grid's column count.
 */
package app.feedback2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.zoho.meeting.R
import app.files2.FileInfo
import app.files2.FileSource
import app.res3.FilePicker
import app.res3.FilePickerComponent
import app.res3.FilePickerSourceListener
import app.res3.ResourceIds
import app.res3.VoiceMsgConfig
import app.util3.MeetingConstants

class FilePickerLibraryHandler : FilePickerComponent {

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.onLifecycleEvent(event)
    }
    override fun requestPermission(permissionsText: String, requestCode: Int) {
        // Passing straight to the interface default keeps the component's own permission handling;
        // FeedbackListener.requestPermission routes here.
        super.requestPermission(permissionsText, requestCode)
    }

    override fun onFilePickerAction(state: Int) {
    }

    override fun onCancel() {
    }

    override fun onResultCode(code: Int) {
    }

    override fun onFileSourcesUpdated(
        updatedFileSourceCount: Int,
        totalFileSourceCount: Int,
        selectedFileInfo: List<FileInfo>?,
        filePickerSourceUpdate: FilePickerSourceListener,
        initialFileSources: MutableList<FileSource>,
        currentFileSource: MutableList<FileSource>
    ) {
    }

    override fun isMultiSelectEnabled(): Boolean {
        // Fixed at false; FeedbackListener.isAttachmentSupported returns this value.
        return false
    }

    override fun handleAction(type: Int, vararg args: Any?): Boolean {
        return false
    }

    override fun onSelectionChanged(list: List<FileInfo>) {
    }

    fun buildAudioConfig(): VoiceMsgConfig {
        // Builds a new config on each call, so callers never share one instance; its authority
        // string has to stay equal to FeedbackListener.getFileProviderAuthority.
        return VoiceMsgConfig().apply {
            audioFormat = VoiceMsgConfig.AudioFormat.WAV
            fileProviderAuthority = "com.zoho.meeting.fileprovider"
            showAudioRecorderPermissionRationale = false
            maxVoiceMsgDuration = 120000
            samplingRate = 16000
        }
    }

    override fun getPreviewConfig(): VoiceMsgConfig? {
        return null
    }

    fun buildFilePickerConfig(): FilePicker.Config {
        // Caps selection at five files, with the total size capped by MeetingConstants. The bottom
        // sheet may take at most 70 percent of the height; an outside touch dismisses it only
        // while no file is selected, and swiping down does not dismiss it.
        return FilePicker.Config().apply {
            maxFileCount = 5
            maxAggregateFileSize = MeetingConstants.TimeConstants.MAX_AGGREGATE_FILE_SIZE
            fileProviderAuthority = "com.zoho.meeting.fileprovider"
            // With null, getColumnCount counts the default list: two sources, fewer than four, so
            // one column.
            fileSourceItemsColumnCount = getColumnCount(null)
            showStoragePermissionRationale = false
            showFileSourceInThumbnailsRow = false
            showRecentThumbnails = false
            dismissOnOutSideTouchWhenNoFileSelected = true
            swipeDownToDismiss = false
            isDoneIncludedInDismissLayout = true
            showFileSourceSeparator = true
            maxHeightInItemsForFileInfoLayout = 5.0f
            maxHeightOfBottomSheetInPercentage = 70

            fileSourceItemLayoutRes = R.layout.app_asset_res_with_tint_layout
            fileInfoLayoutRes = R.layout.file_preview_wrapper_layout
            filePickerDismissLayout = R.layout.done_button_layout
            headerFileSourceLayoutRes = R.layout.item_with_text_layout_with_text_color
            fileSources = getDefaultFileSources()
            voiceMsgConfig = buildAudioConfig()
        }
    }

    override fun onLaunch(config: FilePicker.Config, fragment: Fragment, requestCode: Int) {
    }

    /**
     * The when has no else branch, so it must cover every PathInfoBuilder value; a new value needs
     * a new case here.
     */
    private fun getFileSource(type: PathInfoBuilder): FileSource {
        return when (type) {
            PathInfoBuilder.GALLERY ->
                FileSource(
                    3,
                    ResourceIds.StringIds.gallery,
                    R.drawable.ic_file_source_gallery
                )

            PathInfoBuilder.DOCS ->
                FileSource(
                    2,
                    ResourceIds.StringIds.documents,
                    R.drawable.ic_file_source_doc
                )
        }
    }

    /**
     * Fewer than four sources give one column and four or more give two; a null or empty list is
     * counted as the default list. For example, five sources give two columns.
     */
    private fun getColumnCount(fileSources: List<PathInfoBuilder>?): Int {
        return if (!fileSources.isNullOrEmpty()) {
            return if (fileSources.size < 4) 1 else 2
        } else {
            val defaultCount = getDefaultFileSources().size
            if (defaultCount < 4) 1 else 2
        }
    }

    /**
     * Maps each requested source in order, keeping duplicates; a null or empty list yields the
     * defaults instead.
     */
    private fun filterFileSources(fileSources: List<PathInfoBuilder>?): List<FileSource> {
        if (!fileSources.isNullOrEmpty()) {
            val filteredFileSources = mutableListOf<FileSource>()
            for (source in fileSources) {
                val fileSource = getFileSource(source)
                filteredFileSources.add(fileSource)
            }
            return filteredFileSources
        }
        return getDefaultFileSources()
    }

    /**
     * Gallery comes before documents, and a new mutable list is returned on each call, so changing
     * one result does not affect another.
     */
    private fun getDefaultFileSources(): MutableList<FileSource> {
        return arrayListOf(
            getFileSource(PathInfoBuilder.GALLERY),
            getFileSource(PathInfoBuilder.DOCS)
        )
    }

}
