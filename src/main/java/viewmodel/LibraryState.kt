package viewmodel

import app.shape.selection.UiState
import v80.LibraryImageResponse

/** The image library sheet's state: its pictures loading, loaded ([UiState.Content]) or failed. */
data class LibraryState(val uiState: UiState<List<LibraryImageResponse>>)
