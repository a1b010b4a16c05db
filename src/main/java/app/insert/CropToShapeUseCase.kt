/*
 * Reshapes every selected picture to a preset outline. For each selected id it finds the element's
 * index, deletes the picture component at that path and inserts a rebuilt copy at the same path,
 * so each delete precedes its insert. The copy keeps all other picture data but gets preset
 * geometry with the given preset type and no modifiers. Selection and slide are the same in both
 * UiStates.
 */
package app.insert

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.shape.selection.WhiteBoardShapeUtil
import whiteboard.editor.viewmodel.EditorState
import app.transform.DeltaState
import app.transform.UiState
import Show.Fields
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class CropToShapeUseCase(private val presetShapeGeometry: Fields.GeometryField.PresetShapeGeometry) : DocumentOperation {

    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val operations = mutableListOf<ComponentOperation>()

        val document = stateProvider.projectData().getDocDatasList()[0].document
        val selectedShapeIds = stateProvider.selectedShapeIds()

        val selectedElement = document.elementsList
        for (selectedId in selectedShapeIds) {
            // A missing elements list, shape or picture throws through the !! checks.
            val shape = WhiteBoardShapeUtil.findShapeWithIndex(selectedElement!!, selectedId)
            val pictureIndex = shape.first
            val parentPath = "2,3,arr:${pictureIndex},3,"
            val picture = shape.second!!.picture
            val deleteComponentPath = "${parentPath}3"
            operations.add(ComponentOperation.DeleteComponent(deleteComponentPath, picture!!))
            // toBuilder works on a copy, so the picture given to DeleteComponent keeps its old
            // geometry.
            val pictureNew = picture.toBuilder()
            pictureNew.propsBuilder.geomBuilder.setType(Fields.GeometryField.ShapeGeometryType.PRESET)
            pictureNew.propsBuilder.geomBuilder.presetBuilder.setType(presetShapeGeometry)
            // Modifiers are cleared, so the new preset starts with none.
            pictureNew.propsBuilder.geomBuilder.presetBuilder.clearModifiers()
            val newPresetPictureOperation = pictureNew.build()
            operations.add(ComponentOperation.InsertComponent(deleteComponentPath, newPresetPictureOperation))

        }

        val docOperation = DocumentOperationsUtil.toDocumentOperations(
            operations, DocumentOperationsUtil.DeltaLocation.DocumentLocation(stateProvider.currentSlideId())
        )
        val selectionState = UiState(stateProvider.selectedShapeIds(),stateProvider.currentSlideId())
        val oldSelectionState = UiState(stateProvider.selectedShapeIds(),stateProvider.currentSlideId())
        return DeltaState(docOperation, oldSelectionState,selectionState)

    }

}
