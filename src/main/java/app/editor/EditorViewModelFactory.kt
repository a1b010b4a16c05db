package app.editor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.sdk.BoardSdk
import editor.repository.EditorRepositoryImpl
import whiteboard.editor.viewmodel.EditorState

/** Creates the editor's [EditorState] over the collaboration repository of the SDK's server API and sign-in bridge. */
class EditorViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val sdk = BoardSdk.instance
        return EditorState(EditorRepositoryImpl(sdk.getApi(), sdk.authHelper, sdk.okHttpClient, sdk.context)) as T
    }
}
