package app.media3

import android.net.Uri
import app.files.getMimeType
import app.files.UseCase
import app.files2.FileInfo
import app.res3.FilePicker
import app.resolver.ContentSource

class FileBatchUseCase(private val deviceRepo: ContentSource) : UseCase<FileBatchUseCase.FileBatchParams, FileBatchUseCase.FileBatchResult>() {

    override fun execute() {

        val imageReferences = requestValues.urisList
        val config = requestValues.config

        val currentSelection = config.currentSelection
        val imageInfoFiles = ArrayList<FileInfo>(requestValues.urisList.size)

        var totalAggregateFilesSize = config.currentAggregateFilesSize
        // FLAG_OK is never cleared, so results always carry bit 1; test the other bits
        // individually.
        var flags = FileBatchResult.FLAG_OK
        // Subtract the current selection from the list of provided image uris
        val unselectedImageUris = ArrayList<Uri>(imageReferences.size)
        // Only matches against the current selection are skipped; a uri repeated within urisList
        // passes twice.
        edgeCase@ for (imageUri in imageReferences) {
            for (selection in currentSelection) {
                if (selection.uri == imageUri) {
                    // Flag that some uris were already selected and have been skipped
                    flags = flags or FileBatchResult.FLAG_RESERVED
                    continue@edgeCase
                }
            }
            unselectedImageUris.add(imageUri)
        }
        // Query unselected images to get their info, useful for validation purposes
        val unselectedImages = ArrayList<FileInfo>(imageReferences.size)
        for (uri in unselectedImageUris) {
            val imageInfo = deviceRepo.resolve(uri)
            // Uris the source cannot resolve are dropped silently, with no flag and no discard
            // entry.
            if (imageInfo != null) {
                imageInfo.uri = uri
                // Derive the mime-type from the file name
                imageInfo.mimeType = getMimeType(imageInfo.name)
                unselectedImages.add(imageInfo)
            }
        }
        val discardedImages = ArrayList<FileInfo>()
        // Checks run in order: individual size, then aggregate, then count. A rejected file uses
        // no budget, so a later smaller file may still fit. Example: aggregate max 10, current 6,
        // sizes 5 then 3: the 5 is discarded with FLAG_TOTAL_TOO_LARGE and the 3 is accepted,
        // making 9.
        for (file in unselectedImages) {
            // Check that the individual file size is under the max limit
            if (file.size > config.maxIndividualFileSize) {
                flags = flags or FileBatchResult.FLAG_TOO_LARGE
                discardedImages.add(file)
                continue
            }
            // Check that the total batch size is under the aggregate limit
            if (file.size + totalAggregateFilesSize > config.maxAggregateFileSize) {
                flags = flags or FileBatchResult.FLAG_TOTAL_TOO_LARGE
                discardedImages.add(file)
                continue
            }
            // Check if we've hit the max file limit
            if (currentSelection.size + imageInfoFiles.size + 1 > config.maxFileCount) {
                flags = flags or FileBatchResult.FLAG_TOO_MANY
                discardedImages.add(file)
                continue
            }
            // No special case flagged so let's add it
            imageInfoFiles.add(file)
            totalAggregateFilesSize += file.size
        }
        val result = FileBatchResult(imageInfoFiles, flags, discardedImages)
        callback?.onSuccess(result)
    }

    class FileBatchParams(val urisList: List<Uri>, val config: FilePicker.Config) : UseCase.RequestValues()

    class FileBatchResult(val filesList: List<FileInfo>, val flags: Int, val discardList: List<FileInfo>) : UseCase.ResponseValues() {
        companion object {
            const val FLAG_OK = 1
            const val FLAG_TOO_LARGE = 2
            const val FLAG_TOTAL_TOO_LARGE = 4
            const val FLAG_RESERVED = 8
            const val FLAG_TOO_MANY = 16
        }
    }
}
