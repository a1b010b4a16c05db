package app.res3

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View.NO_ID
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.files.FileUtils
import app.files.check
import app.files.mbToBytes
import app.files2.FileInfo
import app.files2.FileSource
import app.voicerecord.FilePickerFragment
import app.voicerecord.VoiceRecordDialog
import java.util.concurrent.Executor
import kotlinx.android.parcel.Parcelize

@FilePickerDsl
class FilePicker {

    private var config: Config? = null
    private var executor: Executor? = null
    private var host: FilePickerContract.View? = null

    fun showFromFragment(fragment: Fragment) = showFromFragmentManager(fragment.childFragmentManager)

    fun showFromActivity(activity: FragmentActivity) = showFromFragmentManager(activity.supportFragmentManager)

    fun showFromFragmentManager(fragmentManager: FragmentManager) = showInternal(fragmentManager, NO_ID)

    fun showInternal(fragmentManager: FragmentManager, @IdRes containerViewId: Int = 0) {

        validate()
        check(executor)

        val host = host

        // validate() has already thrown for any host that is not a Fragment, so this branch always
        // runs when no exception is thrown.
        if (host is Fragment) {

            if (host is DialogFragment) {

                // A DialogFragment shows itself and ignores containerViewId.
                host.show(fragmentManager, "FilePicker")
            } else {

                val fragmentTransaction = fragmentManager.beginTransaction()

                // showFromFragmentManager passes NO_ID, which is -1, not 0, so that path takes the
                // else branch and adds the fragment to container -1.
                if (containerViewId == 0)
                    fragmentTransaction.add(host, "FilePicker")
                else
                    fragmentTransaction.add(containerViewId, host, "FilePicker")
                fragmentTransaction.commit()
            }

            return
        }
    }

    @Throws
    fun validate() {

        // Also true for a null host, so a picker without a host fails here with ConfigException.
        if (host !is Fragment)
            throw ConfigException("provided view is not an instance of android.support.v4.app.Fragment")

        // Throws NullPointerException when no config was set, after the host check has already
        // passed.
        config!!.validate()
    }

    @FilePickerDsl
    class Builder {

        /**
         * Each builder owns one picker, and the setters below write through to it, so build()
         * returns that same instance and later setter calls still change it.
         */
        private val picker = FilePicker()

        var executor: Executor? = null
            set(value) {
                this.picker.executor = value
                field = value
            }

        var config: Config? = null
            set(value) {
                this.picker.config = value
                field = value
            }

        var host: FilePickerContract.View? = null
            set(value) {
                this.picker.host = value
                field = value
            }

        fun build(): FilePicker {

            // Falls back to the shared executor from FileUtils when none was given.
            this.executor = this.executor ?: FileUtils.getExecutor()

            // The default host needs a config, so build() throws NullPointerException when neither
            // host nor config was set.
            this.host = this.host ?: FilePickerFragment.newInstance(this.config!!)

            this.config?.apply {

                voiceMsgConfig?.apply {

                    fileProviderAuthority = this@Builder.config?.fileProviderAuthority
                    // Throws NullPointerException when config is null, so a voice message config
                    // cannot be set without a config.
                    maxFileSize = this@Builder.config?.maxIndividualFileSize!!
                }
            }

            // Makes initialFileSource the same list instance as fileSources, so changes through
            // either reference are seen by both.
            this.config?.apply { initialFileSource = fileSources }


            return picker
        }
    }

