/*
 * Builds a single text-content operation that sets the horizontal alignment of paragraphs in the
 * components supplied by the state provider. For left, center and right alignment, each component
 * is split into ranges by TextIndexUtil.splitByParagraph. Each range becomes a PARA update whose
 * old value is the paragraph's current halign, or an empty style plus deleteData when it has none.
 * The texts of one component are gathered into one Component addressed by the shape's array index.
 * All components are wrapped in one TextComponent and converted for the active space's document
 * location.
 */
package app.insert

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.collab.delta.DocumentOperationsUtil.DeltaLocation
import app.element.ElementInfo
import whiteboard.editor.viewmodel.EditorState
import app.proto.toJsonString
import app.shape.selection.TextIndexUtil
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation
import com.zoho.common.HorizontalAlignTypeProtos.HorizontalAlignType
import com.zoho.shapes.ParaStyleProtos.ParaStyle
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType.SHAPE
import com.zoho.shapes.util.ShapeObjectUtil
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * textOpType selects the branch that execute runs; being a var, it can be reassigned before a
 * later execute call.
 */
@ExperimentalCoroutinesApi
class TextAlignOperation(var textOpType: TextOpType) : DocumentOperation {

    enum class TextOpType {
        TEXT_HORIZONTAL_LEFT_ALIGN,
        TEXT_HORIZONTAL_CENTER_ALIGN,
        TEXT_HORIZONTAL_RIGHT_ALIGN,
        LINESPACE_PERCENT,
        LINESPACE_ABSOLUTE_BEFORE,
        LINESPACE_ABSOLUTE_AFTER,
        DECREASE_INDENT,
        INCREASE_INDENT,
        INDENT_BEFORE_TEXT,
        SPECIAL_INDENT,
        TEXT_BULLET_STATE,
        TEXT_BULLET_SIZE,
        TEXT_BULLET_COLOR,
    }

