package app.insert

import app.transform.DeltaState
import whiteboard.editor.viewmodel.EditorState

/**
 * One editor command (insert, delete, move, restyle, text edit, ...): it reads the editor state
 * when the view model runs it and gives the document operations it makes, with the selection
 * before and after them (which undo swaps back).
 */
interface DocumentOperation {
    fun execute(stateProvider: EditorState.StateProvider): DeltaState
}
