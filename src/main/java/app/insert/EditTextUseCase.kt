/*
 * Turns a list of text actions into one text operation for the first selected shape. execute finds
 * which space holds that shape. If that space is the current slide, the operation is placed at
 * document level; otherwise it is placed at frame level using that frame's child elements.
 * buildComponents converts each action into a component, and all the components are wrapped in a
 * single TextComponent. Selection and slide stay the same in both UiStates.
 */
package app.insert

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import app.element.ElementInfo
import app.shape.selection.TextOperations
import app.shape.selection.WhiteBoardShapeUtil
import whiteboard.editor.viewmodel.EditorState
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.editor.TextAction
import com.zoho.whiteboard.DocumentProtos
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class EditTextUseCase(private val textAction: List<TextAction>) : DocumentOperation {

    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val elementInfos = stateProvider.elementMap()
        val currentSpaceId = stateProvider.currentSlideId()
        val selectedId=stateProvider.selectedShapeIds()
        // Throws if the selection is empty or no containing space is found.
        val spaceId = WhiteBoardShapeUtil.findContainingSpaceId(elementInfos, selectedId.first(),currentSpaceId)!!

        val elementsList = stateProvider.documentData().document.elementsList
        val location: DeltaLocation
        val components=if(spaceId == currentSpaceId){
            location = DeltaLocation.DocumentLocation(spaceId)
            buildComponents(elementInfos, textAction,  location , selectedId.first(),elementsList!!)
        }else{
            location = DeltaLocation.FrameLocation(spaceId)
            // The cast throws if the containing space is not a Frame. The top-level elementsList
            // is still passed in this branch.
            val frameSpace = elementInfos[spaceId]!! as ElementInfo.Frame
            buildComponents(frameSpace.childElements, textAction,  location, selectedId.first(),elementsList!!)
        }

        val docOperation = DocumentOperationsUtil.toDocumentOperations(
            listOf(ComponentOperation.TextComponent(components)), location
        )

        val selectionState = UiState(selectedId,currentSpaceId)
        val oldSelectionState = UiState(selectedId,currentSpaceId)
        return DeltaState(docOperation, oldSelectionState,selectionState)

    }


    /**
     * Both location branches run the same loop, and the location only picks which branch runs.
     * Only the first component returned for each action is kept, so the result holds one component
     * per action, in action order. An action that yields no components makes first() throw.
     */
    fun buildComponents(elementInfos: Map<String, ElementInfo>, textActions: List<TextAction>, location: DeltaLocation, elementId: String, elementsList: MutableList<DocumentProtos.Document.ScreenOrShapeElement>):List <CollaborationProtos.DocumentContentOperation.Component> {
        val textComponent = mutableListOf<CollaborationProtos.DocumentContentOperation.Component>()
        // The cast requires a single shape element, so a missing id or another element kind
        // throws.
        val elementInfo = elementInfos[elementId]!! as ElementInfo.SingleShapeElement

when (location) {
        is DeltaLocation.FrameLocation -> {
            for (action in textActions) {
                textComponent.add(
                    TextOperations.buildTextOperations(
                        elementsList,
                        action,
                        elementInfo.shapeObject
                    ).first()
                )
            }
        }

        is DeltaLocation.DocumentLocation -> {
            for (action in textActions) {
                textComponent.add(
                    TextOperations.buildTextOperations(
                        elementsList,
                        action,
                        elementInfo.shapeObject
                    ).first()
                )
            }
        }

    }
        return textComponent
    }



}
