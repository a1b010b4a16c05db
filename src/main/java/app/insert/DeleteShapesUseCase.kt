/*
 * Removes every selected element from the current slide's element list. It collects each selected
 * element's index, orders the indices from highest to lowest, and emits one DeleteComponent per
 * index carrying the element being removed. The new UiState has an empty selection, while the old
 * one keeps the selected ids.
 */
package app.insert

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.shape.selection.WhiteBoardShapeUtil
import whiteboard.editor.viewmodel.EditorState
import app.transform.DeltaState
import app.transform.UiState
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class DeleteShapesUseCase : DocumentOperation {

    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val operations = mutableListOf<ComponentOperation>()

        val document = stateProvider.projectData().getDocDatasList()[0].document
        val selectedShapeIds = stateProvider.selectedShapeIds()

        val selectedElement = document.elementsList
        val indexToDelete = mutableListOf<Int>()

        for (selectedId in selectedShapeIds) {
            val shape = WhiteBoardShapeUtil.findShapeWithIndex(selectedElement!!, selectedId)
            val index = shape.first
            indexToDelete.add(index)
        }
        // Delete from the highest index down so earlier removals don't shift later ones
        indexToDelete.sort()
        // Example: indices 1, 4 and 2 are sorted to 1, 2, 4 and reversed to 4, 2, 1.
        indexToDelete.reverse()
        for (index in indexToDelete) {
            // The element is read from the unchanged document, so each index still points at its
            // original element.
            val element = document.elementsList[index]
            val componentPath = "2,3,arr:${index}"
            operations.add(ComponentOperation.DeleteComponent(componentPath, element!!))
        }

        val docOperation = DocumentOperationsUtil.toDocumentOperations(
            operations, DocumentOperationsUtil.DeltaLocation.DocumentLocation(stateProvider.currentSlideId())
        )
        val selectionState = UiState(mutableSetOf(), stateProvider.currentSlideId())
        val oldSelectionState = UiState(stateProvider.selectedShapeIds(),stateProvider.currentSlideId())
        return DeltaState(docOperation, oldSelectionState,selectionState)

    }

}
