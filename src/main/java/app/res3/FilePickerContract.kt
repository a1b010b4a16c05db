package app.res3

import android.os.Bundle
import app.files.ErrorObj
import app.files2.FileInfo
import app.files2.FileSource

/**
 * The file picker sheet and its presenter; T is the type of a picked item's address (a Uri).
 */
interface FilePickerContract {

    interface View<T> : FilePickerSourceListener {
        var filePickerInterface: FilePickerComponent

        fun onSelectionChanged(selectedImagesCount: Int, count: Int, imagesList: List<FileInfo>? = null)

        /** Files to list in the sheet's selected files list. */
        fun onFilesListed(filesList: List<FileInfo>)

        /** The selection is final: hand the files to the host. */
        fun onFilesPicked(files: List<FileInfo>)

        fun setImageIds(imageIds: List<FileInfo>)
        fun onError(error: ErrorObj)
        fun dismissPicker()

        /** [position] files were added from the source with id [threshold]. */
        fun onFileCountChanged(position: Int, threshold: Int)

        /** The source with id [i] was chosen. */
        fun onMaxCountReached(i: Int)

        fun showFileSources(sourcesList: List<FileSource>)
        fun onDoneClicked()
        fun showMessage(messageId: Int, message: Any? = null, size: Int? = null)

        /** A file was taken out of the list; the list adapter has already dropped its row. */
        fun notifyRemoved(position: Int, childPosition: Int) {}

        /** Files were put back into the list at [position]. */
        fun showInserted(position: Int, childPosition: Int, files: List<FileInfo>) {
            onFilesListed(files)
        }
    }

    interface Presenter<T> {
        var config: FilePicker.Config
        var view: View<T>?
        var selectedUris: ArrayList<T>

        fun attachView(view: View<T>)
        fun isSelectable(file: FileInfo): Boolean
        fun onDetach()
        fun updateSelection(selectedFiles: List<FileInfo>, currentlySelected: List<FileInfo>?)
        fun loadThumbnails(bucketId: Int)
        fun saveState(outState: Bundle)
        fun onError(error: ErrorObj)
        fun addUris(selectedUris: List<T>)
        fun updateSelectedUris(currentSelectedUris: List<T>, currentSelectedItemCount: Int)
        fun onFileDeselected(position: Int, childPosition: Int, selectedUris: List<T>?, uriRemoved: FileInfo?)
    }
}
