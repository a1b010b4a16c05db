/*
 * Screen state that holds content, an error message, loading, or nothing to show.
 */
package app.shape.selection

sealed class UiState<out T> {
    data class Content<T>(val data: T) : UiState<T>()
    data class Error(val errorMessage: String) : UiState<Nothing>()
    object Loading : UiState<Nothing>()
    object Empty : UiState<Nothing>()
}
