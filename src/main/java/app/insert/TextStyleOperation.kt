/*
 * Turns a text-style command (weight, italic, underline, strike, superscript, subscript) on the
 * selected text shapes into collaboration TEXT components and wraps them in a document-level
 * DeltaState. For each shape, execute maps the UI character range onto paragraph and portion
 * positions and emits one UPDATE PORTION Text entry per touched portion. buildValue pairs the new
 * style with the portion's current props as the old value for each entry. It reads the mutable
 * opType and fontWeight properties, so they must be set before execute runs. The component list
 * lives only inside one execute call.
 */
package app.insert

import Show.Fields

import app.collab.delta.ComponentOperation
import app.collab.delta.DocumentOperationsUtil
import inject.Injectable
import app.document.operations.TextRangeUtil
import whiteboard.editor.viewmodel.EditorState
import app.element.ElementInfo
import app.shape.selection.TextIndexUtil
import app.shape.selection.TextUIState
import app.shape.selection.TextUtil
import v80.TextStyleConstants
import app.transform.DeltaState
import app.transform.UiState
import com.googlecode.protobuf.format.JsonFormat

import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.LineTypeProtos
import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.PortionPropsProtos
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.util.Constants
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.util.TextBodyUtils

/**
 * The Text style operation representation.
 *
 * Initialize the operation type for text style fields.
 *
 * @param opType The text style operation type.
 */
