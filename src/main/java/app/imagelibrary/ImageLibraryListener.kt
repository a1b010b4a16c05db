package app.imagelibrary

import v80.LibraryImageResponse

/** Receives the project's picture library fetched by the whiteboard API, on the main thread. */
interface ImageLibraryListener {
    fun onImagesLoaded(images: List<LibraryImageResponse>)

    fun onFailure()
}
