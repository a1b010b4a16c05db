package app.media3

import app.files.UseCase
import app.files2.FileInfo
import app.resolver.ContentSource

class ImageIdsUseCase(val deviceRepo: ContentSource) : UseCase<ImageIdsUseCase.ImageIdsParams, ImageIdsUseCase.ImageIdsResult>() {

    class ImageIdsResult(val imageIds: List<FileInfo>) : Result()

    override fun execute() {
        /**
         * The source's entry list is passed through unchanged; params must be set before execute
         * or !! throws.
         */
        callback?.onResult(ImageIdsResult(deviceRepo.listEntries(params!!.imageId)))
    }

    class ImageIdsParams(val imageId: Int) : Params()
}
