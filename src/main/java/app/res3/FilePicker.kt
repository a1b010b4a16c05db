/*
 * Builds and shows a file-picker screen described by a Config, and separately shows a
 * voice-recorder dialog. The caller runs create with a block that fills a Builder. Each Builder
 * setter copies its value straight into one FilePicker, and build fills in defaults: the shared
 * executor, and a FilePickerFragment host made from the config. It also pushes the authority and
 * per-file size limit into any voice config. The show methods then call validate, which checks the
 * host type and has Config check its limits and reduce them by the current selection, before the
 * host is shown as a dialog or added by a fragment transaction. Config is Parcelable, so it can be
 * written to a Parcel and rebuilt from one.
 */
package app.res3

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View.NO_ID
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.files.clearCache
import app.files.executorInstance
import app.files2.FileInfo
import app.files2.FileSource
import app.voicerecord.FilePickerFragment
import app.voicerecord.VoiceRecordDialog
import java.util.concurrent.Executor
import units.megabytesToBytes

/**
 * Holds the three values a Builder fills in. All three start null and are private, and the shown
 * code assigns them only through the Builder setters.
 */
@FilePickerDsl
class FilePicker {

    private var config: Config? = null
    private var executor: Executor? = null
    private var host: FilePickerContract.View<*>? = null

    /**
     * Uses the fragment's child manager, so the picker is nested under that fragment rather than
     * under the activity.
     */
    fun showFromFragment(fragment: Fragment) = showFromFragmentManager(fragment.childFragmentManager)

    fun showFromActivity(activity: FragmentActivity) = showFromFragmentManager(activity.supportFragmentManager)

    fun showFromFragmentManager(fragmentManager: FragmentManager) = showInternal(fragmentManager, NO_ID)

    /**
     * Validates before anything is shown, so a bad config throws ConfigException, and a missing
     * executor throws IllegalStateException, without adding any fragment. A DialogFragment host
     * ignores containerViewId. Any other host goes into that container, or is added with no view
     * when the id is 0 or NO_ID.
     */
    fun showInternal(fragmentManager: FragmentManager, @IdRes containerViewId: Int = 0) {

        validate()
        checkNotNull(executor)

        // Copied to a local val because smart casts to Fragment and DialogFragment are not allowed
        // on a mutable property.
        val host = host

        if (host is Fragment) {

            if (host is DialogFragment) {

                // show commits its own transaction with this tag, so no transaction is built here.
                host.show(fragmentManager, "FilePicker")
            } else {

                val fragmentTransaction = fragmentManager.beginTransaction()

                // showFromFragmentManager passes NO_ID, which is treated like 0 and adds the
                // fragment without a container.
                if (containerViewId == 0 || containerViewId == NO_ID)
                    fragmentTransaction.add(host, "FilePicker")
                else
                    fragmentTransaction.add(containerViewId, host, "FilePicker")
                // commit schedules the transaction, so the fragment is attached later on the main
                // thread, not by the time this method returns.
                fragmentTransaction.commit()
            }

            return
        }
    }

    @Throws
    fun validate() {

        // The host is checked before the config. A null config therefore fails at config!! with a
        // NullPointerException rather than with a ConfigException.
        if (host !is Fragment)
            throw ConfigException("provided view is not an instance of android.support.v4.app.Fragment")

        config!!.validate()
    }

    @FilePickerDsl
    class Builder {

        /**
         * There is one picker per Builder. Each setter below writes through to it, and build
         * returns this same instance on every call.
         */
        private val picker = FilePicker()

        /**
         * Each of these three setters mirrors its value into picker and also keeps its own copy,
         * so reads such as this.executor in build see the same value.
         */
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

        var host: FilePickerContract.View<*>? = null
            set(value) {
                this.picker.host = value
                field = value
            }

        fun build(): FilePicker {

            // Falls back to the shared executor when none was given.
            this.executor = this.executor ?: executorInstance

            // A missing host is replaced by a FilePickerFragment built from the config, so config
            // must be set before build in that case or config!! throws. When a host is given, a
            // null config is caught only later, in validate.
            this.host = this.host ?: FilePickerFragment.newInstance(this.config!!)

            this.config?.apply {

                // Any voice config inherits the picker's authority and per-file size limit,
                // overwriting whatever the caller set there. The !! cannot fail here, because
                // inside this apply the config is non-null and maxIndividualFileSize is a non-null
                // Long.
                voiceMsgConfig?.apply {

                    fileProviderAuthority = this@Builder.config?.fileProviderAuthority
                    maxFileSize = this@Builder.config?.maxIndividualFileSize!!
                }
            }

            // Makes initialFileSource the very same list object as fileSources, so a change made
            // through one is seen through the other.
            this.config?.apply { initialFileSource = fileSources }


            return picker
        }
    }