    /**
     * Sent as deleteData whenever a paragraph had no halign of its own; it names the halign key in
     * the same JSON form as the style values.
     */
    val deleteData ="{\"halign\":\"halign\"}"

    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val shapeObjects = stateProvider.components()
        val elementMap = stateProvider.elementMap()
        val activeSpaceId = stateProvider.currentSlideId()
        // Collects one Component per processed shape across all shapes. It is wrapped in a
        // TextComponent even when it stays empty.
        var component = mutableListOf<DocumentContentOperation.Component>()
        for(shapeObject in shapeObjects) {
            val shapeId = ShapeObjectUtil.getShapeId(shapeObject.shapeObject)
            // Each shape must be a top-level SingleShapeElement in elementMap. A missing id throws
            // NullPointerException, and another element type throws ClassCastException.
            val elementInfo = elementMap[shapeId]!! as ElementInfo.SingleShapeElement
            // The path uses only the shape's index, so a shape at index 4 is addressed as
            // "2,3,arr:4,3,2,4" whatever its type.
            val fields = "2,3,arr:${elementInfo.index},3,2,4"
            var componentBuilder = DocumentContentOperation.Component.newBuilder()
            componentBuilder.opType = DocumentContentOperation.Component.OperationType.TEXT

            when(textOpType){
                TextOpType.TEXT_HORIZONTAL_LEFT_ALIGN -> {
                    val duplicateShapeObjs = TextIndexUtil.splitByParagraph(shapeObject)
                    val valueBuilder = DocumentContentOperation.Component.Value.newBuilder()
                    // An empty split makes [0] throw IndexOutOfBoundsException. The trace is
                    // printed, and the loop moves on to the next shape without adding a component
                    // for this one.
                    var positions = try {
                        duplicateShapeObjs[0].positions
                    }
                    catch(e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                    // A first range whose start paragraph index is -1 also skips the shape, before
                    // any text is added.
                    if(positions.start.paragraphIndex == -1){
                        continue
                    }
                    for (duplicateShapeObj in duplicateShapeObjs) {
                        positions = duplicateShapeObj.positions;
                        val text = DocumentContentOperation.Component.Text.newBuilder()
                        // Every text entry is a PARA-level UPDATE over the range si to ei produced
                        // by the split.
                        text.ut = DocumentContentOperation.Component.Text.UpdateType.PARA
                        text.at = DocumentContentOperation.Component.OperationType.UPDATE
                        text.si = duplicateShapeObj.startIndex
                        text.ei = duplicateShapeObj.endIndex
                        val paraBuilder = ParaStyle.newBuilder()
                        paraBuilder.clear()
                        // Only SHAPE objects can report an existing halign. Any other type falls
                        // to the else branch and always sends an empty old style with deleteData.
                        if(shapeObject.shapeObject.type == SHAPE && shapeObject.shapeObject.shape.textBody.getParas(positions.start.paragraphIndex).style.hasHalign())
                        {
                            paraBuilder.halign = shapeObject.shapeObject.shape.textBody.getParas(positions.start.paragraphIndex).style.halign
                            valueBuilder.oldValue = paraBuilder.build().toJsonString()
                            valueBuilder.clearDeleteData()
                        }
                        else
                        {
                            valueBuilder.oldValue = paraBuilder.build().toJsonString()
                            valueBuilder.deleteData = deleteData
                        }

                        // A fresh builder is used for the new style, so the value JSON carries
                        // halign LEFT and no other paragraph field.
                        val paraBuilderNew = ParaStyle.newBuilder()
                        paraBuilderNew.halign = HorizontalAlignType.LEFT
                        valueBuilder.value = paraBuilderNew.build().toJsonString()

                        // One valueBuilder is shared across paragraphs; each text is given the
                        // builder's state at that moment, so deleteData is cleared for paragraphs
                        // that have their own halign.
                        text.setValue(valueBuilder)
                        // All ranges of this shape accumulate on the single componentBuilder
                        // created for it at the top of the loop.
                        componentBuilder.addText(text)
                    }
                    // positions now holds the last range's positions. The component is added when
                    // that range has a start or end paragraph index other than -1.
                    if(positions.start.paragraphIndex != -1 || positions.end.paragraphIndex != -1) {
                        componentBuilder.fields = fields
                        component.add(componentBuilder.build())
                    }
                }
                TextOpType.TEXT_HORIZONTAL_CENTER_ALIGN  -> {
                    val duplicateShapeObjs = TextIndexUtil.splitByParagraph(shapeObject)
                    var positions = try {
                        duplicateShapeObjs[0].positions
                    }
                    catch(e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                    val valueBuilder = DocumentContentOperation.Component.Value.newBuilder()
                    if(positions.start.paragraphIndex == -1){
                        continue
                    }
                    for (duplicateShapeObj in duplicateShapeObjs) {
                        positions = duplicateShapeObj.positions;
                        val paraBuilder = ParaStyle.newBuilder()
                        paraBuilder.clear()
                        // The type check short-circuits, so getParas is only reached for SHAPE
                        // objects and only with the current range's start paragraph index.
                        val isHalignPresent = shapeObject.shapeObject.type == SHAPE && shapeObject.shapeObject.shape.textBody.getParas(positions.start.paragraphIndex).style.hasHalign()
                        val text = DocumentContentOperation.Component.Text.newBuilder()
                        text.ut = DocumentContentOperation.Component.Text.UpdateType.PARA
                        text.at = DocumentContentOperation.Component.OperationType.UPDATE
                        if(isHalignPresent)
                        {
                            if(shapeObject.shapeObject.type == SHAPE)
                                paraBuilder.halign = shapeObject.shapeObject.shape.textBody.getParas(positions.start.paragraphIndex).style.halign
                            valueBuilder.oldValue = paraBuilder.build().toJsonString()
                            valueBuilder.clearDeleteData()
                        }
                        else
                        {
                            // With no halign present, oldValue is the JSON of an empty ParaStyle
                            // and deleteData names halign.
                            valueBuilder.oldValue = paraBuilder.build().toJsonString()
                            valueBuilder.deleteData = deleteData
                        }
                        text.si = duplicateShapeObj.startIndex
                        text.ei = duplicateShapeObj.endIndex

                        val paraBuilderNew = ParaStyle.newBuilder()
                        // The new value holds only halign CENTER; other paragraph style fields are
                        // left out of the JSON.
                        paraBuilderNew.halign = HorizontalAlignType.CENTER
                        valueBuilder.value = paraBuilderNew.build().toJsonString()

                        text.setValue(valueBuilder)
                        componentBuilder.addText(text)

                    }

                    // As in the left branch, this is decided on the last range's positions after
                    // the loop.
                    if(positions.start.paragraphIndex != -1 || positions.end.paragraphIndex != -1) {
                        componentBuilder.fields = fields
                        component.add(componentBuilder.build())
                    }
                }

                TextOpType.TEXT_HORIZONTAL_RIGHT_ALIGN ->{
                    val duplicateShapeObjs = TextIndexUtil.splitByParagraph(shapeObject)
                    var positions = try {
                        duplicateShapeObjs[0].positions
                    }
                    catch(e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                    val valueBuilder = DocumentContentOperation.Component.Value.newBuilder()
                    if(positions.start.paragraphIndex == -1){
                        continue
                    }

                    for (duplicateShapeObj in duplicateShapeObjs) {
                        positions = duplicateShapeObj.positions;
                        val paraBuilder = ParaStyle.newBuilder()
                        paraBuilder.clear()
                        // Same lookup as the center branch: getParas is reached only for SHAPE
                        // objects, using the current range's start paragraph index.
                        val isHalignPresent =shapeObject.shapeObject.type == SHAPE && shapeObject.shapeObject.shape.textBody.getParas(positions.start.paragraphIndex).style.hasHalign()
                        val text = DocumentContentOperation.Component.Text.newBuilder()
                        text.at = DocumentContentOperation.Component.OperationType.UPDATE
                        text.ut = DocumentContentOperation.Component.Text.UpdateType.PARA
                        if(isHalignPresent)
                        {
                            if(shapeObject.shapeObject.type == SHAPE)
                                paraBuilder.halign = shapeObject.shapeObject.shape.textBody.getParas(positions.start.paragraphIndex).style.halign
                            valueBuilder.oldValue = paraBuilder.build().toJsonString()
                            valueBuilder.clearDeleteData()
                        }
                        else
                        {
                            valueBuilder.oldValue = paraBuilder.build().toJsonString()
                            valueBuilder.deleteData = deleteData
                        }
                        text.si = duplicateShapeObj.startIndex
                        text.ei = duplicateShapeObj.endIndex

                        val paraBuilderNew = ParaStyle.newBuilder()
                        // The new value holds only halign RIGHT, built on a fresh ParaStyle.
                        paraBuilderNew.halign = HorizontalAlignType.RIGHT
                        valueBuilder.value = paraBuilderNew.build().toJsonString()

                        text.setValue(valueBuilder)
                        componentBuilder.addText(text)
                    }
                    // Unlike the other branches, this tests end.charIndex rather than end.paragraphIndex.
                    if(positions.start.paragraphIndex != -1 || positions.end.charIndex != -1){
                        // With the charIndex test, a last range whose start paragraph index is -1
                        // still adds the component if its end charIndex is not -1.
                        componentBuilder.fields = fields
                        component.add(componentBuilder.build())
                    }
                }
                TextOpType.LINESPACE_PERCENT -> {

                }
                TextOpType.LINESPACE_ABSOLUTE_BEFORE -> {

                }
                TextOpType.LINESPACE_ABSOLUTE_AFTER -> {

                }
                TextOpType.DECREASE_INDENT -> {

                }
                TextOpType.INCREASE_INDENT -> {

                }
                TextOpType.INDENT_BEFORE_TEXT -> {

                }
                TextOpType.SPECIAL_INDENT -> {

                }
                TextOpType.TEXT_BULLET_STATE -> {

                }
                TextOpType.TEXT_BULLET_SIZE -> {

                }
                TextOpType.TEXT_BULLET_COLOR -> {

                }
            }
        }

        return DeltaState(
            DocumentOperationsUtil.Companion.toDocumentOperations(
                listOf(ComponentOperation.TextComponent(component)),
                DeltaLocation.DocumentLocation(activeSpaceId)
            ),
            UiState(
                stateProvider.selectedShapeIds(),
                activeSpaceId
            ),
            UiState(
                stateProvider.selectedShapeIds(),
                activeSpaceId
            )
        )
    }

}
