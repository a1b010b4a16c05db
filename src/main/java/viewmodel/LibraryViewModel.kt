package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.imagelibrary.ImageLibraryListener
import app.sdk.BoardSdk
import app.shape.selection.UiState
import v80.LibraryImageResponse

/**
 * The image library sheet's (InsertLibraryImagesFragment) view model: loads a project's library pictures from the
 * whiteboard server through the SDK's API and holds them as [LibraryState].
 */
class LibraryViewModel : ViewModel(), ImageLibraryListener {
    val libraryState = MutableLiveData(LibraryState(UiState.Empty))

    fun loadImages(projectId: String) {
        libraryState.value = LibraryState(UiState.Loading)
        BoardSdk.instance.getApi().fetchImageLibrary(projectId, this)
    }

    override fun onImagesLoaded(images: List<LibraryImageResponse>) {
        libraryState.value = LibraryState(UiState.Content(images))
    }

    override fun onFailure() {
        libraryState.value = LibraryState(UiState.Error("library images not loaded"))
    }
}