    /**
     * Holds all settings for one picker session; they are mutable so the DSL block can assign
     * them. The defaults for maxAggregateFileSize, initialFileSource and
     * fileSourceItemForLayoutResRemainingSpace are taken from earlier parameters when the
     * constructor runs. For example, the aggregate default is 10 times megabytesToBytes(10), and
     * later assignments to maxFileCount or maxIndividualFileSize do not update it.
     */
    @FilePickerDsl
    data class Config(
        var fileProviderAuthority: String? = null,
        var maxIndividualFileSize: Long = megabytesToBytes(10),
        var maxFileCount: Int = 10 /* 1 - if dismissOnSingleSelection is true*/,
        var maxAggregateFileSize: Long = maxFileCount * maxIndividualFileSize,
        @LayoutRes
        var fileSourceItemLayoutRes: Int = R.layout.t_with_text_view,
        @LayoutRes
        var headerFileSourceLayoutRes: Int = R.layout.t_header,
        @LayoutRes
        var fileInfoLayoutRes: Int? = null /* File info item layout*/,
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

        // Turns the limits into what is left after the current selection, then checks the rules in
        // order and throws ConfigException at the first failure. The subtraction runs on every
        // call and before any check, so a failed or repeated validate still leaves the limits
        // reduced. Example: maxFileCount 2 with one 4 MB file already selected becomes 1, and an
        // aggregate of 100 MB becomes 96 MB.
        @Throws(ConfigException::class)
        fun validate() {

            maxFileCount -= currentSelection.size
            maxAggregateFileSize -= currentSelection.sumOf { it.size }

            if (fileProviderAuthority.isNullOrBlank())
                throw ConfigException("fileProviderAuthority should not be empty")

            // Runs after the subtraction, so a selection with more files than maxFileCount, such
            // as 11 files against 10, or more bytes than the aggregate, fails here.
            if (maxIndividualFileSize < 0 || maxFileCount < 0 || maxAggregateFileSize < 0)
                throw ConfigException("Negative values found in , $this")

            // Uses the reduced count, so single-selection dismissal needs exactly one slot left,
            // not a total limit of one.
            if (dismissOnSingleSelection && maxFileCount != 1)
                throw ConfigException("maxFileCount should be 1 if dismissOnSingleSelection is true")

            if (maxFileCount == 1 && allowMultiSelectInFileSources)
                throw ConfigException("multi select cannot be done if maxFileCount is 1")

            if (dismissOnSingleSelection && allowMultiSelectInFileSources)
                throw ConfigException("multi select cannot be allowed when dismissOnSingleSelection is enabled")
        }
        override fun describeContents(): Int = 0

        /**
         * Fields are written in constructor order; ParcelCreator reads them back in the same
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fileProviderAuthority)
            dest.writeLong(maxIndividualFileSize)
            dest.writeInt(maxFileCount)
            dest.writeLong(maxAggregateFileSize)
            dest.writeInt(fileSourceItemLayoutRes)
            dest.writeInt(headerFileSourceLayoutRes)
            // writeValue keeps the null of these optional layouts, which writeInt could not.
            dest.writeValue(fileInfoLayoutRes)
            dest.writeValue(filePickerDismissLayout)
            dest.writeValue(storagePermissionRequestLayout)
            // The seven view ids go out as plain ints. The creator reads them back into an
            // IntArray(7) and passes them by index, so this order must match their constructor
            // order.
            for (res in intArrayOf(fileSourceIconViewRes, fileSourceNameViewRes, fileSourceDividerRes, filePickerDismissItemViewRes,
                    storagePermissionDismissIconRes, fileSourceSelectionCountViewRes, doneViewRes)) dest.writeInt(res)
            // All 17 flags go in one array, and shouldOccupyRemainingSpaceForLastItem sits last
            // even though it comes later in the constructor. readBooleanArray throws when the
            // written length differs from the array it fills, so adding a flag means changing both
            // this array and BooleanArray(17).
            dest.writeBooleanArray(booleanArrayOf(showStoragePermissionRationale, showFileSourceInThumbnailsRow, showRecentThumbnails,
                    swipeDownToDismiss, swipeDownToDismissWhenNoFileSelected, dismissOnOutSideTouch,
                    dismissOnOutSideTouchWhenNoFileSelected, allowMultiSelectInFileSources, skipConfirmation,
                    dismissOnSingleSelection, canRequestForPermission, isStoragePermissionRequestedBefore,
                    openFileOnFileInfoClick, showFileSourceSeparator, isTotalMaxLimitSameAsMaxFileCount,
                    isDoneIncludedInDismissLayout, shouldOccupyRemainingSpaceForLastItem))
            dest.writeInt(fileSourceItemsColumnCount)
            dest.writeFloat(maxHeightInItemsForFileInfoLayout)
            dest.writeInt(maxHeightOfBottomSheetInPercentage)
            // The set is written as a list, and reading turns it back into a set that keeps the
            // list order.
            dest.writeTypedList(currentSelection.toList())
            dest.writeParcelable(voiceMsgConfig, flags)
            dest.writeTypedList(fileSources)
            // This list is written separately even when it is the same object as fileSources, so
            // after parceling the two come back as distinct lists with equal contents.
            dest.writeTypedList(initialFileSource)
            dest.writeLong(currentAggregateFilesSize)
            dest.writeInt(fileSourceItemForLayoutResRemainingSpace)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is the name Android's Parcel looks
             * up.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Config> = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<Config> {
            override fun createFromParcel(source: Parcel): Config {
                // Config's class loader is passed to readValue for the three boxed layout ids.
                val loader = Config::class.java.classLoader
                val authority = source.readString()
                val maxIndividualFileSize = source.readLong()
                val maxFileCount = source.readInt()
                val maxAggregateFileSize = source.readLong()
                val fileSourceItemLayoutRes = source.readInt()
                val headerFileSourceLayoutRes = source.readInt()
                val fileInfoLayoutRes = source.readValue(loader) as Int?
                val filePickerDismissLayout = source.readValue(loader) as Int?
                val storagePermissionRequestLayout = source.readValue(loader) as Int?
                val ids = IntArray(7) { source.readInt() }
                val flags = BooleanArray(17).also { source.readBooleanArray(it) }
                val columnCount = source.readInt()
                val maxHeightInItems = source.readFloat()
                val maxHeightInPercentage = source.readInt()
                // writeToParcel always writes these lists non-null, so the !! fails only on a
                // parcel it did not produce.
                val currentSelection = source.createTypedArrayList(FileInfo.CREATOR)!!.toMutableSet()
                val voiceMsgConfig = source.readParcelable<VoiceMsgConfig>(VoiceMsgConfig::class.java.classLoader)
                val fileSources = source.createTypedArrayList(FileSource.CREATOR)!!
                val initialFileSource = source.createTypedArrayList(FileSource.CREATOR)!!
                // The last three values are read inline. Kotlin evaluates arguments left to right,
                // so the long for currentAggregateFilesSize is read before the final int, matching
                // the write order.
                return Config(authority, maxIndividualFileSize, maxFileCount, maxAggregateFileSize,
                        fileSourceItemLayoutRes, headerFileSourceLayoutRes, fileInfoLayoutRes, filePickerDismissLayout,
                        storagePermissionRequestLayout, ids[0], ids[1], ids[2], ids[3], ids[4], ids[5], ids[6],
                        flags[0], flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7], flags[8],
                        flags[9], flags[10], flags[11], flags[12], flags[13], flags[14], flags[15],
                        columnCount, maxHeightInItems, maxHeightInPercentage, currentSelection, voiceMsgConfig,
                        fileSources, initialFileSource, source.readLong(), flags[16], source.readInt())
            }

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }

    class ConfigException(msg: String) : Exception(msg)

    companion object {

        const val REQUEST_CODE_PERMISSION = 9000
        const val REQUEST_CODE_SETTINGS = 9001
        const val RESULT_CODE_PICKED = 8000
        const val RESULT_CODE_CANCELLED = 8002

        /**
         * These are the ids for FileSource entries, and getDefaultFileSources uses only 1, 2 and
         * 4.
         */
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

            // Runs the caller's block on a fresh Builder before build, so build sees every value
            // set there.
            val builder = Builder()
            block(builder)
            return builder.build()
        }