    @FilePickerDsl
    @Parcelize
    data class Config(
        var fileProviderAuthority: String? = null,
        var maxIndividualFileSize: Long = 10.mbToBytes(),
        var maxFileCount: Int = 10 /* 1 - if dismissOnSingleSelection is true*/,
        var maxAggregateFileSize: Long = maxFileCount * maxIndividualFileSize,
        @LayoutRes
        var fileSourceItemLayoutRes: Int = R.layout.t_with_text_view,
        @LayoutRes
        var headerFileSourceLayoutRes: Int = R.layout.t_header,
        @LayoutRes
        var fileInoLayoutRes: Int? = null /* File info item layout*/,
        @LayoutRes
        var filePickerDismissLayout: Int? = null,
        @LayoutRes
        var storagePermissionRequestLayout: Int? = null,
        @IdRes
        var fileSourceIconViewRes: Int = R.id.file_source_icon /* R.Id to file icon imageView*/,
        @IdRes
        var fileSourceNameViewRes: Int = R.id.file_source_name,
        @IdRes
        var fileSourceDividerRes: Int = R.id.file_source_divider,
        @IdRes
        var filePickerDismissItemViewRes: Int = R.id.file_picker_dismiss_view,
        @IdRes
        var storagePermissionDismissIconRes: Int = R.id.file_m_delete,
        @IdRes
        var fileSourceSelectionCountViewRes: Int = R.id.file_source_selection_count /* R.Id to file selection count textView*/,
        @IdRes
        var doneViewRes: Int = R.id.noFileSelectedDoneView,
        var showStoragePermissionRationale: Boolean = true,
        var showFileSourceInThumbnailsRow: Boolean = true,
        var showRecentThumbnails: Boolean = true,
        var swipeDownToDismiss: Boolean = true,
        var swipeDownToDismissWhenNoFileSelected: Boolean = true,
        var dismissOnOutSideTouch: Boolean = false,
        var dismissOnOutSideTouchWhenNoFileSelected: Boolean = false,
        var allowMultiSelectInFileSources: Boolean = false,
        var skipConfirmation: Boolean = false,
        var dismissOnSingleSelection: Boolean = false,
        var canRequestForPermission: Boolean = true,
        var isStoragePermissionRequestedBefore: Boolean = false,
        var openFileOnFileInfoClick: Boolean = true,
        var showFileSourceSeparator: Boolean = false,
        var isTotalMaxLimitSameAsMaxFileCount: Boolean = true,
        var isDoneIncludedInDismissLayout: Boolean = false,
        var fileSourceItemsColumnCount: Int = 3,
        var maxHeightInItemsForFileInfoLayout: Float = 3.5f,
        var maxHeightOfBottomSheetInPercentage: Int = 70,
        var currentSelection: MutableSet<FileInfo> = mutableSetOf(),
        var voiceMsgConfig: VoiceMsgConfig? = null,
        var fileSources: MutableList<FileSource> = getDefaultFileSources(),
        internal var initialFileSource: MutableList<FileSource> = fileSources,
        internal var currentAggregateFilesSize: Long = 0,
        internal var shouldOccupyRemainingSpaceForLastItem: Boolean = false,
        @LayoutRes
        internal var fileSourceItemForLayoutResRemainingSpace: Int = fileSourceItemLayoutRes
    ) : Parcelable {

        @Throws(ConfigException::class)
        fun validate() {

            // Subtracts the already selected files from the limits in place, so every later call
            // lowers them again; e.g. maxFileCount 10 with 3 selected becomes 7, then 4 on a
            // second call.
            maxFileCount -= currentSelection.size
            maxAggregateFileSize -= currentSelection.sumOf { it.size }

            if (fileProviderAuthority.isNullOrBlank())
                throw ConfigException("fileProviderAuthority should not be empty")

            // Runs after the subtraction, so a current selection larger than the limits fails
            // here; e.g. 12 selected against maxFileCount 10 gives -2.
            if (maxIndividualFileSize < 0 || maxFileCount < 0 || maxAggregateFileSize < 0)
                throw ConfigException("Negative values found in , $this")

            // Compared after the subtraction, so with dismissOnSingleSelection and one file
            // already selected, maxFileCount must start at 2.
            if (dismissOnSingleSelection && maxFileCount != 1)
                throw ConfigException("maxFileCount should be 1 if dismissOnSingleSelection is true")

            // maxFileCount is the remaining count here, so this also fails when the selection
            // leaves only one slot.
            if (maxFileCount == 1 && allowMultiSelectInFileSources)
                throw ConfigException("multi select cannot be done if maxFileCount is 1")

            if (dismissOnSingleSelection && allowMultiSelectInFileSources)
                throw ConfigException("multi select cannot be allowed when dismissOnSingleSelection is enabled")
        }
    }

    class ConfigException(msg: String) : Exception(msg)

    companion object {

        const val REQUEST_CODE_PERMISSION = 9000
        const val REQUEST_CODE_SETTINGS = 9001
        const val RESULT_CODE_PICKED = 8000
        const val RESULT_CODE_CANCELLED = 8002

        const val FILE_SOURCE_ID_1 = 1
        const val FILE_SOURCE_ID_2 = 2
        const val FILE_SOURCE_ID_3 = 3
        const val FILE_SOURCE_ID_4 = 4
        const val FILE_SOURCE_ID_5 = 5
        const val FILE_SOURCE_ID_6 = 6

        /**
         * If host fragment does not extends [DialogFragment] then container view id must be pass in the [showInternal] method
         */
        @JvmStatic
        fun create(block: Builder.() -> Unit): FilePicker {

            val builder = Builder()
            block(builder)
            return builder.build()
        }

        fun init(context: Context) {
            // Clears the FileUtils cache for the given context.
            FileUtils.clearCache(context)
        }

        /**
         * Returns a new list on each call, with sources 1, 2 and 4 only.
         */
        fun getDefaultFileSources(): MutableList<FileSource> = arrayListOf(

            FileSource(FILE_SOURCE_ID_1, R.string.file_source_name_1, R.drawable.ic_gallery),
            FileSource(FILE_SOURCE_ID_2, R.string.file_source_name_2, R.drawable.ic_photo_camera),
            FileSource(FILE_SOURCE_ID_4, R.string.file_source_name_4, R.drawable.ic_documents)
        )

        /**
         * The caller's block fills a new VoiceMsgConfig before the dialog is shown.
         */
        fun showVoiceRecorder(fragmentManager: FragmentManager, block: VoiceMsgConfig.() -> Unit) {

            val voiceMsgConfig = VoiceMsgConfig()
            block(voiceMsgConfig)
            showVoiceRecorderWithConfig(fragmentManager, voiceMsgConfig)
        }

        fun showVoiceRecorderWithConfig(fragmentManager: FragmentManager, config: VoiceMsgConfig) {

            VoiceRecordDialog().also {

                // The config is passed as a Parcelable argument under "voiceMsgConfig", so the
                // dialog still receives it when the system recreates the fragment.
                it.arguments = Bundle().also { bundle -> bundle.putParcelable("voiceMsgConfig", config) }
            }.show(fragmentManager, "VoiceRecorder")
        }
    }
}
