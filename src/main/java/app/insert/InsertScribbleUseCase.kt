/*
 * Turns a finished pen or marker stroke into a scribble shape and emits a single insert. The tool
 * picks stroke size, colour and opacity, and WhiteBoardShapeUtil builds the shape. The centre of
 * the shape's bounding box decides where it goes: either into the current space's document element
 * list, or into a frame found at that point, with the transform made relative to that frame. The
 * selection stays as it was before the insert.
 */
package app.insert

import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.whiteboard.DocumentProtos

import app.canvas.event.DrawingTool
import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import whiteboard.editor.viewmodel.EditorState.StateProvider
import app.element.ElementInfo
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState

class InsertScribbleUseCase(private val scribbleType: DrawingTool,
                            private val primaryValue: Int, private val secondaryValue: Int,
                            private val scribbledData: ScribbleContainer.ScribbledData) : DocumentOperation {

    override fun execute(stateProvider: StateProvider): DeltaState {
        val elements = stateProvider.elementMap()
        val currentSpaceId = stateProvider.currentSlideId()
        val oldSelections = stateProvider.selectedShapeIds()
        val document = stateProvider.documentData()

        val docOps = mutableListOf<ComponentOperation>()

        // Pen strokes use primaryValue as colour with opacity 0f, and marker strokes use
        // secondaryValue with 0.6f; both take the tool's own size.
        val strokeSize = when(scribbleType) {
            is DrawingTool.PenTool -> scribbleType.size
            is DrawingTool.MarkerTool -> scribbleType.size
        }
        val color = when(scribbleType) {
            is DrawingTool.PenTool -> primaryValue
            is DrawingTool.MarkerTool -> secondaryValue
        }
        val opacity = when(scribbleType) {
            is DrawingTool.PenTool -> 0f
            is DrawingTool.MarkerTool -> 0.6f
        }

        val shapeBuilder = WhiteBoardShapeUtil.buildScribbleShape(
            scribbledData, strokeSize, opacity, color, scribbleType)

        val left = shapeBuilder.shape.props.transform.pos.left
        val top = shapeBuilder.shape.props.transform.pos.top
        val width = shapeBuilder.shape.props.transform.dim.width
        val height = shapeBuilder.shape.props.transform.dim.height
        // Centre of the bounding box: left 100 and width 50 give cx 125.
        val cx = left + width/2
        val cy = top + height/2

        // space (the current one or a frame) that holds the scribble's centre
        val foundSpaceId = WhiteBoardShapeUtil.findElementAtPoint(elements, currentSpaceId, cx, cy)
        // A scribble whose centre lies in a frame is inserted into that frame, any other into the
        // current space.
        val location = if (foundSpaceId == currentSpaceId) {
            // A top-level insert wraps the shape in an OBJECT element and indexes it by the
            // document's element count, so with 5 elements the path ends in arr:5.
            DeltaLocation.DocumentLocation(currentSpaceId).also { loc ->
                val element = DocumentProtos.Document.ScreenOrShapeElement.newBuilder().also {
                    it.type = DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT
                    it.shapeObject = shapeBuilder.build()
                }.build()
                docOps.add(ComponentOperation.InsertComponent(
                    "2,3,arr:${document.document.elementsCount}",
                    element)
                )
            }
        } else {
            // The cast throws if the found space is not a Frame. Children of a frame store their
            // transform relative to the frame.
            val frameElement = (elements[foundSpaceId] as ElementInfo.Frame)
            val frameTransform = ShapeObjectUtil.getShapeProps(frameElement.shapeObject).transform
            // Replaces the absolute transform the builder computed with one relative to the frame;
            // the absolute transform is read as the argument before it is overwritten.
            shapeBuilder.shapeBuilder.propsBuilder.transform =
                WhiteBoardShapeUtil.toRelativeTransform(frameTransform, shapeBuilder.shape.props.transform)
            // Inside a frame, the bare shape object is inserted without a ScreenOrShapeElement
            // wrapper, and the delta is addressed to the frame rather than the document.
            docOps.add(ComponentOperation.InsertComponent("3,4,arr:-1", shapeBuilder.build()))
            DeltaLocation.FrameLocation(foundSpaceId)
        }

        val opsFinal = DocumentOperationsUtil.toDocumentOperations(docOps, location)
        // The old and new UI states both carry the previous selection, so the scribble is not
        // selected after insertion.
        val newUiState = UiState(oldSelections, currentSpaceId)
        return DeltaState(opsFinal,
            oldUiState = UiState(oldSelections, currentSpaceId),  newUiState = newUiState)
    }

}