        fun init(context: Context) {
            // Clears the picker's cache folders for the given context.
            clearCache(context)
        }

        /**
         * Returns a new list on each call, so each Config default gets its own list to mutate.
         */
        fun getDefaultFileSources(): MutableList<FileSource> = arrayListOf(

            FileSource(FILE_SOURCE_ID_1, R.string.file_source_name_1, R.drawable.ic_gallery),
            FileSource(FILE_SOURCE_ID_2, R.string.file_source_name_2, R.drawable.ic_photo_camera),
            FileSource(FILE_SOURCE_ID_4, R.string.file_source_name_4, R.drawable.ic_documents)
        )

        /**
         * Builds a VoiceMsgConfig from the block alone. Unlike Builder.build, no authority or size
         * limit is copied into it here.
         */
        fun showVoiceRecorder(fragmentManager: FragmentManager, block: VoiceMsgConfig.() -> Unit) {

            val voiceMsgConfig = VoiceMsgConfig()
            block(voiceMsgConfig)
            showVoiceRecorderWithConfig(fragmentManager, voiceMsgConfig)
        }

        fun showVoiceRecorderWithConfig(fragmentManager: FragmentManager, config: VoiceMsgConfig) {

            VoiceRecordDialog().also {

                // The config travels in the dialog's arguments under "voiceMsgConfig", so it comes
                // back with the fragment when the fragment is recreated.
                it.arguments = Bundle().also { bundle -> bundle.putParcelable("voiceMsgConfig", config) }
            }.show(fragmentManager, "VoiceRecorder")
        }
    }
}
