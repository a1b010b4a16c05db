/*
 * Sets one transparency value on every selected picture shape in the first document of the project
 * data. For each selected id it finds the shape and its index, and builds a field-path prefix from
 * that index. A shape without picture props gets a new PictureProperties that carries only alpha.
 * A shape that has them gets a leaf update from its old alpha to the new one. All operations are
 * wrapped for the current slide, and the selection is the same before and after.
 */
package app.insert

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import whiteboard.editor.viewmodel.EditorState.StateProvider
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.shapes.PicturePropertiesProtos
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
class PictureTransparencyUseCase(val alpha: Float) : DocumentOperation {
    override fun execute(stateProvider: StateProvider): DeltaState {
        val operations = ArrayList<ComponentOperation>()
        val docData = stateProvider.projectData().docDatasList[0]
        val doc = docData.document
        val shapeIds = stateProvider.selectedShapeIds()
        val docComp = doc.elementsList
        shapeIds.forEach {
            // findShapeWithIndex yields (index, shape); the shape is forced non-null below, so a
            // selected id not found in the document throws.
            val tuple = WhiteBoardShapeUtil.findShapeWithIndex(docComp, it)
            val shapeIndex = tuple.first
            val existingShape = tuple.second
            val opPrefix = "2,3,arr:$shapeIndex,3,3,4,"
            if (!existingShape!!.picture.hasPictureProps()) {
                val picProps = PicturePropertiesProtos.PictureProperties.newBuilder().apply {
                    setAlpha(alpha)
                }.build()
                operations.add(ComponentOperation.InsertComponent(opPrefix, picProps))
            } else {
                operations.add(
                    ComponentOperation.LeafNodeUpdateComponent(
                        opPrefix + "5", alpha.toString(), existingShape.picture.pictureProps.alpha.toString()
                    )
                )
            }
        }
        val newOperations =
            DocumentOperationsUtil.toDocumentOperations(operations, DeltaLocation.DocumentLocation(stateProvider.currentSlideId()))
        return DeltaState(newOperations, UiState(stateProvider.selectedShapeIds(), stateProvider.currentSlideId()), UiState(stateProvider.selectedShapeIds(), stateProvider.currentSlideId()))

    }
}
