package app.media3

import app.files.UseCase
import app.files2.FileInfo
import app.resolver.ContentSource

class ImageIdsUseCase(val deviceRepo: ContentSource) : UseCase<ImageIdsUseCase.ImageIdsParams, ImageIdsUseCase.ImageIdsResult>() {

    class ImageIdsResult(val imageIds: List<FileInfo>) : UseCase.ResponseValues()

    override fun execute() {
        /**
         * The source's entry list is passed through unchanged; requestValues must be set before
         * execute.
         */
        callback?.onSuccess(ImageIdsResult(deviceRepo.listEntries(requestValues.imageId)))
    }

    class ImageIdsParams(val imageId: Int) : UseCase.RequestValues()
}