@Injectable
class TextStyleOperation(var opType: TextOpType, var fontWeight: String = TextStyleConstants.textStyleName) :
    DocumentOperation {
    /**
     * Needs every component to be a SHAPE with a text body and to have an entry in elementMap that
     * is a SingleShapeElement; otherwise the !! or the cast throws. Components whose range stays
     * empty after the caret is widened are skipped. Those widened indices are written back into
     * the component.
     */
    override fun execute(stateProvider: EditorState.StateProvider): DeltaState {
        val textShapesList = stateProvider.components()
        val docSpaceElementsInfo = stateProvider.elementMap()
        // The combined style of all selected components; buildValue reads its flags to decide
        // whether each style is switched on or off.
        val textState = TextUtil.computeTextStyle(textShapesList.toMutableList())
        // Used both as the delta location and as the slide in both UiStates, so every component is
        // assumed to sit on the current slide.
        val spaceDataId = stateProvider.currentSlideId()
        // Collects the built components for all shapes; it becomes the single TextComponent passed
        // to DocumentOperationsUtil.
        val OList: ArrayList<
                CollaborationProtos.DocumentContentOperation.Component,
                > = ArrayList()
        for (uiComponent in textShapesList) {
            val id = ShapeObjectUtil.getShapeId(uiComponent.shapeObject)
            val elementInfo = docSpaceElementsInfo[id]
            val shapeObject = ShapeObjectProtos.ShapeObject.getDefaultInstance()
            // The !! throws NullPointerException when the shape id has no entry in the element
            // map.
            val runningShapeElement: ElementInfo = docSpaceElementsInfo[id]!!
            // The field path embeds this shape's element index, so the component targets that
            // shape's text; the cast throws for any other ElementInfo subtype.
            val deltaState =
                "2,3,arr:${(runningShapeElement as ElementInfo.SingleShapeElement).index},3,2,4"
            // One builder per shape: every Text entry for this shape is added to it, and it is
            // built into OList after each entry.
            val componentBuilder = CollaborationProtos.DocumentContentOperation.Component.newBuilder()
            componentBuilder.setOpType(CollaborationProtos.DocumentContentOperation.Component
                .OperationType.TEXT)
            componentBuilder.setFields(deltaState)
            // Running op position for the multi-character branch; it starts one above the UI start
            // index, so op indices run one higher than UI indices.
            var currentLen = uiComponent.startIndex + 1
            // Only SHAPE nodes yield a text body; any other node type gives null, and the !! below
            // then throws.
            val textBodyNonNull =
                if (uiComponent.shapeObject.getType() == ShapeNodeTypeProtos.ShapeNodeType.SHAPE)
                    uiComponent.shapeObject.getShape().getTextBody()
                else
                    null
            val textBody = textBodyNonNull!!
            // Computed before the caret check, so it reflects the original indices; only the
            // non-caret branch reads it.
            val indexRange = TextIndexUtil.
                toPositionRange(uiComponent.startIndex, uiComponent.endIndex, textBody)
            if (uiComponent.startIndex == uiComponent.endIndex) {
                // caret only: widen to the selection range around it
                val selection = TextUtil.getSelectionRange(uiComponent)
                // Both indices are written back into the shared component, so callers see the
                // widened range afterwards.
                uiComponent.startIndex = selection.get(0)
                uiComponent.endIndex = selection.get(1)
                // The selection helper found nothing to widen to, so this shape gets no component
                // at all.
                if (uiComponent.startIndex == uiComponent.endIndex) {
                    continue
                }
                val text = TextRangeUtil.getPlainText(textBody)!!
                // Stays empty when the shape has no plain text; that empty value then selects the
                // single-portion branch below.
                var selectedText = ""
                if (text.length > 0) {
                    // For a one-character range this is the character just before endIndex in both
                    // arms, e.g. start 4, end 5 gives text[4].
                    selectedText = if (uiComponent.endIndex - uiComponent.startIndex == 1) {
                        if (uiComponent.endIndex == text.length) {
                            text.substring(uiComponent.endIndex - 1, uiComponent.endIndex)
                        } else {
                            text.substring(uiComponent.startIndex, uiComponent.endIndex)
                        }
                    } else {
                        text.substring(uiComponent.startIndex, uiComponent.endIndex)
                    }
                }
                // A selected newline or no text emits one entry over the raw UI indices, using the
                // props of portion 0 of the start paragraph; getPortions(0) throws if that
                // paragraph has no portions.
                if (selectedText == "\n" || selectedText.length == 0) {
                    val range = TextRangeUtil.getRange(
                        uiComponent.startIndex,
                        uiComponent.endIndex,
                        textBody,
                    )
                    val pPropsProtos = textBody.getParas(range.start.paragraphIndex).getPortions(0)
                    val textBuilder =
                        CollaborationProtos.DocumentContentOperation.Component.Text
                            .newBuilder()
                    textBuilder.setUt(
                        CollaborationProtos.DocumentContentOperation.Component.Text
                            .UpdateType.PORTION,
                    )
                    textBuilder.setAt(CollaborationProtos.DocumentContentOperation.Component
                        .OperationType.UPDATE)
                    // Unlike the other branches, si and ei here are the UI indices without the +1
                    // offset.
                    textBuilder.setSi(uiComponent.startIndex)
                    textBuilder.setEi(uiComponent.endIndex)
                    val propsProtos = pPropsProtos.props
                    textBuilder.setValue(buildValue(propsProtos, textState))
                    componentBuilder.addText(textBuilder)
                    // continue moves to the next shape, so this shape gets no other entry.
                    OList.add(componentBuilder.build())
                    continue
                } else {
                    // Here the selection is treated as lying in one paragraph: every portion below
                    // is read from range.start.paragraphIndex, even when range.end is in a later
                    // paragraph.
                    val range = TextRangeUtil.getRange(
                        uiComponent.startIndex,
                        uiComponent.endIndex,
                        textBody,
                    )
                    val start = range.start
                    // A start that falls before any portion is clamped to the first portion so the
                    // loop has a valid lower bound.
                    if (start.portionIndex == -1) {
                        start.portionIndex = 0
                    }
                    // Carries the previous portion's op end into the next iteration, where the
                    // next si is derived from it.
                    var ei = 0
                    // Example: startIndex 4, start charIndex 2, portions of lengths 5, 3, 4,
                    // endIndex 12. First pass: si 5, ei 5-3=2, then 2+5-1=6. Second: si 7, ei
                    // 3+7-1=9. Last: si 10, opEnd 12.
                    for (i in start.portionIndex..range.end.portionIndex) {
                        val pProps: PortionProtos.Portion = textBody.getParas(range.start.paragraphIndex).getPortions(i)
                        val si: Int
                        val opEnd: Int
                        // The first portion starts at the caret's op position and counts only the
                        // characters after the start charIndex.
                        if (i == range.start.portionIndex) {
                            si = uiComponent.startIndex + 1
                            val text = TextBodyUtils.getText(textBody.getParas(range.start.paragraphIndex).getPortions(i))
                            ei = text.length - (range.start.charIndex + 1)
                        } else {
                            // A later portion starts just after the previous end and spans its
                            // whole text length.
                            si = ei + 1
                            ei = TextBodyUtils.getText(textBody.getParas(range.start.paragraphIndex).getPortions(i)).length
                        }
                        // The last portion always ends at the UI endIndex; earlier ones turn their
                        // length into an absolute end by adding si-1.
                        if (i == range.end.portionIndex) {
                            opEnd = uiComponent.endIndex
                        } else {
                            ei = ei + si - 1
                            opEnd = ei
                        }
                        val textBuilder =
                            CollaborationProtos.DocumentContentOperation.Component.Text
                                .newBuilder()
                        textBuilder.setUt(
                            CollaborationProtos.DocumentContentOperation.Component.Text
                                .UpdateType.PORTION,
                        )
                        textBuilder.setAt(CollaborationProtos.DocumentContentOperation.Component
                            .OperationType.UPDATE)
                        textBuilder.setSi(si)
                        textBuilder.setEi(opEnd)
                        val propsProtos = pProps.props
                        textBuilder.setValue(buildValue(propsProtos, textState))
                        componentBuilder.addText(textBuilder)
                        OList.add(componentBuilder.build())
                    }
                }
            } else {
                // Both ends must resolve to positions; the !! throws when toPositionRange returns
                // a null end.
                val rangeStart = indexRange.start!!
                val rangeEnd = indexRange.end!!
                // Tracks the op end of the last emitted entry; in the start==end path it is reset
                // to currentLen and then compared with startLen.
                var currentEnd = currentLen
                // Walks every paragraph from the start paragraph to the end paragraph. Only the
                // first and last paragraphs are trimmed to the range; middle ones cover all their
                // portions.
                for (i in rangeStart.paragraphIndex..rangeEnd.paragraphIndex) {
                    val paras: ParagraphProtos.Paragraph = textBody.getParasList().get(i)
                    var stIndex = 0
                    // Defaults cover every portion in a middle paragraph; the first paragraph
                    // starts at the range's start portion, and the last paragraph stops at the
                    // range's end portion.
                    var edIndex = paras.getPortionsCount() - 1
                    if (i == rangeStart.paragraphIndex) {
                        stIndex = rangeStart.portionIndex
                    }
                    if (i == rangeEnd.paragraphIndex) {
                        edIndex = rangeEnd.portionIndex
                    }
                    // Each portion's covered characters are start..end within its own text; the
                    // first portion of the range starts at its charIndex, and the end portion
                    // stops at the end charIndex.
                    for (j in stIndex..edIndex) {
                        val pProp = paras.getPortions(j)
                        var start = 0
                        val totalText = TextBodyUtils.getText(pProp)
                        var end = totalText.length
                        if (i == rangeStart.paragraphIndex) {
                            start = if (j == rangeStart.portionIndex) {
                                rangeStart.charIndex
                            } else {
                                0
                            }
                        }
                        if (i == rangeEnd.paragraphIndex) {
                            if (j == rangeEnd.portionIndex) {
                                end = rangeEnd.charIndex
                            }
                        }
                        // An end charIndex past the last portion's text means the range runs to
                        // the end: the end is pinned to endIndex, and no entry is emitted for this
                        // portion.
                        if (end > totalText.length &&
                            i == rangeEnd.paragraphIndex
                        ) {
                            if (j == rangeEnd.portionIndex) {
                                currentEnd = uiComponent.endIndex
                                currentLen = currentEnd - 1
                                continue
                            }
                        }
                        if (start != end) {
                            // Kotlin's && binds tighter than ||, so this reads: has text, or is a
                            // LINEBREAK portion.
                            if (pProp.hasT() || pProp.hasType() &&
                                pProp.getType() ==
                                PortionProtos.Portion.PortionType.LINEBREAK
                            ) {
                                // Inclusive op end. Example: currentLen 5, start 2, end 6 gives
                                // 6-2+5-1=8, so the entry covers 5..8, four characters.
                                currentEnd = end - start + currentLen - 1
                                val textBuilder =
                                    CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                                textBuilder.setUt(
                                    CollaborationProtos.DocumentContentOperation.Component.Text
                                        .UpdateType.PORTION,
                                )
                                textBuilder.setAt(
                                    CollaborationProtos.DocumentContentOperation.Component
                                        .OperationType.UPDATE,
                                )
                                textBuilder.setSi(currentLen)
                                textBuilder.setEi(currentEnd)
                                val propsProtos = pProp.props
                                textBuilder.setValue(buildValue(propsProtos, textState))
                                componentBuilder.addText(textBuilder)
                                OList.add(componentBuilder.build())
                                // Advances past the rest of this portion. With currentLen 5, a
                                // length-6 text and start 2, the next portion starts at 9.
                                currentLen = currentLen + totalText.length - start
                            }
                        } else {
                            // An empty slice (start == end) may still get an entry: an empty text
                            // portion, or one without text, is given a one-position span, as
                            // worked below.
                            if (pProp.hasT()) {
                                // An empty text portion in a non-final paragraph collapses the end
                                // to the current position; startLen below then drops one, so the
                                // entry spans a single position.
                                if ((
                                        pProp.hasT() &&
                                            TextBodyUtils.getText(pProp).length == 0
                                    ) &&
                                    i != rangeEnd.paragraphIndex
                                ) {
                                    currentEnd = currentLen
                                } else if (i == rangeEnd.paragraphIndex) {
                                    // In the end paragraph, a range that spans exactly two
                                    // paragraphs skips this portion entirely.
                                    if ((rangeEnd.paragraphIndex - rangeStart.paragraphIndex) == 1) {
                                        continue
                                    }
                                    // When the range ends at the very start of the end paragraph,
                                    // the entry end collapses to the current position.
                                    if (rangeEnd.charIndex == 0) {
                                        if (pProp.hasT() &&
                                            rangeEnd.paragraphIndex - rangeStart.paragraphIndex ==
                                            1
                                        ) {
                                            currentEnd = currentLen
                                            continue
                                        }
                                        currentEnd = currentLen
                                    }
                                }
                            } else {
                                // A portion without text, such as a break, collapses the end to
                                // the current position.
                                currentEnd = currentLen
                            }
                            // This reduces to: a portion with non-empty text starts at currentLen;
                            // an empty or textless portion starts one earlier. Example: currentLen
                            // 9 gives startLen 8 and currentEnd 9, an entry over 8..9.
                            val startLen = if (pProp.hasT() &&
                                (!pProp.hasT() || TextBodyUtils.getText(pProp).length != 0)
                            ) {
                                currentLen
                            } else {
                                currentLen - 1
                            }
                            // Equal bounds would give a zero-width update, so no entry is emitted.
                            if (startLen != currentEnd) {
                                val textBuilder =
                                    CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                                textBuilder.setUt(
                                    CollaborationProtos.DocumentContentOperation.Component.Text
                                        .UpdateType.PORTION,
                                )
                                textBuilder.setAt(
                                    CollaborationProtos.DocumentContentOperation.Component
                                        .OperationType.UPDATE,
                                )
                                textBuilder.setSi(startLen)
                                textBuilder.setEi(currentEnd)
                                val propsProtos = pProp.props
                                textBuilder.setValue(buildValue(propsProtos, textState))
                                componentBuilder.addText(textBuilder)
                                OList.add(componentBuilder.build())
                                // Both counters move to the emitted end, so the next portion
                                // continues from there.
                                currentLen = currentEnd
                                currentEnd = currentLen
                            }
                        }
                    }
                    // count the paragraph break between paragraphs
                    if (i != rangeEnd.paragraphIndex) {
                        currentLen++
                    }
                }
            }
        }
        // build the document operations from the collected text components
        val docOps =
            DocumentOperationsUtil.toDocumentOperations(
                listOf(ComponentOperation.TextComponent(textComponents = OList)),
                DocumentOperationsUtil.DeltaLocation.DocumentLocation(spaceDataId),
            )
        // The same selection and slide are used for both UiStates, so applying or reverting the
        // delta keeps the current selection.
        return DeltaState(
            docOps,
            UiState(stateProvider.selectedShapeIds(), spaceDataId),
            UiState(stateProvider.selectedShapeIds(), spaceDataId),
        )
    }

    /**
     * Builds the new and old value pair for one portion; each is written twice, as a JsonFormat
     * string and as raw bytes in inBytes. Types without a branch, such as ALLCAPS and ALLSMALL,
     * return an empty Value.
     */
    fun buildValue(
        props: PortionPropsProtos.PortionProps,
        textState: TextUIState,
    ): CollaborationProtos.DocumentContentOperation.Component.Value {
        val value =
            CollaborationProtos.DocumentContentOperation.Component.Value
                .newBuilder()
        // Reused for both halves: it is filled with the new style, built, cleared, then filled
        // with only the old field, if any.
        val propsBuilder = PortionPropsProtos.PortionProps.newBuilder()

        // Every handled branch follows one pattern. If the portion has no value for the field
        // (default props or field unset), the old value is empty props and deleteData names the
        // style. Otherwise the old value holds only the portion's current field.
        when (opType) {
            TextOpType.ITALIC -> {
                // The new italic flag is the negation of textState.autoSize, so that flag alone
                // decides whether italic is set or cleared.
                propsBuilder.setItalic(!textState.autoSize)
                val italicVlaue = propsBuilder.build()
                value.setValue(JsonFormat.printToString(italicVlaue))
                value.inBytesBuilder.setValue(
                    italicVlaue.toByteString(),
                )
                propsBuilder.clear()
                // Default props are also caught by the has-check; either way there is nothing to
                // restore, so deleteData names the style instead.
                if (props == PortionPropsProtos.PortionProps.getDefaultInstance() ||
                    !props.hasItalic()
                ) {
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                    value.setDeleteData(TextStyleConstants.ITALIC_STYLE)
                } else {
                    propsBuilder.setItalic(props.getItalic())
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                }
            }

            TextOpType.BOLD -> {
                // Toggles weight: BOLD by default, NORMAL when textState.fontFamily maps to BOLD
                // through Constants.getFieldForName.
                var curr = Fields.PortionField.FontWeight.BOLD

                if (Constants.getFieldForName(textState.fontFamily) == Fields.PortionField.FontWeight.BOLD) {
                    curr = Fields.PortionField.FontWeight.NORMAL
                }
                propsBuilder.setFontweight(curr)
                val boldValue = propsBuilder.build()
                value.setValue(JsonFormat.printToString(boldValue))
                value.inBytesBuilder.setValue(
                    boldValue.toByteString(),
                )
                propsBuilder.clear()
                if (props == PortionPropsProtos.PortionProps.getDefaultInstance() ||
                    !props.hasFontweight()
                ) {
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                    value.setDeleteData(TextStyleConstants.FONT_WEIGHT_STYLE)
                } else {
                    propsBuilder.setFontweight(props.fontweight)
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                }
            }

            TextOpType.FONTWEIGHT -> {
                // Uses the weight named by the fontWeight property, mapped through
                // Constants.getFieldForName, so it ignores textState entirely.
                propsBuilder.setFontweight(Constants.getFieldForName(fontWeight))
                val fontWeightx = propsBuilder.build()
                value.setValue(JsonFormat.printToString(fontWeightx))
                value.inBytesBuilder.setValue(
                    fontWeightx.toByteString(),
                )
                // Same old-value rule as BOLD, and the same FONT_WEIGHT_STYLE delete key, since
                // both write the fontweight field.
                propsBuilder.clear()
                if (props == PortionPropsProtos.PortionProps.getDefaultInstance() ||
                    !props.hasFontweight()
                ) {
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                    value.setDeleteData(TextStyleConstants.FONT_WEIGHT_STYLE)
                } else {
                    propsBuilder.setFontweight(props.fontweight)
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                }
            }

            TextOpType.SUPERSCRIPT -> {
                // A baseline of -0.25 (subscript) or 0 (none) becomes 0.3; any other baseline is
                // reset to 0 only when textState.outline (the superscript flag) is set, otherwise
                // the new props carry no baseline at all.
                if (props.getBaseline() == -(0.25f) || props.getBaseline() == 0f) {
                    propsBuilder.setBaseline(0.3f)
                } else if (textState.outline) {
                    propsBuilder.setBaseline(0f)
                }
                val superscript = propsBuilder.build()
                value.setValue(JsonFormat.printToString(superscript))
                value.inBytesBuilder.setValue(
                    superscript.toByteString(),
                )
                propsBuilder.clear()
                // The baseline comparisons above use exact float equality, so only the values
                // -0.25, 0 and 0.3 match.
                if (props == PortionPropsProtos.PortionProps.getDefaultInstance() ||
                    !props.hasBaseline()
                ) {
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                    value.setDeleteData(TextStyleConstants.BASELINE_STYLE)
                } else {
                    // When a baseline already exists, deleteData is set to an empty Value in both
                    // JSON and bytes, not to a style name.
                    propsBuilder.setBaseline(props.baseline)
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.setDeleteData(
                        JsonFormat.printToString(
                            CollaborationProtos.DocumentContentOperation.Component.Value
                                .getDefaultInstance(),
                        ),
                    )
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                    value.inBytesBuilder.setDeleteData(
                        CollaborationProtos.DocumentContentOperation.Component.Value
                            .getDefaultInstance().toByteString(),
                    )
                }
            }

            TextOpType.SUBSCRIPT -> {
                // A baseline of 0.3 (superscript) or 0 (none) becomes -0.25; any other baseline is
                // reset to 0 only when textState.shadow (the subscript flag) is set, otherwise no
                // baseline is written.
                if (props.getBaseline() == 0.3f || props.getBaseline() == 0f) {
                    propsBuilder.setBaseline(-(0.25f))
                } else if (textState.shadow) {
                    propsBuilder.setBaseline(0f)
                }
                val subscript = propsBuilder.build()
                value.setValue(JsonFormat.printToString(subscript))
                value.inBytesBuilder.setValue(
                    subscript.toByteString(),
                )
                propsBuilder.clear()
                if (props == PortionPropsProtos.PortionProps.getDefaultInstance() ||
                    !props.hasBaseline()
                ) {
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                    value.setDeleteData(TextStyleConstants.BASELINE_STYLE)
                } else {
                    propsBuilder.setBaseline(props.baseline)
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.setDeleteData(
                        JsonFormat.printToString(
                            CollaborationProtos.DocumentContentOperation.Component.Value
                                .getDefaultInstance(),
                        ),
                    )
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                    value.inBytesBuilder.setDeleteData(
                        CollaborationProtos.DocumentContentOperation.Component.Value
                            .getDefaultInstance().toByteString(),
                    )
                }
            }

            TextOpType.UNDERLINE -> {
                // Underline becomes NONE when textState.bold is set and SINGLE otherwise; that
                // flag alone drives the toggle.
                propsBuilder.setUnderline(
                    if (textState.bold) {
                        LineTypeProtos.LineType.NONE
                    } else {
                        LineTypeProtos.LineType.SINGLE
                    },
                )
                val superscriptPROp = propsBuilder.build()
                value.setValue(JsonFormat.printToString(superscriptPROp))
                value.inBytesBuilder.setValue(
                    superscriptPROp.toByteString(),
                )
                propsBuilder.clear()
                if (props == PortionPropsProtos.PortionProps.getDefaultInstance() ||
                    !props.hasUnderline()
                ) {
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                    value.setDeleteData(TextStyleConstants.UNDERLINE_STYLE)
                } else {
                    propsBuilder.setUnderline(props.underline)
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                }
            }

            TextOpType.STRIKETHROUGH -> {
                // Strike becomes NONE when textState.italic is set and SINGLE otherwise.
                propsBuilder.setStrike(
                    if (textState.italic) {
                        LineTypeProtos.LineType.NONE
                    } else {
                        LineTypeProtos.LineType.SINGLE
                    },
                )
                val superscriptPROp = propsBuilder.build()
                value.setValue(JsonFormat.printToString(superscriptPROp))
                value.inBytesBuilder.setValue(
                    superscriptPROp.toByteString(),
                )
                propsBuilder.clear()
                if (props == PortionPropsProtos.PortionProps.getDefaultInstance() ||
                    !props.hasStrike()
                ) {
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                    value.setDeleteData(TextStyleConstants.STRIKE_STYLE)
                } else {
                    propsBuilder.setStrike(props.strike)
                    value.setOldValue(JsonFormat.printToString(propsBuilder.build()))
                    value.inBytesBuilder.setOldValue(
                        propsBuilder.build().toByteString(),
                    )
                }
            }

            else -> { }
        }
        return value.build()
    }

    /**
     * Selects which PortionProps field buildValue writes; execute handles every type the same way.
     */
    enum class TextOpType {
        FONTWEIGHT,
        ITALIC,
        UNDERLINE,
        STRIKETHROUGH,
        /**
         * ALLCAPS and ALLSMALL reach the else branch in buildValue, so execute still emits entries
         * for them, but each carries an empty Value.
         */
        ALLCAPS,
        ALLSMALL,
        SUBSCRIPT,
        SUPERSCRIPT,
        BOLD,
    }
}
