/*
 * Replaces a range of each selected text shape's content with clipped text, by first deleting and
 * then inserting. For each component, a non-empty offset..endOffset range is turned into a delete
 * TextAction, and TextOperations.buildTextOperations converts it into text operations.
 * buildComponents then emits insert entries for the clip's portions and paragraph breaks. Because
 * buildComponents moves the shared offset field as it writes, execute resets it to the starting
 * value before every shape. All operations are wrapped for the current slide.
 */
package app.insert

import app.canvas.event.TextFormatState
import app.canvas.event.TextUnit
import app.canvas.event.getPlainText
import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import whiteboard.editor.viewmodel.EditorState.StateProvider
import app.proto.encode
import app.shape.selection.TextOperations
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.editor.TextAction
import com.zoho.shapes.util.ShapeObjectUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Builds text edits that replace part of each selected shape's text with the clipped content. Note
 * that buildComponents advances the offset field, so one instance yields correct positions for a
 * single execute call only.
 */
@ExperimentalCoroutinesApi
class TextClipUseCase(private val textClip: TextFormatState, private var offset: Int, private var endOffset: Int) :
    DocumentOperation {
    override fun execute(stateProvider: StateProvider): DeltaState {
        val operations = ArrayList<ComponentOperation>()
        val components = stateProvider.components()
        val componentList = stateProvider.documentData().document.elementsList
        if (components.isNotEmpty()) {
            // Keeps the offset the caller passed in, so every shape's delete range and inserts
            // begin at the same position.
            val startOffset = offset
            components.forEach {
                // Needed because buildComponents advanced offset for the previous shape; without
                // this reset, the second shape's inserts would start after the first shape's text.
                offset = startOffset
                // Add a Delta operation to delete the previous values of the shape's text before inserting new ones.
                val fields =
                    "2,3,arr:" + WhiteBoardShapeUtil.findShapeWithIndex(
                        componentList, it.shapeObject.shape.nvOProps.nvDProps.id
                    ).first + ",3,2,4"
                // This builder carries the TEXT type and this shape's field path; buildComponents
                // adds the insert entries to it and builds it.
                val textCollComponent = CollaborationProtos.DocumentContentOperation.Component.newBuilder()
                    .setOpType(CollaborationProtos.DocumentContentOperation.Component.OperationType.TEXT)
                    .setFields(fields)
                // The delete is emitted only for a non-empty range; equal or reversed offsets go
                // straight to inserting.
                if (endOffset - offset > 0) {
                    val stringBuilder = StringBuilder()
                    // In PARA mode, portions that are blank after trimming are skipped and every
                    // paragraph ends with a newline; for example, paragraphs ["Hi", " "] and
                    // ["Yo"] join to "Hi\nYo\n". In PORTION mode every portion's text is appended
                    // as it is.
                    if (textClip.paragraphType == TextUnit.PARA) {
                        textClip.paragraphItems.forEach {
                            it.paragraph!!.portionsList.forEach { portion ->
                                if (portion.getPlainText().trim().isNotEmpty()) {
                                    stringBuilder.append(portion.getPlainText())
                                }
                            }
                            stringBuilder.append("\n")
                        }
                    } else {
                        textClip.listItems.forEach {
                            stringBuilder.append(it.portion!!.getPlainText())
                        }
                    }

                        // Deletes the range offset..endOffset of the shape's current text. The
                        // plain text joined from the clip travels with the action as its
                        // content.
                        val xyz = TextAction(offset,
                            endOffset,
                            stringBuilder.toString(),
                            CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE,
                            ShapeObjectUtil.getAutoFitType(it.shapeObject),
                            it.shapeObject
                        )
                        // The delete operations are added before the insert component below, so
                        // the old range is removed before the new text goes in.
                        val xyzzy = TextOperations.buildTextOperations(
                            componentList, xyz, it.shapeObject
                        )
                        operations.add(ComponentOperation.TextComponent(xyzzy))
                }


                // Add a Delta operation to add the text of the new shape as per the offset and endOffset.
                operations.add(
                    ComponentOperation.TextComponent(
                        buildComponents(
                            textCollComponent
                        )
                    )
                )

            }

        }

        val newList = java.util.ArrayList<CollaborationProtos.DocumentOperation>()
        newList.addAll(
            DocumentOperationsUtil.toDocumentOperations(operations, DeltaLocation.DocumentLocation(stateProvider.currentSlideId()))
        )
        return DeltaState(newList, stateProvider.currentSlideId())
    }

    /**
     * Appends insert entries to the given builder, steps offset past each one, and returns it
     * built in a one-item list for PARA or PORTION. Each entry first adds 1 to offset and uses
     * that value as both si and ei; a portion then adds its length minus 1. Example: from offset
     * 5, portion "abc" sits at 6 and leaves offset at 8, and the next portion "de" sits at 9 and
     * leaves it at 10.
     */
    private fun buildComponents(builder: CollaborationProtos.DocumentContentOperation.Component.Builder): java.util.ArrayList<CollaborationProtos.DocumentContentOperation.Component> {
        val components = ArrayList<CollaborationProtos.DocumentContentOperation.Component>()
        when (textClip.paragraphType) {
            TextUnit.PARA -> {
                val textList = java.util.ArrayList<CollaborationProtos.DocumentContentOperation.Component.Text>()
                textClip.paragraphItems.forEach { paraitem ->
                    paraitem.paragraph!!.portionsList.forEach { portion ->
                        if (portion.getPlainText().trim().isNotEmpty()) {
                            val textComponent =
                                CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder().apply {
                                    setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT)
                                    offset += 1
                                    setSi(offset)
                                    setEi(offset)
                                    setDoNotExtendProps(true)
                                    val valueBuilder =
                                        CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                                    setUt(CollaborationProtos.DocumentContentOperation.Component.Text.UpdateType.PORTION)
                                    valueBuilder.value = encode(portion)
                                    offset += portion.getPlainText().length - 1

                                    setValue(valueBuilder.build())
                                }
                            textList.add(textComponent.build())
                        }
                    }
                    // A PARA break follows every paragraph except the last; it takes the next
                    // position after the paragraph's text.
                    if (textClip.paragraphItems.indexOf(paraitem) != textClip.paragraphItems.size - 1) {
                        val textComponent =
                            CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder().apply {
                                setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT)
                                offset += 1
                                setSi(offset)
                                setEi(offset)
                                setDoNotExtendProps(true)
                                val valueBuilder =
                                    CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                                setUt(CollaborationProtos.DocumentContentOperation.Component.Text.UpdateType.PARA)
                                val paraBuilder = ParagraphProtos.Paragraph.newBuilder()
                                // Only the style is copied, so the inserted break paragraph has no
                                // portions of its own.
                                paraBuilder.style = paraitem.paragraph!!.style
                                valueBuilder.value = encode(paraBuilder.build())
                                setValue(valueBuilder.build())
                            }
                        textList.add(textComponent.build())
                    }
                }
                builder.addAllText(textList)
                components.add(builder.build())
            }
            TextUnit.PORTION -> {

                // Every list item's portion is inserted in order, with no blank filtering; an
                // empty portion adds 1 and then subtracts 1, leaving offset where it was.
                textClip.listItems.forEach {
                    val component = CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder().apply {
                        setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT)
                        offset += 1
                        setSi(offset)
                        setEi(offset)
                        setUt(CollaborationProtos.DocumentContentOperation.Component.Text.UpdateType.PORTION)
                        setDoNotExtendProps(true)
                        val valueBuilder = CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                        valueBuilder.value = encode(it.portion!!)
                        valueBuilder.value = encode(it.portion!!)
                        setValue(valueBuilder.build())
                        offset += it.portion!!.getPlainText().length - 1

                    }
                    builder.addText(component.build())
                }
                // In PORTION mode a trailing PARA entry with the first paragraph item's style goes
                // one position past the last inserted portion.
                if (textClip.paragraphItems.size != 0) {
                    // we have to add an extra component of PARA to preserve the paragraph styling
                    val component = CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder().apply {
                        setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT)
                        setUt(CollaborationProtos.DocumentContentOperation.Component.Text.UpdateType.PARA)
                        setDoNotExtendProps(true)
                        offset += 1
                        setSi(offset)
                        setEi(offset)

                        val paraBuilder = ParagraphProtos.Paragraph.newBuilder()
                        paraBuilder.style = textClip.paragraphItems[0].paragraph!!.style
                        val valueBuilder = CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                        valueBuilder.value = encode(paraBuilder.build())

                        setValue(valueBuilder.build())
                    }
                    builder.addText(component.build())
                }
                components.add(builder.build())
            }
        }
        return components
    }

}
