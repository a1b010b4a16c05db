/*
 * Turns clipboard content into insert operations on the current page of the first document in the
 * project data, placing each new element after the existing ones. A clip is either passed in
 * ready-made or built from plain text by the second constructor, which wraps the text as one
 * principal text item. execute walks the clip's items in order. Principal shape items are copied
 * through copyWithNewIdAndOffset; principal text becomes a new 200 x 200 rectangular text box,
 * unless exactly one shape is selected. Dependent items become pictures. The result is a
 * DeltaState holding the operations with the old and new selection, or an empty delta when nothing
 * was produced.
 */
package app.insert

import Show.Fields

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.canvas.event.ClipboardPayload
import app.canvas.event.ContentKind
import app.canvas.event.ElementRef
import app.canvas.event.LabeledItems
import app.canvas.event.ParagraphHolder
import app.canvas.event.PartyRole
import app.canvas.event.PortionHolder
import app.canvas.event.TextFormatState
import app.canvas.event.TextUnit
import app.canvas.event.getPlainText
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState

import com.zoho.common.DimensionProtos
import com.zoho.common.PositionProtos
import com.zoho.shapes.MarginProtos
import com.zoho.shapes.NonVisualDrawingPropsProtos
import com.zoho.shapes.NonVisualShapeDrawingPropsProtos
import com.zoho.shapes.NonVisualShapePropsProtos
import com.zoho.shapes.ParaStyleProtos
import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.PictureValueProtos
import com.zoho.shapes.PortionPropsProtos
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.PresetProtos
import com.zoho.shapes.PropertiesProtos
import com.zoho.shapes.ShapeGeometryProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.ShapeProtos
import com.zoho.shapes.TextBodyProtos
import com.zoho.shapes.TextBoxPropsProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.whiteboard.DocumentProtos

import app.element.ElementInfo

import whiteboard.editor.viewmodel.EditorState

import inject.Injectable

import java.util.UUID

/**
 * Implements DocumentOperation. The clip field is its only state; either constructor sets it, and
 * each execute call reads it.
 */
@Injectable
class PasteShapeUseCase : DocumentOperation {

    /**
     * Exposed to Java as a plain mutable field through JvmField. execute reads its items in list
     * order, so that order decides which array index each new element receives.
     */
    @JvmField
    var clip: LabeledItems

    /**
     * Uses an already-built clip as is, for example items copied from the board, without any
     * conversion.
     */
    constructor(wbClip: LabeledItems) {
        clip = wbClip
    }

    /**
     * Builds a one-item clip from raw text. Text containing a newline becomes one paragraph per
     * line; text without one becomes a single portion. For example "ab\ncd\n" splits into "ab",
     * "cd" and "", and the trailing empty entry is dropped, leaving two paragraphs.
     */
    constructor(copiedText: CharSequence) {
        val formatState = TextFormatState()
        if (copiedText.toString().contains("\n")) {
            // Only trailing empty entries are dropped, so "a\n\nb" keeps its empty middle line as
            // a paragraph. Text made only of newlines, such as "\n", leaves no entries at all, so
            // no paragraph is produced.
            val lines = copiedText.toString().split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            formatState.paragraphType = TextUnit.PARA
            val paragraphItems = arrayListOf<ParagraphHolder>()
            lines.forEachIndexed { _, line ->
                val paragraphHolder = ParagraphHolder()
                val paraBuilder = ParagraphProtos.Paragraph.newBuilder()
                val portionBuilder = PortionProtos.Portion.newBuilder()
                // An empty line leaves the portion without text. The portion is still added, so
                // the paragraph keeps its place in the text.
                if (line.isNotEmpty()) portionBuilder.t = line
                paraBuilder.style = ParaStyleProtos.ParaStyle.getDefaultInstance()
                paraBuilder.addPortions(portionBuilder)
                paragraphHolder.paragraph = paraBuilder.build()
                paragraphItems.add(paragraphHolder)
            }
            formatState.paragraphItems = paragraphItems
        } else {
            // Single-line text is stored as one portion in listItems. execute later joins those
            // portions into one paragraph.
            formatState.paragraphType = TextUnit.PORTION
            val portionHolder = PortionHolder()
            val portionBuilder = PortionProtos.Portion.newBuilder()
            portionBuilder.t = copiedText.toString()
            val portion = portionBuilder.build()
            portionHolder.portion = portion
            formatState.listItems = arrayListOf(portionHolder)
        }

        val payload = ClipboardPayload()
        payload.type = ContentKind.TEXT
        payload.formatting = formatState
        val elementRef = ElementRef()
        elementRef.content = payload
        elementRef.kind = PartyRole.PRINCIPAL
        val clipItems = LabeledItems()
        clipItems.items.add(elementRef)
        // The label is a fresh random UUID string, so two clips built from the same text still
        // carry different labels.
        clipItems.label = UUID.randomUUID().toString()

        clip = clipItems
    }

