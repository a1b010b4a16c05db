/*
 * Builds the document operations for one text-property change. For a colour or a size, each
 * selected shape whose portions the selection covers gets one TEXT component, and each portion
 * update in it carries the new props and the portion's old ones. For an auto-fit report, each
 * auto-fit SHAPE gets a leaf update of its height, scaled by its reported ratio. The constructor
 * used decides which changes are made: colour alone, size with a height report, or the height
 * report alone. execute collects both kinds into one list and places them at the current slide,
 * with the selection left as it was.
 */
package app.insert

import Show.Fields
import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import app.element.ElementInfo
import app.proto.toJsonString
import app.shape.selection.TextIndexUtil
import app.shape.selection.TextUtil
import app.shape.selection.WhiteBoardShapeUtil
import app.transform.DeltaState
import app.transform.UiState
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation
import com.zoho.shapes.AutoFitProtos
import com.zoho.shapes.FillProtos
import com.zoho.shapes.PortionPropsProtos.PortionProps
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.util.TextBodyUtils
import v80.TextStyleConstants
import whiteboard.editor.viewmodel.EditorState

/**
 * Text properties of the selected text: its font colour (hue, saturation, brightness in 0..1), its
 * font size, and the auto-fit report of the shape views (the text's height over the shape's height
 * by shape id, with the shapes): a shape that fits itself to its text (auto-fit SHAPE) takes the
 * height of its text. The offsets and scales the views send with them do not change the document.
 */
