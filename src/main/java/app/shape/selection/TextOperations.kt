/*
 * Turns a TextAction that inserts or deletes text in a shape into two results: the collaboration
 * components that describe the edit (buildTextOperations, which uses buildInsertTexts for
 * inserts), and the shape's TextBody with the edit applied (applyTextAction). Both start from the
 * action's flat si/ei and map it onto paragraph, portion and character positions. The first path
 * does this through TextIndexUtil and the second through TextRangeUtil. Delete components record
 * each removed run as the JSON of its portion trimmed to that run, with paragraph breaks as
 * separate "\n" entries, while insert components carry each line and each break as their own
 * entries. The object keeps no state, so the two paths can be called independently and in any
 * order.
 */
package app.shape.selection

import com.google.protobuf.ByteString
import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.ParaStyleProtos
import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.TextBodyProtos
import com.zoho.shapes.editor.TextAction
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.util.TextBodyUtils
import com.zoho.whiteboard.DocumentProtos
import app.document.operations.TextRangeUtil
import com.googlecode.protobuf.format.JsonFormat

/**
 * Keeps no fields; every method works only from its arguments and the utility objects it calls.
 */
object TextOperations {

    /**
     * Concatenates the text of every portion in order; a paragraph with no portions, or only empty
     * ones, gives a string for which isNotEmpty() is false, which is what the callers below test.
     */
    fun paragraphText(paragraph: ParagraphProtos.Paragraph): String =
        paragraph.portionsList.joinToString(separator = "") { TextBodyUtils.getText(it) }

    fun hasText(portion: PortionProtos.Portion): Boolean = TextBodyUtils.getText(portion).isNotEmpty()

