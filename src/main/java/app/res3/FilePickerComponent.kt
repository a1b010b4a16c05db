package app.res3

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.files.createOpenIntent
import app.files2.FileInfo
import app.files2.FileSource

/**
 * What the host of a file picker hears from it and supplies to it: picked files, source updates,
 * permission and recorder events, and the voice message settings.
 */
interface FilePickerComponent {

    /**
     * Opens the system document picker for the source [requestCode]; the result comes back to
     * [fragment]'s onActivityResult under the same code. Throws ActivityNotFoundException when no
     * app can pick documents.
     */
    fun onLaunch(config: FilePicker.Config, fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(createOpenIntent("*/*", config), requestCode)
    }

    fun onLifecycleEvent(event: Lifecycle.Event) {}

    fun requestPermission(permissionsText: String, requestCode: Int) {}

    /** Recorder and permission dialog actions: 5 for the positive answer, 6 for the negative. */
    fun onFilePickerAction(state: Int)

    /** The storage permission request was dismissed. */
    fun onCancel()

    /** Answer of the storage permission dialog: 5 positive, 6 negative. */
    fun onResultCode(code: Int)

    fun onFileSourcesUpdated(
        updatedFileSourceCount: Int,
        totalFileSourceCount: Int,
        selectedFileInfo: List<FileInfo>?,
        filePickerSourceUpdate: FilePickerSourceListener,
        initialFileSources: MutableList<FileSource>,
        currentFileSource: MutableList<FileSource>
    )

    /** Whether the storage permission counts as granted for the picker. */
    fun isMultiSelectEnabled(): Boolean

    /** A message the picker is about to show; true when the host has shown it itself. */
    fun handleAction(type: Int, vararg args: Any?): Boolean

    /** The files the user picked. */
    fun onSelectionChanged(list: List<FileInfo>)

    /** A voice message config waiting to replace the picker's own, or null. */
    fun getPreviewConfig(): VoiceMsgConfig?
}
