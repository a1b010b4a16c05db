/*
 * Presenter for a file picker that turns content URIs into FileInfo objects with FileBatchUseCase
 * and loads image ids for a bucket with ImageIdsUseCase, running both through the UseCaseRunner.
 * Files that load are added to config.currentSelection and counted in
 * config.currentAggregateFilesSize, and outcomes reach the attached view as picked, listed,
 * inserted or removed items, or as a message. The config must be assigned before any method that
 * reads it, and attachView must run first, because every view call uses a safe call and is dropped
 * while view is null. selectedUris holds the URIs gathered by updateSelectedUris and is what
 * saveState writes out.
 */
package app.recording2

import android.net.Uri
import android.os.Bundle
import app.files.ErrorObj
import app.files.ResultCallback
import app.files.UseCaseRunner
import app.files.formatSizeInMb
import app.files.hasFlag
import app.files2.FileInfo
import app.media3.FileBatchUseCase
import app.media3.ImageIdsUseCase
import app.res3.FilePicker
import app.res3.FilePickerContract
import app.res3.ResourceIds

class FilePresenter(
    private val loadPhotoThumbnailsList: ImageIdsUseCase,
    private val getFiles: FileBatchUseCase,
    private val useCaseHandler: UseCaseRunner) : FilePickerContract.Presenter<Uri> {


    override var view: FilePickerContract.View<Uri>? = null
    override lateinit var config: FilePicker.Config
    /**
     * Grows only through updateSelectedUris, and addUris merges it with new URIs.
     */
    override var selectedUris: ArrayList<Uri> = ArrayList()



    override fun isSelectable(file: FileInfo): Boolean {

        return true
    }

    override fun onDetach() {
    }

    /**
     * A null or empty currentlySelected hands selectedFiles straight to the view. Otherwise
     * exactly one message is chosen in this order: count limit, oversized file, then a generic
     * message with no argument. For example, with maxFileCount 5 and five selectedFiles,
     * maxFilesSelected is shown with "5".
     */
    override fun updateSelection(selectedFiles: List<FileInfo>, currentlySelected: List<FileInfo>?) {
        currentlySelected.let {
            if (it == null || it.isEmpty()) {
                view?.onFilesPicked(selectedFiles)
            } else if (selectedFiles.size == config.maxFileCount) {
                view?.showMessage(ResourceIds.StringIds.maxFilesSelected, config.maxFileCount.toString())
            } else if (it.any { it.size > config.maxIndividualFileSize }) {
                view?.showMessage(ResourceIds.StringIds.fileTooLarge, formatSizeInMb(config.maxIndividualFileSize))
            } else {
                view?.showMessage(ResourceIds.StringIds.maxFilesSelected)
            }
        }
    }



    /**
     * The bucket id is passed through unchanged. Success pushes the ids to the view and an error
     * is forwarded to it.
     */
    override fun loadThumbnails(bucketId: Int) {
        useCaseHandler.execute(loadPhotoThumbnailsList, ImageIdsUseCase.ImageIdsParams(bucketId), object : ResultCallback<ImageIdsUseCase.ImageIdsResult> {

            override fun onProgress(id: Int, flags: Int, data: ImageIdsUseCase.ImageIdsResult?, file: FileInfo?) {
            }

            override fun onStarted() {
            }

            override fun onSuccess(data: ImageIdsUseCase.ImageIdsResult) {
                view?.setImageIds(data.imageIds)
            }

            override fun onError(error: ErrorObj) {
                view?.onError(error)

            }

        })

    }





    override fun saveState(outState: Bundle) {
        // Only the URI list is saved; the loaded FileInfo objects in config are not.
        outState.putParcelableArrayList("fileSourcesSelectedUris", selectedUris)

    }


    override fun attachView(view: FilePickerContract.View<Uri>) {
        this.view = view
    }

    override fun onError(error: ErrorObj) {
    }



    /**
     * Shared loader for addUris and updateSelectedUris. onLoaded runs only when at least one file
     * came back, and it runs after config totals are updated, so callers see the new selection.
     */
    private fun loadFilesFromUris(uris: List<Uri>, onLoaded: (List<FileInfo>) -> Unit) {
        useCaseHandler.execute(this.getFiles, FileBatchUseCase.FileBatchParams(uris, config), object : ResultCallback<FileBatchUseCase.FileBatchResult> {
            override fun onProgress(id: Int, flags: Int, data: FileBatchUseCase.FileBatchResult?, fileInfo: FileInfo?) {
            }

            override fun onStarted() {

            }

            override fun onSuccess(data: FileBatchUseCase.FileBatchResult) {
                val files = data.filesList
                if (files.isNotEmpty()) {
                    config.apply {
                        files.forEach { file: FileInfo ->
                            currentAggregateFilesSize += file.size
                            currentSelection.add(file)
                        }
                    }
                    onLoaded(files)

                }
                // Flags are tested in a fixed order and only the first match gives a message. The
                // empty-list message appears only when no flag matched.
                if (hasFlag(data.flags, 16)) {
                    view?.showMessage(ResourceIds.StringIds.maxFilesSelected, config.maxFileCount.toString())
                } else if (hasFlag(data.flags, 2)) {
                    // With multi-select enabled, the plural form of the string is chosen.
                    view?.showMessage(if (config.allowMultiSelectInFileSources) ResourceIds.StringIds.multiSelectSizeLimitExceeded else ResourceIds.StringIds.sizeLimitExceeded, formatSizeInMb(config.maxIndividualFileSize))
                } else if (hasFlag(data.flags, 4)) {
                    view?.showMessage(if (config.allowMultiSelectInFileSources) ResourceIds.StringIds.multiSelectFileRejected else ResourceIds.StringIds.fileRejected, formatSizeInMb(config.maxIndividualFileSize))
                } else if (hasFlag(data.flags, 8)) {
                    view?.showMessage(if (config.allowMultiSelectInFileSources) ResourceIds.StringIds.filesAlreadySelected else ResourceIds.StringIds.fileAlreadySelected)
                } else if (files.isEmpty()) {
                    view?.showMessage(ResourceIds.StringIds.noFilesLoaded)
                }
            }

            override fun onError(error: ErrorObj) {
                view?.showMessage(ResourceIds.StringIds.fileLoadError)
            }
        })
    }


    /**
     * New URIs come before the stored ones and duplicates are kept. For example, new [a] and
     * stored [b] give [a, b], and all of them are loaded again. Exceptions thrown while building
     * the list or starting the use case become fileLoadError.
     */
    override fun addUris(selectedUris: List<Uri>) {
        try {
            val filesWithSourceUriList = ArrayList<Uri>(selectedUris + this.selectedUris)
            if (filesWithSourceUriList.isNotEmpty()) {
                loadFilesFromUris(filesWithSourceUriList.toList()) {
                    view?.onFilesPicked(it)
                }

            } else {
                // Nothing to load, so the view gets an empty list without running the use case.
                view?.onFilesPicked(ArrayList<FileInfo>())
            }
        } catch (ex: Exception) {
            view?.showMessage(ResourceIds.StringIds.fileLoadError)
        }
    }

    /**
     * When the loader returns no files this callback never runs, so selectedUris stays unchanged.
     */
    override fun updateSelectedUris(currentSelectedUris: List<Uri>, currentSelectedItemCount: Int) {

        loadFilesFromUris(currentSelectedUris) { filesList ->
            if (config.dismissOnSingleSelection) {
                view?.onFilesPicked(filesList)
            } else if (config.fileInfoLayoutRes != null) {
                view?.onFilesListed(filesList)
            } else {
                // Counts only URIs not already stored. For example, stored [a] with current [a, b]
                // adds b, so filesAdded is 1, which differs from 2 and brings up
                // filesAlreadySelected.
                var filesAdded = 0
                currentSelectedUris.forEach { file: Uri ->
                    if (!selectedUris.contains(file)) {
                        selectedUris.add(file)
                        filesAdded++
                    }
                }
                view?.onFileCountChanged(filesAdded, currentSelectedItemCount)
                if (filesAdded != currentSelectedUris.size) {
                    view?.showMessage(ResourceIds.StringIds.filesAlreadySelected)
                }
            }
        }
    }

    /**
     * There are two paths. With confirmation not skipped and a FileInfo given, the file is removed
     * from config and its size subtracted. Otherwise the given URIs are loaded again and shown as
     * inserted at the same position.
     */
    override fun onFileDeselected(position: Int, childPosition: Int, selectedUris: List<Uri>?, uriRemoved: FileInfo?) {
        if (!config.skipConfirmation && uriRemoved != null) {
            config.apply {
                currentSelection.remove(uriRemoved)
                currentAggregateFilesSize -= uriRemoved.size
            }
            view?.notifyRemoved(position, childPosition)

            if (config.dismissOnSingleSelection){
                view?.dismissPicker()
            }
        } else if (selectedUris != null) {

            try {
                // Uses the same use case as loadFilesFromUris but with its own callback, which
                // ignores the result flags and calls showInserted instead of onFilesPicked.
                useCaseHandler.execute(getFiles, FileBatchUseCase.FileBatchParams(selectedUris, config), object : ResultCallback<FileBatchUseCase.FileBatchResult> {
                    override fun onProgress(id: Int, flags: Int, data: FileBatchUseCase.FileBatchResult?, file: FileInfo?) {
                    }


                    override fun onStarted() {

                    }

                    override fun onSuccess(data: FileBatchUseCase.FileBatchResult) {
                        val files = data.filesList
                        if (files.isNotEmpty()) {
                            config.apply {
                                files.forEach { file: FileInfo ->
                                    currentAggregateFilesSize += file.size
                                    currentSelection.add(file)
                                }
                            }
                            view?.showInserted(position, childPosition, files)

                        } else if (!selectedUris.isEmpty()) {
                            view?.showMessage(ResourceIds.StringIds.noFilesLoaded)
                        }
                    }

                    override fun onError(error: ErrorObj) {
                        view?.showMessage(ResourceIds.StringIds.fileLoadError)
                    }
                })


                // Runs as soon as execute returns, without waiting for onSuccess.
                if(config.dismissOnSingleSelection){
                    view?.onDoneClicked()
                }

            } catch (ex: Exception) {
                view?.showMessage(ResourceIds.StringIds.fileLoadError)
            }

        }
    }
}