    /**
     * Produces the INSERT Text builders for a value, starting at textIndexData.startIndex and
     * advancing a running index past each entry. For "ab\ncd" at startIndex 5 it yields "ab" with
     * si 5 and ei 7, then a "\n" with si and ei 7, then "cd" with si 8 and ei 10. The builders are
     * returned unbuilt.
     */
    fun buildInsertTexts(
        textActionValue: String,
        textIndexData: TextIndexUtil.TextIndexData,
    ): ArrayList<CollaborationProtos.DocumentContentOperation.Component.Text.Builder> {
        val result = ArrayList<CollaborationProtos.DocumentContentOperation.Component.Text.Builder>()
        // Running flat character index: each text entry advances it by its length and each break
        // by 1, so consecutive entries never overlap.
        var index = textIndexData.startIndex
        val texts = TextIndexUtil.splitText(textActionValue, "\n")
        for (k in texts.indices) {
            // splitText yields one element a line, "\n" for an empty one, so the breaks come from
            // the separator entry below.
            if (texts[k] != "\n") {
                // A text run gets ei = si + length, unlike breaks, whose si and ei are equal; the
                // value is sent both as a string and as its UTF-8 bytes.
                result += CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                    .setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT)
                    .setSi(index)
                    .setEi(index + texts[k].length)
                    .setValue(
                        CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                            .setValue(texts[k])
                            .setInBytes(
                                CollaborationProtos.DocumentContentOperation.Component.Value.InBytes.newBuilder()
                                    .setValue(ByteString.copyFromUtf8(texts[k])),
                            ),
                    )
                index += texts[k].length
            } else if (texts.size == 1) {
                // A value that is only a line break gives a single "\n" element, which the rule
                // above would otherwise drop, and no separator follows it because it is also the
                // last element, so exactly one break is emitted.
                result += CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                    .setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT)
                    .setSi(index)
                    .setEi(index)
                    .setValue(
                        CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                            .setValue("\n")
                            .setInBytes(
                                CollaborationProtos.DocumentContentOperation.Component.Value.InBytes.newBuilder()
                                    .setValue(ByteString.copyFromUtf8("\n")),
                            ),
                    )
                index += 1
            }
            // Breaks go only between consecutive elements, so n elements give n-1 separators. An
            // empty-line element adds nothing itself, so "a", "\n", "b" gives two breaks in a row
            // between "a" and "b".
            if (k != texts.size - 1) {
                result += CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                    .setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT)
                    .setSi(index)
                    .setEi(index)
                    .setValue(
                        CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                            .setValue("\n")
                            .setInBytes(
                                CollaborationProtos.DocumentContentOperation.Component.Value.InBytes.newBuilder()
                                    .setValue(ByteString.copyFromUtf8("\n")),
                            ),
                    )
                index += 1
            }
        }
        return result
    }

    /**
     * Builds the collaboration components for the action at the shape's position in elementsList.
     * It returns at most one TEXT component: deletes for DELETE, inserts for INSERT, and an empty
     * list for any other opType. TextIndexUtil.getNextIndexData supplies the flat startIndex and
     * the start/end positions used below.
     */
    fun buildTextOperations(
        elementsList: MutableList<DocumentProtos.Document.ScreenOrShapeElement>,
        textAction: TextAction,
        parentShape: ShapeObjectProtos.ShapeObject,
    ): MutableList<CollaborationProtos.DocumentContentOperation.Component> {
        val components =
            ArrayList<CollaborationProtos.DocumentContentOperation.Component>()
        val shapeId = ShapeObjectUtil.getShapeId(parentShape)
        // shapeId!! throws when the shape has no id; pair.first is the index written into the
        // fields path.
        val pair = WhiteBoardShapeUtil.findShapeWithIndex(elementsList, shapeId!!)
        val fieldString = StringBuilder("2,3,arr:${pair.first},3")
        var textBody: TextBodyProtos.TextBody? = null
        // Only SHAPE nodes get the extra path segment and a text body. For any other type textBody
        // stays null, so the DELETE loop skips every paragraph and the component carries no text
        // entries.
        if (parentShape.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
            fieldString.append(",2,4")
            textBody = parentShape.shape.textBody
        }
        val textComponent = CollaborationProtos.DocumentContentOperation.Component.newBuilder()
            .setFields(fieldString.toString())
            .setOpType(CollaborationProtos.DocumentContentOperation.Component.OperationType.TEXT)

        // The range given to the UI component is the action's raw si/ei; getNextIndexData turns it
        // into textIndexData.
        val uiComponentData = TextIndexUtil.UiComponentData(parentShape).apply {
            startIndex = textAction.si
            endIndex = textAction.ei
        }
        val textIndexData = TextIndexUtil.getNextIndexData(uiComponentData)
        when (textAction.opType) {
            CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE -> {
                val oldTexts =
                    ArrayList<CollaborationProtos.DocumentContentOperation.Component.Text>()
                val associatedTexts =
                    ArrayList<CollaborationProtos.DocumentContentOperation.Component.AssociatedTexts>()
                // positions.start and positions.end must be non-null for a delete, since both are
                // dereferenced with !!.
                val textRange = textIndexData.positions
                // start is the flat index of the next character to describe; it moves forward
                // through portions and paragraph breaks as they are visited.
                var start = textIndexData.startIndex
                val startPos = textRange.start!!
                var i = startPos.paragraphIndex
                val endIndex = textRange.end!!.paragraphIndex
                // Walks every paragraph from the start position's paragraph to the end's,
                // inclusive; indices outside the text body are stepped over without output.
                while (i <= endIndex) {
                    if (i in 0 until (textBody?.parasCount ?: 0)) {
                        val para = textBody!!.getParas(i)
                        // Only the first paragraph begins at the start portion and only the last
                        // stops at the end portion; paragraphs in between are covered from their
                        // first to their last portion.
                        val startP = if (i == startPos.paragraphIndex) startPos.portionIndex else 0
                        val end = textRange.end!!
                        val endP = if (i == end.paragraphIndex) end.portionIndex else para.portionsCount - 1
                        var p = startP
                        while (p <= endP) {
                            val portion = para.getPortions(p)
                            val portionText = StringBuilder(TextBodyUtils.getText(portion))
                            // si and ei are character offsets inside this portion. The start
                            // offset applies only to the first portion of the range and the end
                            // offset only to the last; every other portion is taken whole.
                            val si = if (i == startPos.paragraphIndex && p == startP) startPos.charIndex else 0
                            val ei = if (i == end.paragraphIndex && p == endP) end.charIndex else portionText.length
                            // pos is the inclusive flat end of the run: with start 10, si 2 and ei
                            // 5, three characters are removed and pos is 12.
                            val pos = ei - si + start - 1
                            val newPortion = PortionProtos.Portion.newBuilder().mergeFrom(portion)
                            when {
                                // When the end offset passes the portion's length, the remainder
                                // of the portion from si, if any, is recorded, followed by a "\n"
                                // delete at the index right after it.
                                ei > portionText.length -> {
                                    var newlineIndex = start
                                    // With start 4 and 3 characters remaining after si, the text
                                    // delete spans 4 to 6 and the break sits at 7; if nothing
                                    // remains, the break sits at start.
                                    if (si < portionText.length) {
                                        newPortion.t = portionText.substring(si, portionText.length)
                                        oldTexts += CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                                            .setSi(start)
                                            .setEi(start + TextBodyUtils.getText(newPortion.build()).length - 1)
                                            .setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE)
                                            .setValue(
                                                CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                                                    .setDeleteData(JsonFormat.printToString(newPortion.build())),
                                            )
                                            .setDoNotExtendProps(true)
                                            .build()
                                        newlineIndex = start + TextBodyUtils.getText(newPortion.build()).length
                                    }
                                    oldTexts += CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                                        .setSi(newlineIndex)
                                        .setEi(newlineIndex)
                                        .setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE)
                                        .setValue(
                                            CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                                                .setDeleteData("\n"),
                                        )
                                        .build()
                                }

                                // An empty run removes nothing, so no entry is written.
                                si == ei -> {}

                                else -> {
                                    // The recorded portion keeps all the original's properties
                                    // with its text cut to the removed run, so deleteData holds
                                    // both the removed characters and their formatting as JSON.
                                    newPortion.t = portionText.substring(si, ei)
                                    oldTexts += CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                                        .setDoNotExtendProps(true)
                                        .setSi(start)
                                        .setEi(pos)
                                        .setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE)
                                        .setValue(
                                            CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                                                .setDeleteData(JsonFormat.printToString(newPortion.build())),
                                        )
                                        .build()
                                }
                            }
                            // Advances by the characters from si to the portion's end rather than
                            // by ei - si; a 5-character portion with si 2 moves start by 3.
                            start += portionText.length - si
                            p += 1
                        }
                        // Every paragraph in the range except the last loses its trailing break: a
                        // "\n" delete at start, plus an associated PARA update at the same index
                        // carrying a paragraph style.
                        if (i != end.paragraphIndex) {
                            oldTexts += CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                                .setSi(start)
                                .setEi(start)
                                .setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE)
                                .setValue(
                                    CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                                        .setDeleteData("\n"),
                                )
                                .build()

                            // Associated texts
                            val associatedText =
                                CollaborationProtos.DocumentContentOperation.Component.AssociatedTexts.newBuilder()
                            // The style is read from the merged shape's text body, taken from the
                            // paragraph after i when one exists and otherwise from paragraph i. It
                            // is written as both value and oldValue.
                            val paraStyle = ParaStyleProtos.ParaStyle.newBuilder().apply {
                                val shape = textAction.mergedShapeObject
                                val existingTextBody = ShapeObjectUtil.getTextBody(
                                    shape,
                                    emptyList(),
                                    -1,
                                    -1,
                                )
                                if (i + 1 < existingTextBody.parasList.size) {
                                    mergeFrom(existingTextBody.parasList[i + 1].style)
                                } else {
                                    mergeFrom(existingTextBody.parasList[i].style)
                                }
                            }
                            associatedText.addTexts(
                                CollaborationProtos.DocumentContentOperation.Component.Text.newBuilder()
                                    .setAt(CollaborationProtos.DocumentContentOperation.Component.OperationType.UPDATE)
                                    .setSi(start)
                                    .setEi(start)
                                    .setUt(CollaborationProtos.DocumentContentOperation.Component.Text.UpdateType.PARA)
                                    .setDoNotExtendProps(true)
                                    .setValue(
                                        CollaborationProtos.DocumentContentOperation.Component.Value.newBuilder()
                                            .setValue(JsonFormat.printToString(paraStyle.build()))
                                            .setOldValue(JsonFormat.printToString(paraStyle.build())),
                                    ),
                            )
                            associatedTexts += associatedText.build()
                            // Counts the removed break, so the next paragraph's first character
                            // comes after it.
                            start += 1
                        }
                    }
                    if (i == endIndex) break
                    i++
                }
                // Reversing lists the entries from the highest index down, so applying them in
                // list order removes later runs first and leaves the indices of earlier entries
                // unchanged.
                oldTexts.reverse()
                textComponent.addAllText(oldTexts)
                // The associated paragraph updates keep their forward order.
                textComponent.addAllAssociated(associatedTexts)
                textComponent.opType =
                    CollaborationProtos.DocumentContentOperation.Component.OperationType.TEXT
                components.add(textComponent.build())
            }

            CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT -> {
                textComponent.opType =
                    CollaborationProtos.DocumentContentOperation.Component.OperationType.TEXT
                // value!! throws when an INSERT carries no value; the builders are added in order,
                // so the component lists lines and breaks left to right.
                val insertTexts = buildInsertTexts(textAction.value!!, textIndexData)
                textIndexData.positions.start!!
                for (i in insertTexts.indices) {
                    textComponent.addText(insertTexts[i].build())
                }
                components += textComponent.build()
            }
            else -> {}
        }
        return components
    }

    /**
     * Returns the merged shape's text body with the action applied, rebuilding only the paragraph
     * list. Other TextBody fields are copied unchanged, and opTypes other than DELETE and INSERT
     * return the body as it is. In INSERT and in a DELETE across paragraphs, the start charIndex
     * is the last character kept before the edit.
     */
    @Throws(Exception::class)
    fun applyTextAction(textAction: TextAction): TextBodyProtos.TextBody {
        // Starts from a full copy of the body so list styles and other fields survive; each branch
        // clears paras and refills them.
        val result = textAction.mergedShapeObject.shape.textBody.toBuilder()
        val textRange = TextRangeUtil.getRange(
            textAction.si,
            textAction.ei,
            textAction.mergedShapeObject.shape.textBody,
        )
        // A paragraph index of -1 from getRange is clamped to 0 in place on the range, so the edit
        // lands in the first paragraph.
        textRange.start.paragraphIndex = if (textRange.start.paragraphIndex == -1) 0 else textRange.start.paragraphIndex
        textRange.end.paragraphIndex = if (textRange.end.paragraphIndex == -1) 0 else textRange.end.paragraphIndex

        when (textAction.opType) {
            CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE -> {
                // Here si/ei are paragraph indices, spi/epi portion indices and sci/eci character
                // indices, unlike the flat si/ei on the action.
                val si = textRange.start.paragraphIndex
                var spi = textRange.start.portionIndex
                var sci = textRange.start.charIndex
                var ei = textRange.end.paragraphIndex
                var epi = textRange.end.portionIndex
                var eci = textRange.end.charIndex

                result.clearParas()
                // Cross-paragraph delete: paragraphs before si are copied, then the kept head of
                // si and the kept tail of ei are joined into one paragraph that keeps si's
                // paragraph properties. Paragraphs after ei are copied last.
                if (si != ei) {
                    for (i in 0..<si) {
                        result.addParas(ParaSource.getParagraph(textAction, i))
                    }

                    val paragraph = ParaSource.getParagraph(textAction, si).toBuilder()
                    paragraph.clearPortions()

                    // Both -1 means nothing of the start paragraph is kept, so the joined
                    // paragraph begins with the end paragraph's tail.
                    if (spi != -1 || sci != -1) {
                        // When sci is the last character of the last portion, all of the start
                        // paragraph's portions are kept, but only if the merged body's paragraph
                        // si has text.
                        if (spi == ParaSource.getParagraph(textAction, si).portionsCount - 1 &&
                            (
                                TextBodyUtils.getText(ParaSource.getParagraph(textAction, si).getPortions(spi)).length ==
                                    sci + 1
                                )
                        ) {
                            if (ParaSource.getParagraph(textAction, si).portionsCount > 0 &&
                                paragraphText(
                                    textAction.mergedShapeObject.shape.textBody.parasList[si],
                                ).isNotEmpty()
                            ) {
                                paragraph.addAllPortions(ParaSource.getParagraph(textAction, si).portionsList)
                            }
                        } else {
                            // Otherwise the portions before spi are kept whole and portion spi is
                            // cut to its first sci + 1 characters; "hello" with sci 2 keeps "hel".
                            for (i in 0..<spi) {
                                paragraph.addPortions(ParaSource.getParagraph(textAction, si).portionsList[i])
                            }

                            if (TextBodyUtils.getText(
                                    ParaSource.getParagraph(textAction, si).getPortions(spi),
                                ).length ==
                                textRange.start.charIndex +
                                1
                            ) {
                                paragraph.addPortions(ParaSource.getParagraph(textAction, si).portionsList[spi])
                            } else {
                                val newPortion = ParaSource.getParagraph(textAction, si).portionsList[spi].toBuilder()

                                newPortion.t = TextBodyUtils.getText(newPortion.build()).subSequence(
                                    0,
                                    ++sci,
                                ).toString()
                                paragraph.addPortions(newPortion)
                            }
                        }
                    }
                    // The tail of the end paragraph after eci is appended, then every portion
                    // after epi. With "world" and eci 1, ++eci is 2 and "rld" is kept, so
                    // "hello"/"world" with sci 2 becomes "helrld".
                    if (epi != -1 || eci != -1) {
                        // Pre-increments eci so that the end paragraph's tail starts just after
                        // the last deleted char. An empty tail is dropped by this comparison.
                        if (TextBodyUtils.getText(ParaSource.getParagraph(textAction, ei).portionsList[epi]).length !=
                            ++eci
                        ) {
                            val newPortion = ParaSource.getParagraph(textAction, ei).getPortions(epi).toBuilder()
                            newPortion.t = TextBodyUtils.getText(newPortion.build())
                                .substring(eci, TextBodyUtils.getText(ParaSource.getParagraph(textAction, ei).getPortions(epi)).length)
                            paragraph.addPortions(newPortion)
                        }
                        epi += 1
                        for (i in epi..<ParaSource.getParagraph(textAction, ei).portionsCount) {
                            paragraph.addPortions(ParaSource.getParagraph(textAction, ei).portionsList[i])
                        }
                        result.addParas(paragraph)
                    } else {
                        // Here the end paragraph contributes no tail, and the joined paragraph is
                        // added only when the merged body's paragraph ei has text.
                        if (paragraphText(textAction.mergedShapeObject.shape.textBody.getParas(ei)).isNotEmpty()) {
                            paragraph.addAllPortions(ParaSource.getParagraph(textAction, si).portionsList)
                            result.addParas(paragraph)
                        }
                    }

                    // ei is moved past the end paragraph so only the paragraphs after it are
                    // copied.
                    ei += 1
                    for (i in ei..<textAction.mergedShapeObject.shape.textBody.parasCount) {
                        result.addParas(ParaSource.getParagraph(textAction, i))
                    }
                } else {
                    // Single-paragraph delete: only paragraph si is rebuilt and the other
                    // paragraphs are copied around it.
                    val sipi = textRange.start.paragraphIndex
                    for (i in 0..<sipi) {
                        result.addParas(ParaSource.getParagraph(textAction, i))
                    }

                    val paragraph = ParaSource.getParagraph(textAction, si).toBuilder()
                    paragraph.clearPortions()

                    // Missing portion or char indices are read as 0 here, so the delete starts at
                    // the paragraph's first portion and character.
                    if (spi == -1) spi = 0
                    if (sci == -1) sci = 0

                    // Same portion: StringBuilder.delete removes from sci up to eci exclusive, so
                    // "abcdef" with sci 1 and eci 4 becomes "aef". When eci - sci equals the
                    // portion's length, the portion is dropped rather than kept empty.
                    if (spi == epi) {
                        for (i in 0..<spi) {
                            paragraph.addPortions(ParaSource.getParagraph(textAction, si).portionsList[i])
                        }

                        if (eci - sci != TextBodyUtils.getText(ParaSource.getParagraph(textAction, si).getPortions(spi)).length) {
                            val newPortion = ParaSource.getParagraph(textAction, si).getPortions(spi).toBuilder()
                            newPortion.t = StringBuilder(TextBodyUtils.getText(newPortion.build()))
                                .delete(sci, eci).toString()
                            paragraph.addPortions(newPortion)
                        }
                        // Portions after the edited one are kept in order.
                        epi += 1
                        for (i in epi..<ParaSource.getParagraph(textAction, si).portionsCount) {
                            paragraph.addPortions(ParaSource.getParagraph(textAction, si).portionsList[i])
                        }
                        result.addParas(paragraph)
                    } else {
                        // Different portions: portions before spi are kept and portions strictly
                        // between spi and epi are dropped, so only parts of spi and epi can
                        // survive.
                        for (i in 0..<spi) {
                            paragraph.addPortions(ParaSource.getParagraph(textAction, si).portionsList[i])
                        }
                        for (i in spi..epi) {
                            // If sci is the last index of the start portion, that portion is kept
                            // whole.
                            if (i == spi &&
                                (
                                    sci == (
                                        TextBodyUtils.getText(ParaSource.getParagraph(textAction, si).getPortions(i)).length - 1
                                        )
                                )
                            ) {
                                paragraph.addPortions(ParaSource.getParagraph(textAction, si).getPortions(i))
                            } else if (i == spi) {
                                // Otherwise a non-zero sci keeps the first sci characters, and
                                // continue skips the end-portion check, which cannot match spi in
                                // this branch; with sci 0 the start portion is dropped.
                                if (sci != 0) {
                                    val newPortion = ParaSource.getParagraph(textAction, si).getPortions(i).toBuilder()
                                    newPortion.t = TextBodyUtils.getText(ParaSource.getParagraph(textAction, si).getPortions(i)).substring(0, sci)
                                    paragraph.addPortions(newPortion)
                                    continue
                                }
                            }
                            // The end portion keeps what follows its first eci characters, so
                            // "ghi" with eci 1 becomes "hi"; if eci equals its length, the portion
                            // is dropped.
                            if (i == epi &&
                                (TextBodyUtils.getText(ParaSource.getParagraph(textAction, si).getPortions(i)).length != eci)
                            ) {
                                val newPortion = ParaSource.getParagraph(textAction, si).getPortions(i).toBuilder()
                                newPortion.t = StringBuilder(TextBodyUtils.getText(ParaSource.getParagraph(textAction, si).getPortions(i)))
                                    .delete(0, eci).toString()
                                paragraph.addPortions(newPortion)
                            }
                        }

                        // Portions after epi are kept, then the rebuilt paragraph is added.
                        epi += 1
                        for (i in epi..<ParaSource.getParagraph(textAction, si).portionsCount) {
                            paragraph.addPortions(ParaSource.getParagraph(textAction, si).getPortions(i))
                        }
                        result.addParas(paragraph)
                    }

                    // Paragraphs after the end paragraph, which here equals si, are copied
                    // unchanged.
                    val eipi = textRange.end.paragraphIndex
                    for (i in (eipi + 1)..<textAction.mergedShapeObject.shape.textBody.parasCount) {
                        result.addParas(ParaSource.getParagraph(textAction, i))
                    }
                }
            }

            // Insert: the value is split into lines by TextIndexUtil.splitText. The first element
            // goes into the start paragraph, and each later element adds a new paragraph.
            CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT -> {
                // A body with paragraphs is edited at the start position; an empty body gets its
                // paragraphs built from scratch in the else branch.
                if (textAction.mergedShapeObject.shape.textBody.parasList.isNotEmpty()) {
                    result.clearParas()

                    // Paragraphs before the start paragraph are copied from the merged body as
                    // they are.
                    for (i in 0..<textRange.start.paragraphIndex) {
                        result.addParas(textAction.mergedShapeObject.shape.textBody.getParas(i))
                    }

                    // The start paragraph keeps its properties, but its portions are rebuilt
                    // around the insertion.
                    val paragraph =
                        textAction.mergedShapeObject.shape.textBody.getParas(textRange.start.paragraphIndex).toBuilder()
                    paragraph.clearPortions()

                    val texts = TextIndexUtil.splitText(textAction.value, "\n")

                    // Both -1: the inserted lines come first, and the paragraph's existing
                    // portions are appended after the last of them.
                    if (textRange.start.portionIndex == -1 && textRange.start.charIndex == -1) {
                        for ((index, text) in texts.withIndex()) {
                            if (text == "\n") {
                                // Only the element at position 0 is treated as the first element;
                                // a repeated "\n" or a repeated text run is handled as a later one
                                // when it reappears.
                                if (index == 0) {
                                    // The first element becomes the paragraph's only portion,
                                    // copied from the properties of its first portion with the
                                    // text removed; the paragraph must have at least one portion.
                                    val newPortion =
                                        textAction.mergedShapeObject.shape.textBody.getParas(textRange.start.paragraphIndex).portionsList[0].toBuilder()
                                    newPortion.clearT()
                                    paragraph.addPortions(newPortion)
                                    result.addParas(paragraph)
                                } else {
                                    // Each later element adds a paragraph copied from the one
                                    // ParaLookup.lookup returns for result, holding a single empty
                                    // portion with the properties of that paragraph's last
                                    // portion.
                                    val newPortion =
                                        ParaLookup.lookup(
                                            result,
                                            1,
                                            result.parasList,
                                        ).portionsList[ParaLookup.lookup(result, 1, result.parasList).portionsCount - 1].toBuilder()
                                    newPortion.clearT()
                                    val paragraph =
                                        ParaLookup.lookup(result, 1, result.parasList).toBuilder()
                                    paragraph.clearPortions()
                                    paragraph.addPortions(newPortion)
                                    result.addParas(paragraph)
                                }
                            } else {
                                // A text first element is set into a portion copied from the
                                // paragraph's first portion, so it takes that portion's
                                // formatting.
                                if (index == 0) {
                                    val newPortion =
                                        textAction.mergedShapeObject.shape.textBody.getParas(textRange.start.paragraphIndex).portionsList[0].toBuilder()
                                    newPortion.clearT()
                                    newPortion.t = text
                                    paragraph.addPortions(newPortion)
                                    result.addParas(paragraph)
                                } else {
                                    val newPortion =
                                        ParaLookup.lookup(
                                            result,
                                            1,
                                            result.parasList,
                                        ).portionsList[ParaLookup.lookup(result, 1, result.parasList).portionsCount - 1].toBuilder()
                                    newPortion.clearT()
                                    newPortion.t = text
                                    val paragraph =
                                        ParaLookup.lookup(result, 1, result.parasList).toBuilder()
                                    paragraph.clearPortions()
                                    paragraph.addPortions(newPortion)
                                    result.addParas(paragraph)
                                }
                            }
                        }

                        // The original portions follow the inserted text, so inserting "ab" before
                        // "xy" ends with one paragraph whose portions are "ab" then "xy". A
                        // paragraph without text contributes nothing.
                        if (paragraphText(textAction.mergedShapeObject.shape.textBody.parasList[textRange.start.paragraphIndex]).isNotEmpty()) {
                            // addParas stores a built copy of the builder, so later additions go
                            // through getParasBuilder to edit the paragraph already in result.
                            result.getParasBuilder(result.parasCount - 1)
                                .addAllPortions(textAction.mergedShapeObject.shape.textBody.parasList[textRange.start.paragraphIndex].portionsList)
                        }
                    } else {
                        when {
                            // The caret sits after the last character of portion portionIndex, so
                            // the first element is appended to that portion and keeps its
                            // formatting; "abc" with charIndex 2 plus "d" gives "abcd".
                            textRange.start.charIndex + 1 ==
                                TextBodyUtils.getText(
                                    textAction.mergedShapeObject.shape.textBody
                                        .getParas(textRange.start.paragraphIndex)
                                        .portionsList[textRange.start.portionIndex],
                                ).length
                            -> {
                                for (i in 0 until textRange.start.portionIndex) {
                                    paragraph.addPortions(
                                        textAction.mergedShapeObject.shape.textBody
                                            .getParas(textRange.start.paragraphIndex).portionsList[i],
                                    )
                                }
                                val newPortion =
                                    textAction.mergedShapeObject.shape.textBody
                                        .getParas(textRange.start.paragraphIndex)
                                        .portionsList[textRange.start.portionIndex].toBuilder()
                                // A "\n" first element keeps the portion unchanged and closes the
                                // paragraph; each later element opens a new paragraph as in the
                                // caret-at-start case.
                                for ((index, text) in texts.withIndex()) {
                                    if (text == "\n") {
                                        if (index == 0) {
                                            paragraph.addPortions(newPortion)
                                            result.addParas(paragraph)
                                        } else {
                                            val portion2 =
                                                ParaLookup.lookup(
                                                    result,
                                                    1,
                                                    result.parasList,
                                                ).portionsList[ParaLookup.lookup(result, 1, result.parasList).portionsCount - 1].toBuilder()
                                            portion2.clearT()
                                            val paragraph2 =
                                                ParaLookup.lookup(result, 1, result.parasList).toBuilder()
                                            paragraph2.clearPortions()
                                            paragraph2.addPortions(portion2)
                                            result.addParas(paragraph2)
                                        }
                                    } else {
                                        if (index == 0) {
                                            newPortion.t = TextBodyUtils.getText(newPortion.build()) + text
                                            paragraph.addPortions(newPortion)
                                            result.addParas(paragraph)
                                        } else {
                                            val portion2 =
                                                ParaLookup.lookup(
                                                    result,
                                                    1,
                                                    result.parasList,
                                                ).portionsList[ParaLookup.lookup(result, 1, result.parasList).portionsCount - 1].toBuilder()
                                            portion2.clearT()
                                            portion2.t = text
                                            val paragraph2 =
                                                ParaLookup.lookup(result, 1, result.parasList).toBuilder()
                                            paragraph2.clearPortions()
                                            paragraph2.addPortions(portion2)
                                            result.addParas(paragraph2)
                                        }
                                    }
                                }
                                // Portions after portionIndex move to the last paragraph in
                                // result, so text after the caret follows the inserted lines.
                                for (i in (textRange.start.portionIndex + 1)..<textAction.mergedShapeObject.shape.textBody.getParas(textRange.start.paragraphIndex).portionsCount) {
                                    result.getParasBuilder(result.parasCount - 1).addPortions(
                                        textAction.mergedShapeObject.shape.textBody
                                            .getParas(textRange.start.paragraphIndex).portionsList[i],
                                    )
                                }
                            }

                            else -> {
                                // The caret is inside the portion: its text is split after
                                // charIndex and the inserted lines go between the two halves.
                                for (i in 0 until textRange.start.portionIndex) {
                                    paragraph.addPortions(
                                        textAction.mergedShapeObject.shape.textBody
                                            .getParas(textRange.start.paragraphIndex).portionsList[i],
                                    )
                                }
                                val newPortion =
                                    textAction.mergedShapeObject.shape.textBody
                                        .getParas(textRange.start.paragraphIndex)
                                        .portionsList[textRange.start.portionIndex].toBuilder()
                                val text2 = StringBuilder(newPortion.t)
                                // For "abcdef" with charIndex 1, stringBefore is "ab" and
                                // stringAfter is "cdef". The first element is appended to
                                // stringBefore in a copy of the original portion.
                                val stringBefore = text2.substring(0, textRange.start.charIndex + 1)
                                val stringAfter = text2.substring(
                                    textRange.start.charIndex + 1,
                                    text2.length,
                                )
                                for ((index, text) in texts.withIndex()) {
                                    if (text == "\n") {
                                        if (index == 0) {
                                            newPortion.clearT()
                                            newPortion.t = stringBefore
                                            paragraph.addPortions(newPortion)
                                            result.addParas(paragraph)
                                        } else {
                                            val portion2 =
                                                ParaLookup.lookup(
                                                    result,
                                                    1,
                                                    result.parasList,
                                                ).portionsList[ParaLookup.lookup(result, 1, result.parasList).portionsCount - 1].toBuilder()
                                            portion2.clearT()
                                            val paragraph2 =
                                                ParaLookup.lookup(result, 1, result.parasList).toBuilder()
                                            paragraph2.clearPortions()
                                            paragraph2.addPortions(portion2)
                                            result.addParas(paragraph2)
                                        }
                                    } else {
                                        if (index == 0) {
                                            newPortion.clearT()
                                            newPortion.t = stringBefore + text
                                            paragraph.addPortions(newPortion)
                                            result.addParas(paragraph)
                                        } else {
                                            val portion2 =
                                                ParaLookup.lookup(
                                                    result,
                                                    1,
                                                    result.parasList,
                                                ).portionsList[ParaLookup.lookup(result, 1, result.parasList).portionsCount - 1].toBuilder()
                                            portion2.clearT()
                                            portion2.t = text
                                            val paragraph2 =
                                                ParaLookup.lookup(result, 1, result.parasList).toBuilder()
                                            paragraph2.clearPortions()
                                            paragraph2.addPortions(portion2)
                                            result.addParas(paragraph2)
                                        }
                                    }
                                }

                                // stringAfter is appended to the text of the last portion of the
                                // last paragraph in result; inserting "XY" in the example above
                                // gives "abXYcdef". The combined text is then written into the
                                // portion builder that ParaLookup.lookup picks.
                                val lastPortions =
                                    result.parasList.last().toBuilder().portionsList
                                var stringAfterInsertText = StringBuilder(
                                    TextBodyUtils.getText(lastPortions.last()),
                                )
                                val finalPortion =
                                    ParaLookup.lookup(
                                        result,
                                        1,
                                        result.parasBuilderList,
                                    ).getPortionsBuilder(
                                        ParaLookup.lookup(
                                            result,
                                            1,
                                            result.parasList,
                                        ).portionsCount - 1,
                                    )
                                finalPortion.clearT()
                                stringAfterInsertText = stringAfterInsertText.append(stringAfter)
                                finalPortion.t = stringAfterInsertText.toString()
                                // The rest of the original paragraph's portions follow the portion
                                // that received stringAfter.
                                for (i in (textRange.start.portionIndex + 1)..<textAction.mergedShapeObject.shape.textBody.getParas(textRange.start.paragraphIndex).portionsCount) {
                                    result.getParasBuilder(result.parasCount - 1).addPortions(
                                        textAction.mergedShapeObject.shape.textBody
                                            .getParas(textRange.start.paragraphIndex).portionsList[i],
                                    )
                                }
                            }
                        }
                    }

                    // Paragraphs after the end position's paragraph are copied; those from the
                    // start paragraph plus one through the end paragraph are not copied.
                    for (i in (textRange.end.paragraphIndex + 1)..<textAction.mergedShapeObject.shape.textBody.parasList.size) {
                        result.addParas(ParaSource.getParagraph(textAction, i))
                    }
                } else {
                    // Empty body: a fresh paragraph takes the first list style, if any, as its
                    // style, and each first portion takes that style's defPrProps.
                    val paragraph =
                        ParagraphProtos.Paragraph.newBuilder()
                    if (textAction.mergedShapeObject.shape.textBody.listStylesList.isNotEmpty()) {
                        paragraph.mergeStyle(textAction.mergedShapeObject.shape.textBody.listStylesList[0])
                    }
                    result.clearParas()

                    // Lines are handled as in the other insert cases, except that the first
                    // element starts a new portion instead of copying an existing one.
                    val texts = TextIndexUtil.splitText(textAction.value, "\n")

                    for ((index, text) in texts.withIndex()) {
                        if (text == "\n") {
                            if (index == 0) {
                                val newPortion = PortionProtos.Portion.newBuilder()
                                newPortion.mergeProps(paragraph.style.defPrProps)
                                paragraph.addPortions(newPortion)
                                result.addParas(paragraph)
                            } else {
                                val newPortion =
                                    ParaLookup.lookup(
                                        result,
                                        1,
                                        result.parasList,
                                    ).portionsList[ParaLookup.lookup(result, 1, result.parasList).portionsCount - 1].toBuilder()
                                newPortion.clearT()
                                val paragraph2 =
                                    ParaLookup.lookup(result, 1, result.parasList).toBuilder()
                                paragraph2.clearPortions()
                                paragraph2.addPortions(newPortion)
                                result.addParas(paragraph2)
                            }
                        } else {
                            if (index == 0) {
                                val newPortion = PortionProtos.Portion.newBuilder()
                                newPortion.mergeProps(paragraph.style.defPrProps)
                                newPortion.t = text
                                paragraph.addPortions(newPortion)
                                result.addParas(paragraph)
                            } else {
                                val newPortion =
                                    ParaLookup.lookup(
                                        result,
                                        1,
                                        result.parasList,
                                    ).portionsList[ParaLookup.lookup(result, 1, result.parasList).portionsCount - 1].toBuilder()
                                newPortion.clearT()
                                newPortion.t = text
                                val paragraph2 =
                                    ParaLookup.lookup(result, 1, result.parasList).toBuilder()
                                paragraph2.clearPortions()
                                paragraph2.addPortions(newPortion)

                                result.addParas(paragraph2)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
        // Builds the edited body; the merged shape object is only read, never changed.
        return result.build()
    }
}