    /**
     * Creates one InsertComponent per new element, each addressed at consecutive array indexes
     * starting at the current element count, and converts them into document operations for the
     * current page. When text is pasted into a single selected shape, it returns TextClipUseCase's
     * result instead, and operations gathered for earlier items are not part of that result.
     */
    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        // Captured before anything changes, so the returned DeltaState can carry the selection as
        // it was before the paste.
        val oldSelectionState = stateProvider.selectedShapeIds()
        // Only the first document in the project data is read, and only for its element count.
        val currentDoc = (stateProvider.projectData().getDocDatasList()[0]).getDocument()
        val operationList = mutableListOf<ComponentOperation.InsertComponent>()

        val currentPageId = stateProvider.currentSlideId()
        val documentLocation = DocumentOperationsUtil.DeltaLocation.DocumentLocation(currentPageId)

        val selectionIds = mutableSetOf<String>()

        // Next free index in the element array, shared across all clip items. With 5 existing
        // elements, the first pasted element goes to arr:5, the next to arr:6, and so on.
        var arrayIndexToAddElement = currentDoc.elementsCount

        clip.items.forEach {
            when (it.kind) {
                PartyRole.PRINCIPAL -> {
                    // A principal item must carry content; a null content throws here through the
                    // non-null assertion.
                    val itemContent: ClipboardPayload = it.content!!
                    val itemType = itemContent.type

                    when (itemType) {
                        ContentKind.SHAPE -> {
                            // All copies are built first and then turned into inserts, so the ids
                            // collected for selection come from the copies that are inserted, not
                            // from the clipboard sources.
                            val componentList = mutableListOf<DocumentProtos.Document.ScreenOrShapeElement>()
                            itemContent.items.forEach {
                                val componentBuilder = DocumentProtos.Document.ScreenOrShapeElement.newBuilder()
                                componentBuilder.setType(DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT)
                                componentBuilder.shapeObject = WhiteBoardShapeUtil.copyWithNewIdAndOffset(it, stateProvider.insertPosition())
                                componentList.add(componentBuilder.build())
                            }
                            componentList.forEach { component ->
                                val selectionId = ShapeObjectUtil.getShapeId(component.shapeObject)
                                selectionIds.add(selectionId)

                                // location key of the new element in the element array
                                val insertOperationDeltaLocation = "2,3,arr:$arrayIndexToAddElement"

                                operationList.add(ComponentOperation.InsertComponent(insertOperationDeltaLocation, component))
                                arrayIndexToAddElement++
                            }
                        }

                        ContentKind.TEXT -> {
                            val shapeObjectBuilder = ShapeObjectProtos.ShapeObject.newBuilder()
                            val textBodyBuilder = TextBodyProtos.TextBody.newBuilder()
                            val textFormattingObject = itemContent.formatting
                            // PARA text keeps each paragraph's style and portions. A paragraph
                            // with no portions gets one portion with default props, so it still
                            // appears in the text body.
                            if (textFormattingObject.paragraphType == TextUnit.PARA) {
                                textFormattingObject.paragraphItems.forEach { paragraphHolder ->
                                    val paraBuilder = ParagraphProtos.Paragraph.newBuilder()
                                    paraBuilder.style = paragraphHolder.paragraph!!.style

                                    val portionBuilder = PortionProtos.Portion.newBuilder()
                                    portionBuilder.props = PortionPropsProtos.PortionProps.getDefaultInstance()

                                    val existingPortions = paragraphHolder.paragraph!!.portionsList

                                    if (existingPortions.size == 0) {
                                        paraBuilder.addPortions(portionBuilder)
                                    } else {
                                        paraBuilder.addAllPortions(paragraphHolder.paragraph!!.portionsList)
                                    }

                                    textBodyBuilder.addParas(paraBuilder)
                                }
                            } else {
                                // PORTION text is gathered into one paragraph that holds every
                                // portion from listItems, in their order.
                                val paraBuilder = ParagraphProtos.Paragraph.newBuilder()
                                PortionProtos.Portion.newBuilder()
                                    .setProps(PortionPropsProtos.PortionProps.getDefaultInstance())

                                textFormattingObject.listItems.forEach { portionHolder ->
                                    paraBuilder.addPortions(portionHolder.portion)
                                }

                                textBodyBuilder.addParas(paraBuilder.build())
                            }

                            // a single selected shape takes the pasted text over its whole text range
                            if (stateProvider.selectedShapeIds().size == 1) {
                                val singleShapeSelection = stateProvider.findElement(stateProvider.selectedShapeIds().first())
                                // Only a SHAPE node qualifies. Any other element or node type
                                // falls through to creating a new text box.
                                if (singleShapeSelection is ElementInfo.SingleShapeElement &&
                                    singleShapeSelection.shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE
                                ) {
                                    val textBody = singleShapeSelection.shapeObject.shape.textBody
                                    // The end caret counts the plain-text characters of every
                                    // portion plus one per paragraph break. For paragraphs "ab"
                                    // and "cde" that is 2 + 3 + (2 - 1) = 6, so the range 0 to 6
                                    // spans all existing text. A text body with no paragraphs
                                    // gives -1.
                                    val endCaretPosition = textBody
                                        .parasList
                                        .flatMap {
                                            it.portionsList
                                        }
                                        .sumOf {
                                            portion -> portion.getPlainText().length
                                        } + (textBody.parasCount - 1)
                                    // Replacement is handed to TextClipUseCase, and its DeltaState
                                    // is returned directly, which ends both the loop and the
                                    // method.
                                    return TextClipUseCase(textFormattingObject, 0, endCaretPosition).execute(stateProvider)
                                }
                            }

                            // The new text box gets a default Margin as its inset, a fixed 200 x
                            // 200 size and a position at left 0, top 0. Unlike shapes and
                            // pictures, it is not passed through copyWithNewIdAndOffset, so the
                            // insert position is not applied to it.
                            val textBoxPropBuilder = TextBoxPropsProtos.TextBoxProps.newBuilder()
                            textBoxPropBuilder.inset = MarginProtos.Margin.getDefaultInstance()
                            textBodyBuilder.props = textBoxPropBuilder.build()

                            val shapeBuilder = ShapeProtos.Shape.newBuilder()
                            shapeBuilder.textBody = textBodyBuilder.build()

                            val transformBuilder = TransformProtos.Transform.newBuilder()
                            val dimBuilder = DimensionProtos.Dimension.newBuilder()
                            dimBuilder.height = 200f
                            dimBuilder.width = 200f
                            transformBuilder.dim = dimBuilder.build()
                            transformBuilder.fliph = false
                            transformBuilder.flipv = false

                            val geomBuilder = ShapeGeometryProtos.ShapeGeometry.newBuilder()
                            val presetBuilder = PresetProtos.Preset.newBuilder()
                            presetBuilder.type = Fields.GeometryField.PresetShapeGeometry.RECT
                            geomBuilder.preset = presetBuilder.build()
                            geomBuilder.type = Fields.GeometryField.ShapeGeometryType.PRESET

                            val posBuilder = PositionProtos.Position.newBuilder()
                            posBuilder.left = 0f
                            posBuilder.top = 0f
                            transformBuilder.pos = posBuilder.build()

                            val propsBuilder = PropertiesProtos.Properties.newBuilder()
                            propsBuilder.transform = transformBuilder.build()
                            propsBuilder.geom = geomBuilder.build()
                            shapeBuilder.props = propsBuilder.build()

                            val nvOPropsBuilder = NonVisualShapePropsProtos.NonVisualShapeProps.newBuilder()
                            val nvDPropsBuilder = NonVisualDrawingPropsProtos.NonVisualDrawingProps.newBuilder()
                            // This random id is the one read back below and added to the new
                            // selection.
                            nvDPropsBuilder.id = UUID.randomUUID().toString()
                            val nvODPropsBuilder = NonVisualShapeDrawingPropsProtos.NonVisualShapeDrawingProps.newBuilder()
                            nvODPropsBuilder.textbox = true
                            nvOPropsBuilder.nvDProps = nvDPropsBuilder.build()
                            nvOPropsBuilder.nvODProps = nvODPropsBuilder.build()
                            shapeBuilder.nvOProps = nvOPropsBuilder.build()

                            shapeObjectBuilder.shape = shapeBuilder.build()
                            shapeObjectBuilder.type = ShapeNodeTypeProtos.ShapeNodeType.SHAPE

                            val componentBuilder = DocumentProtos.Document.ScreenOrShapeElement.newBuilder()
                            componentBuilder.setType(DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT)
                            componentBuilder.shapeObject = shapeObjectBuilder.build()

                            // The single component is wrapped in a list so it goes through the
                            // same steps as the shape branch: selection id, location key and index
                            // increment.
                            mutableListOf(componentBuilder.build()).forEach {
                                val selectionId = it.shapeObject.shape.nvOProps.nvDProps.id
                                selectionIds.add(selectionId)

                                val insertOperationDeltaLocation = "2,3,arr:$arrayIndexToAddElement"
                                val createInsertOperation = ComponentOperation.InsertComponent(insertOperationDeltaLocation, it)
                                operationList.add(createInsertOperation)
                                arrayIndexToAddElement++
                            }
                        }
                    }
                }

                // Dependent items become pictures built from their detail, which must be non-null.
                // The detail's label becomes the picture value id, and its dimensions supply both
                // the picture name and its size.
                PartyRole.DEPENDENTS -> {
                    val componentBuilder = DocumentProtos.Document.ScreenOrShapeElement.newBuilder()
                    componentBuilder.setType(DocumentProtos.Document.ScreenOrShapeElement.ElementObjectType.OBJECT)
                    val imageData = it.detail!!

                    val componentShapeObject = ShapeObjectProtos.ShapeObject.newBuilder().apply {
                        type = ShapeNodeTypeProtos.ShapeNodeType.PICTURE
                        pictureBuilder.apply {
                            nvOPropsBuilder.apply {
                                nvODPropsBuilder.apply {
                                    // Locks the aspect ratio of the inserted picture through its
                                    // non-visual locks.
                                    locksBuilder.noAspectChange = true
                                    setLocks(locksBuilder)
                                }
                                nvDPropsBuilder.id = UUID.randomUUID().toString()
                            }

                            valueBuilder.apply {
                                id = imageData.label
                                type = PictureValueProtos.PictureValue.PictureType.USERDEFINED
                                pictureName = imageData.dimensions.name.name
                            }

                            propsBuilder.apply {
                                transformBuilder.apply {
                                    dimBuilder.apply {
                                        height = imageData.dimensions.dimension.height
                                        width = imageData.dimensions.dimension.width
                                    }

                                    // center the picture on a 960 x 540 screen
                                    posBuilder.apply {
                                        // A 400 x 300 image gets left (960 - 400) / 2 = 280 and
                                        // top (540 - 300) / 2 = 120. An image larger than the
                                        // screen gets negative values.
                                        left = (960 - dimBuilder.width) / 2
                                        top = (540 - dimBuilder.height) / 2
                                    }

                                    setDim(dimBuilder)
                                    setPos(posBuilder)
                                    fliph = false
                                    flipv = false
                                }

                                geomBuilder.apply {
                                    presetBuilder.type = Fields.GeometryField.PresetShapeGeometry.RECT

                                    type = Fields.GeometryField.ShapeGeometryType.PRESET
                                }
                            }
                        }
                    }.build()

                    // The centered picture is then passed through copyWithNewIdAndOffset with the
                    // insert position. Its final id and position therefore come from that call,
                    // and the id read next is taken from the copy.
                    val copiedGraphicsObject = WhiteBoardShapeUtil.copyWithNewIdAndOffset(componentShapeObject, stateProvider.insertPosition())
                    componentBuilder.shapeObject = copiedGraphicsObject

                    val copiedGraphicsObjectId = copiedGraphicsObject.picture.nvOProps.nvDProps.id
                    selectionIds.add(copiedGraphicsObjectId)

                    val insertOperationDeltaLocation = "2,3,arr:$arrayIndexToAddElement"
                    val createInsertOperation = ComponentOperation.InsertComponent(insertOperationDeltaLocation, componentBuilder.build())
                    operationList.add(createInsertOperation)
                    arrayIndexToAddElement++

                }
            }
        }

        // The list is empty when the clip had no items, when shape items held nothing, or when
        // items had kinds or roles that no branch handles. The result then has no operations and
        // only the current slide id.
        if (operationList.isEmpty()) {
            return DeltaState(emptyList(), stateProvider.currentSlideId())
        }

        // All inserts are bound to the current page's document location, in the order the clip
        // items produced them.
        val deltaList = DocumentOperationsUtil.toDocumentOperations(operationList, documentLocation)

        val newSelectionState = UiState(selectionIds, stateProvider.currentSlideId())

        // The new selection holds the ids of every pasted element, and the prior selection is kept
        // alongside it. Both are tied to the current slide.
        return DeltaState(deltaList, UiState(oldSelectionState, stateProvider.currentSlideId()), newSelectionState)
    }


}