class UpdateTextPropertiesUseCase private constructor(
    private val color: List<Float>?,
    private val fontSize: Int?,
    private val textHeightScales: Map<String, Float>,
    private val shapes: Map<String, ShapeObject>,
) : DocumentOperation {

    /**
     * Colour only: no size and no height report, so execute builds only portion updates.
     */
    constructor(color: List<Float>) : this(color, null, emptyMap(), emptyMap())

    /**
     * level becomes the new font size, and the fontSizes map is taken as the height ratios by
     * shape id; offsets and scales are not kept.
     */
    constructor(
        level: Int,
        fontSizes: HashMap<String, Float>,
        offsets: HashMap<String, Pair<Float, Float>>,
        shapes: HashMap<String, ShapeObject>,
        scales: HashMap<String, Float>,
    ) : this(null, level, fontSizes, shapes)

    /**
     * No colour and no size, so execute skips the portion updates and makes only the height
     * updates.
     */
    constructor(
        fontSizes: HashMap<String, Float>,
        offsets: HashMap<String, Pair<Float, Float>>,
        shapes: HashMap<String, ShapeObject>,
    ) : this(null, null, fontSizes, shapes)

    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val spaceId = stateProvider.currentSlideId()
        val operations = ArrayList<ComponentOperation>()
        // buildValue relies on this check: one of color and fontSize is non-null whenever it runs.
        if (color != null || fontSize != null) {
            val textComponents = ArrayList<DocumentContentOperation.Component>()
            for (component in stateProvider.components()) {
                // A shape yields nothing when it is not a SHAPE, has no single-shape element, or
                // has no portion in range.
                buildPortionUpdates(component, stateProvider.elementMap())?.let { textComponents.add(it) }
            }
            if (textComponents.isNotEmpty()) operations.add(ComponentOperation.TextComponent(textComponents))
        }
        val elementsList = stateProvider.documentData().document.elementsList
        for ((shapeId, scale) in textHeightScales) {
            val shape = shapes[shapeId] ?: continue
            // Shapes that are not SHAPE, or that have no auto-fit, count as NONE and are skipped.
            val autoFit = if (shape.type == ShapeNodeType.SHAPE && shape.shape.textBody.props.hasAutoFit())
                shape.shape.textBody.props.autoFit.type else AutoFitProtos.AutoFit.AutoFitType.NONE
            // A ratio of exactly 1 would leave the height as it is, so no operation is made.
            if (autoFit != AutoFitProtos.AutoFit.AutoFitType.SHAPE || scale == 1f) continue
            // The index comes from the current document, so the path points at the shape's present
            // place in the elements list.
            val (index, current) = WhiteBoardShapeUtil.findShapeWithIndex(elementsList, shapeId)
            if (current == null || current.type != ShapeNodeType.SHAPE) continue
            // For example, a height of 100 with a ratio of 1.5 gives "150.0" as the new value and
            // "100.0" as the old one.
            val oldHeight = ShapeObjectUtil.getTransform(current).dim.height
            operations.add(
                ComponentOperation.LeafNodeUpdateComponent(
                    "2,3,arr:$index,3,2,2,1,4,2", (oldHeight * scale).toString(), oldHeight.toString()
                )
            )
        }
        // The same selection before and after, so undoing or redoing this keeps the shapes
        // selected.
        val selection = stateProvider.selectedShapeIds()
        return DeltaState(
            DocumentOperationsUtil.toDocumentOperations(operations, DocumentOperationsUtil.DeltaLocation.DocumentLocation(spaceId)),
            UiState(selection, spaceId),
            UiState(selection, spaceId)
        )
    }

    /**
     * One TEXT component holding a PORTION update for each portion the selection covers; positions
     * are one-based and inclusive, paragraphs are counted with one break between them. A caret
     * takes the word around it; nothing is built when that is empty too.
     */
    private fun buildPortionUpdates(
        component: TextIndexUtil.UiComponentData,
        elementMap: Map<String, ElementInfo>,
    ): DocumentContentOperation.Component? {
        val shapeObject = component.shapeObject
        if (shapeObject.type != ShapeNodeType.SHAPE) return null
        val element = elementMap[ShapeObjectUtil.getShapeId(shapeObject)] as? ElementInfo.SingleShapeElement ?: return null
        var start = component.startIndex
        var end = component.endIndex
        // A caret (start equal to end) takes the word range instead. An empty word means there is
        // nothing to restyle.
        if (start == end) {
            val range = TextUtil.getSelectionRange(component)
            start = range[0]
            end = range[1]
            if (start == end) return null
        }
        val builder = DocumentContentOperation.Component.newBuilder()
            .setOpType(DocumentContentOperation.Component.OperationType.TEXT)
            .setFields("2,3,arr:${element.index},3,2,4")
        val paras = shapeObject.shape.textBody.parasList
        // Example: paragraph one holds "Hello" (0..5) and " world" (5..11), and paragraph two
        // holds "Hi" (12..14). A selection of 3..13 gives updates 4..5, 6..11 and 13..13.
        var position = 0
        for ((paraIndex, para) in paras.withIndex()) {
            for (portion in para.portionsList) {
                val length = TextBodyUtils.getText(portion).length
                val from = maxOf(start, position)
                val to = minOf(end, position + length)
                // Portions that only touch the range, or lie outside it, have from >= to and are
                // skipped.
                if (from < to) {
                    builder.addText(
                        DocumentContentOperation.Component.Text.newBuilder()
                            .setUt(DocumentContentOperation.Component.Text.UpdateType.PORTION)
                            .setAt(DocumentContentOperation.Component.OperationType.UPDATE)
                            .setSi(from + 1)
                            .setEi(to)
                            .setValue(buildValue(portion.props))
                    )
                }
                position += length
            }
            // One position counts as the break between paragraphs; none is added after the last
            // one.
            if (paraIndex != paras.size - 1) position++
        }
        // When no portion overlaps the range, null is returned, so no empty TEXT component reaches
        // the operation list.
        return if (builder.textCount > 0) builder.build() else null
    }

    /** The new colour or size, and the portion's own as the old value (or deleteData when it has none). */
    private fun buildValue(props: PortionProps): DocumentContentOperation.Component.Value {
        val value = DocumentContentOperation.Component.Value.newBuilder()
        val newProps = PortionProps.newBuilder()
        val oldProps = PortionProps.newBuilder()
        // Colour wins when both are set. Neither public constructor sets both.
        if (color != null) {
            newProps.setFill(
                FillProtos.Fill.newBuilder()
                    .setType(Fields.FillField.FillType.SOLID)
                    .setSolid(WhiteBoardShapeUtil.buildSolidFill(color))
            )
            if (props.hasFill()) oldProps.setFill(props.fill) else value.setDeleteData(TextStyleConstants.FILL_STYLE)
        } else {
            // Safe to unwrap, since execute reaches here only when color or fontSize is non-null.
            newProps.setSize(fontSize!!.toFloat())
            if (props.hasSize()) oldProps.setSize(props.size) else value.setDeleteData(TextStyleConstants.SIZE_STYLE)
        }
        // Both are sent as JSON strings. The old props stay empty when the portion had no value of
        // its own.
        value.setValue(newProps.build().toJsonString())
        value.setOldValue(oldProps.build().toJsonString())
        return value.build()
    }
}
