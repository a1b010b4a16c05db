/*
 * Builds a document delta that writes each selected element's current first stroke width back to
 * the document as leaf updates. For each selected id, it scans every element and matches shapes,
 * connectors and pictures by id. Each match becomes an update component whose path holds the fixed
 * slide index and the element's list index. The components are wrapped as document operations
 * located at the current slide. They are returned with before and after UI states that hold the
 * same selection and slide.
 */
package app.insert

import app.collab.delta.ComponentOperation.LeafNodeUpdateComponent
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType as ShapeType
import whiteboard.editor.viewmodel.EditorState
import inject.Injectable

@Injectable
class UpdateStrokeWidthUseCase(val screenIndex: Int) : DocumentOperation
{
    override fun execute(stateProvider: EditorState.StateProvider): DeltaState
    {
        // Fixed value, not derived from the current slide id, which is only used for the operation
        // location and UI states.
        val slideIndex = 3
        val docComList = ArrayList<LeafNodeUpdateComponent>()
        val selectedShapeSet = stateProvider.selectedShapeIds()
        val document = stateProvider.documentData()
        // Every element is checked for every selected id, so the cost is selection size times
        // element count, and two elements sharing an id both get components.
        for (id in selectedShapeSet)
        {
            for (j in document.document.elementsList.indices)
            {
                val element = document.document.elementsList[j]
                val shape = element.shapeObject
                // The id test checks all three variant ids whatever the element's type, so any of
                // them equal to the selected id counts as a match.
                if ((shape.type == ShapeType.SHAPE || shape.type == ShapeType.CONNECTOR || shape.type == ShapeType.PICTURE) &&
                    (shape.shape.nvOProps.nvDProps.id == id || shape.connector.nvOProps.nvDProps.id == id || shape.picture.nvOProps.nvDProps.id == id))
                {
                    var strokeWidth = 0f
                    var shapeUpdatePath = ""
                    // Stroke width and update path depend on the element type
                    when (shape.type)
                    {
                        ShapeType.SHAPE ->
                        {
                            // Only the first stroke is read, and indexing throws if this element
                            // has no strokes. The same holds for the connector branch.
                            strokeWidth = shape.shape.props.strokesList[0].width
                            // For a shape at element index 4 this yields
                            // "2,3,arr:4,3,2,2,9,arr:0,2".
                            shapeUpdatePath =
                                "2,${slideIndex},arr:${j},3,2,2,9,arr:0,2"
                        }

                        ShapeType.CONNECTOR ->
                        {
                            strokeWidth = shape.connector.props.strokesList[0].width
                            shapeUpdatePath =
                                "2,${slideIndex},arr:${j},3,4,2,9,arr:0,2"
                        }

                        ShapeType.PICTURE ->
                        {
                            // A picture with no strokes hits continue, so it is skipped and gets
                            // no component instead of throwing.
                            strokeWidth = shape.picture.props.strokesList.firstOrNull()?.width ?: continue
                            shapeUpdatePath =
                                "2,${slideIndex},arr:${j},3,3,5,9,arr:0,2"
                        }

                        else ->
                        {}
                    }


                    // The width is sent as text through the string template, so 1f becomes "1.0"
                    // and 2.5f becomes "2.5".
                    docComList.add(
                        LeafNodeUpdateComponent(
                            shapeUpdatePath,
                            screenIndex.toString(),
                            "$strokeWidth"
                        )
                    )
                }
            }
        }
        val docList = DocumentOperationsUtil.toDocumentOperations(
            docComList,
            DeltaLocation.DocumentLocation(stateProvider.currentSlideId())
        )
        val oldUiState = UiState(selectedShapeSet, stateProvider.currentSlideId())
        // Identical to the old state, since the selection and slide are not changed.
        val newUiState = UiState(selectedShapeSet, stateProvider.currentSlideId())
        return DeltaState(docList, oldUiState, newUiState)
    }
}
