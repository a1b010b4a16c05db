/*
 * Maps flat character offsets in a shape's text body to paragraph and portion positions, and turns
 * inserted strings into text insert operations. Offsets count each portion's text length plus one
 * for each break between paragraphs, with no break after the last paragraph. buildTextSelections
 * turns selected shape ids into UiComponentData ranges. computeTextIndexData or splitByParagraph
 * then turn one of those ranges into TextIndexData, resolving positions through toPositionRange.
 * buildInsertOperations starts its operations at a TextIndexData startIndex and walks the pieces
 * that splitText produces.
 */
package app.shape.selection

import com.google.protobuf.ByteString
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component
import com.zoho.collaboration.CollaborationProtos.DocumentContentOperation.Component.Text
import com.zoho.shapes.ParagraphProtos.Paragraph
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.TextBodyProtos.TextBody
import com.zoho.shapes.editor.renderer.SelectionType
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.editor.renderer.TextSelection
import com.zoho.shapes.util.TextBodyUtils
import com.zoho.whiteboard.DocumentProtos
import app.document.operations.TextRange
import app.document.operations.TextRange.Position
import app.document.operations.TextRangeUtil

object TextIndexUtil {
    /**
     * Width of one paragraph break in flat offsets; splitByParagraph adds it per paragraph, while
     * the other methods add a literal 1 for the same break.
     */
    val paragraphBreakLength: Int = 1

    /**
     * A shape paired with a flat offset range into its text body; the wholeText flag picks which
     * adjustment path computeTextIndexData takes.
     */
    class UiComponentData(var shapeObject: ShapeObjectProtos.ShapeObject) {
        var startIndex: Int = 0
        var endIndex: Int = 0
        /**
         * Set from the running selectWholeText flag in buildTextSelections, so it is false for a
         * shape with no text and for every shape after one.
         */
        var wholeText: Boolean = false
    }

    /**
     * Result handed to edit code: flat start and end offsets together with the paragraph, portion
     * and character positions resolved from them.
     */
    class TextIndexData {
        var startIndex: Int = 0
        var endIndex: Int = 0
        var positions: TextRange = TextRange()
    }

    /**
     * Emits one INSERT per text piece (ei = si + length) and one INSERT of "\n" with si == ei for
     * each line break, advancing startIndex after each. For example, "ab\ncd" at startIndex 5
     * gives "ab" 5..7, "\n" at 7, then "cd" 8..10.
     */
    fun buildInsertOperations(textActionValue: String, textIndexData: TextIndexData): ArrayList<Text.Builder> {
        val insertOps: ArrayList<Text.Builder> = ArrayList()
        var startIndex = textIndexData.startIndex

        val splitStrings = splitText(textActionValue, "\n")
        for (i in splitStrings.indices) {
            // splitText marks each empty line as a "\n" element, so only non-separator
            // elements are inserted as text here; separator elements are handled by the branches
            // below.
            if (splitStrings[i] != "\n") {
                val operation = Text.newBuilder()
                operation.setAt(Component.OperationType.INSERT)
                operation.setSi(startIndex)
                operation.setEi(startIndex + splitStrings[i].length)
                val operationValue = Component.Value.newBuilder()
                operationValue.setValue(splitStrings[i])
                val inBytes = Component.Value.InBytes.newBuilder()
                inBytes.setValue(ByteString.copyFromUtf8(splitStrings[i]))
                operationValue.setInBytes(inBytes)
                operation.setValue(operationValue)
                insertOps.add(operation)
                startIndex += splitStrings[i].length
            }else if (splitStrings.size == 1) {
                val operation = Text.newBuilder()
                operation.setAt(Component.OperationType.INSERT)
                operation.setSi(startIndex)
                operation.setEi(startIndex)
                val operationValue = Component.Value.newBuilder()
                operationValue.setValue("\n")
                operation.setValue(operationValue)
                val inBytes = Component.Value.InBytes.newBuilder()
                inBytes.setValue(ByteString.copyFromUtf8("\n"))
                operationValue.setInBytes(inBytes)
                operation.setValue(operationValue)
                insertOps.add(operation)
                startIndex += 1
            }

            // Every piece except the last is followed by a newline insert, so the number of
            // newlines equals the number of separators. "a\n" splits to ["a", "\n"] and yields "a"
            // plus one newline, while "a\n\nb" splits to ["a", "\n", "b"] and yields a, newline,
            // newline, b.
            if (i != splitStrings.size - 1) {
                val operation = Text.newBuilder()
                operation.setAt(Component.OperationType.INSERT)
                operation.setSi(startIndex)
                operation.setEi(startIndex)
                val operationValue = Component.Value.newBuilder()
                operationValue.setValue("\n")
                operation.setValue(operationValue)
                val inBytes = Component.Value.InBytes.newBuilder()
                inBytes.setValue(ByteString.copyFromUtf8("\n"))
                operationValue.setInBytes(inBytes)
                operation.setValue(operationValue)
                insertOps.add(operation)
                startIndex += 1
            }
        }
        return insertOps
    }

    /**
     * Walks every portion, keeping a running offset, and treats each portion as covering the
     * inclusive span currentStart..currentEnd. Later matches overwrite earlier ones, so an offset
     * on a boundary inside a paragraph resolves to charIndex 0 of the following portion. With
     * paragraphs "ab" and "cd" the spans are 0..2 and 3..5; offset 2 is (0,0,2) and offset 3 is
     * (1,0,0).
     */
    fun toPositionRange(selectionStart: Int, selectionEnd: Int, textBody: TextBody): TextRange {
        val sip = Position()
        val eip = Position()
        val paragraphs = textBody.parasList

        // Only the first paragraph's portion count is checked. If it has none, just the paragraph
        // indices are set and portion and char indices keep what Position() starts with.
        if (textBody.parasCount > 0 && textBody.parasList[0].portionsCount > 0) {
            var currentCharIndex = 0
            val startIndex = selectionStart
            val endIndex = selectionEnd

            for ((para, _) in paragraphs.withIndex()) {
                var portionIndex = 0

                for (portion in paragraphs[para].portionsList) {
                    val portionText = TextBodyUtils.getText(portion)
                    val portionLength = portionText.length

                    val currentStart = currentCharIndex
                    val currentEnd = currentCharIndex + portionLength

                    // Handle start position
                    if (startIndex in currentStart..currentEnd) {
                        sip.portionIndex = portionIndex
                        sip.paragraphIndex = para
                        sip.charIndex = startIndex - currentStart
                    }

                    // Handle end position
                    if (startIndex == endIndex) {
                        eip.paragraphIndex = sip.paragraphIndex
                        eip.portionIndex = sip.portionIndex
                        eip.charIndex = sip.charIndex
                    } else if (endIndex - 1 in currentStart..currentEnd) {
                        eip.paragraphIndex = para
                        eip.portionIndex = portionIndex
                        eip.charIndex = endIndex - currentStart
                    } else if (endIndex == currentStart) {
                        eip.paragraphIndex = para
                        eip.portionIndex = portionIndex
                        eip.charIndex = 0
                        break
                    }

                    currentCharIndex += portionLength
                    portionIndex++
                }

                // Account for paragraph breaks (except for last paragraph)
                if (para != paragraphs.size - 1) {
                    // Adding the break only between paragraphs keeps these offsets equal to the
                    // total length computed in buildTextSelections, which likewise skips the last
                    // paragraph.
                    currentCharIndex += 1 // paragraph break
                }
            }
        } else {
            // No paragraphs or an empty first paragraph: set both start and end to paragraph 0
            sip.paragraphIndex = 0
            eip.paragraphIndex = 0
        }

        return TextRange().apply {
            start = sip
            end = eip
        }
    }

    /**
     * Three paths: a collapsed whole-text cursor may be moved back one, a whole-text range
     * spanning paragraphs may have its start moved forward one, and a range that is not whole-text
     * keeps its offsets. Each path resolves positions with toPositionRange on the shape's text
     * body, which must be a SHAPE or the !! throws.
     */
    fun computeTextIndexData(uiComponentData: UiComponentData): TextIndexData {
        val textIndexData: TextIndexData = TextIndexData()
        if (uiComponentData.wholeText) {
            var textBody: TextBody? = null
            if (uiComponentData.startIndex == uiComponentData.endIndex) {
                if (uiComponentData.shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                    textBody = uiComponentData.shapeObject.shape.textBody
                }
                // This first lookup is only used to find the cursor's paragraph; the returned
                // positions are recomputed from the final offsets below.
                var range = TextIndexUtil.toPositionRange(uiComponentData.startIndex ,uiComponentData.endIndex, textBody!!)
                var startPosition = range.start
                var endPosition = range.end

                // Indices still at -1 are treated as 0 so the parasList lookup below does not go
                // out of range; the Position objects are changed in place.
                if (startPosition != null && startPosition.paragraphIndex == -1) {
                    startPosition.paragraphIndex = 0
                }
                if (endPosition != null && endPosition.paragraphIndex == -1) {
                    endPosition.paragraphIndex = 0
                }
                if (startPosition!!.portionIndex == -1) {
                    startPosition.portionIndex = 0
                }
                if (endPosition != null && endPosition.portionIndex == -1) {
                    endPosition.portionIndex = 0
                }


                var paragraphs = textBody!!.parasList
                val paragraph = paragraphs[startPosition.paragraphIndex]
                var builder = StringBuilder()
                for (portion in paragraph.portionsList) {
                    val portionText = TextBodyUtils.getText(portion)
                    builder.append(portionText)
                }
                // Offset of the first character of the cursor's paragraph: portion text lengths of
                // all earlier paragraphs plus one per break. With "abc" and "de", paragraph 1
                // starts at 4.
                var startParaIndex = 0
                for (i in 0..<startPosition.paragraphIndex) {
                    for (portion in textBody!!.parasList[i].portionsList) {
                        val portionText = TextBodyUtils.getText(portion)
                        startParaIndex += portionText.length
                    }
                    startParaIndex += 1
                }
                // A cursor at the very start or end of its paragraph keeps its offsets. With "abc"
                // and "de", cursors at 4 and 6 are left as they are.
                if (uiComponentData.startIndex == startParaIndex) {
                    textIndexData.startIndex = uiComponentData.startIndex
                    textIndexData.endIndex = uiComponentData.endIndex
                    textIndexData.positions = toPositionRange(textIndexData.startIndex, textIndexData.endIndex, textBody!!)
                    return textIndexData
                }
                if (uiComponentData.startIndex == startParaIndex + builder.length) {
                    textIndexData.startIndex = uiComponentData.startIndex
                    textIndexData.endIndex = uiComponentData.endIndex
                    textIndexData.positions = toPositionRange(textIndexData.startIndex, textIndexData.endIndex, textBody!!)
                    return textIndexData
                }

                // Any cursor inside a paragraph is shifted back one, both ends alike. With "abc"
                // and "de", a cursor at 5 becomes 4..4, and positions are resolved for the new
                // offsets.
                textIndexData.startIndex = uiComponentData.startIndex - 1
                textIndexData.endIndex = uiComponentData.endIndex - 1
                textIndexData.positions = toPositionRange(textIndexData.startIndex, textIndexData.endIndex, textBody!!)
                return textIndexData
            } else {
                textBody = if (uiComponentData.shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                    uiComponentData.shapeObject.shape.textBody
                } else {
                    null
                }
                val range = toPositionRange(uiComponentData.startIndex ,uiComponentData.endIndex, textBody!!)
                val startPosition = range.start
                val endPosition = range.end

                // A range within one paragraph, or one where both sides are null, is returned
                // unchanged.
                if (startPosition?.paragraphIndex == endPosition?.paragraphIndex) {
                    textIndexData.startIndex = uiComponentData.startIndex
                    textIndexData.endIndex = uiComponentData.endIndex
                    textIndexData.positions = toPositionRange(textIndexData.startIndex, textIndexData.endIndex, textBody)
                    return textIndexData
                } else {
                    if (startPosition != null && startPosition.paragraphIndex == -1) {
                        startPosition.paragraphIndex = 0
                    }
                    if (endPosition != null && endPosition.paragraphIndex == -1) {
                        endPosition.paragraphIndex = 0
                    }
                    if (startPosition != null && startPosition.portionIndex == -1) {
                        startPosition.portionIndex = 0
                    }
                    if (endPosition != null && endPosition.portionIndex == -1) {
                        endPosition.portionIndex = 0
                    }


                }
                var paragraphs = textBody.parasList
                // Plain text of the start and end paragraphs; their lengths decide below whether
                // the start moves.
                val paragraph = paragraphs[startPosition!!.paragraphIndex]
                val paragraph_ = paragraphs[endPosition!!.paragraphIndex]
                var startBuilder = StringBuilder()
                var endBuilder = StringBuilder()
                for (portion in paragraph.portionsList) {
                    val portionText = TextBodyUtils.getText(portion)
                    startBuilder.append(portionText)
                }
                for (portion in paragraph_.portionsList) {
                    val portionText = TextBodyUtils.getText(portion)
                    endBuilder.append(portionText)
                }
                // In this branch the offsets sum portion text plus 1 for each paragraph break, as
                // in the collapsed branch.
                var startParaIndex = 0
                for (i in 0..<startPosition.paragraphIndex) {
                    for (portion in textBody!!.parasList[i].portionsList) {
                        val portionText = TextBodyUtils.getText(portion)
                        startParaIndex += portionText.length
                    }
                    startParaIndex += 1
                }
                var endParaIndex = 0
                for (i in 0..<endPosition.paragraphIndex) {
                    for (portion in textBody!!.parasList[i].portionsList) {
                        val portionText = TextBodyUtils.getText(portion)
                        endParaIndex += portionText.length
                    }
                    endParaIndex += 1
                }
                // Applies when the start sits at the end of its paragraph or the end sits at the
                // start of its paragraph. Only an empty start paragraph with a non-empty end
                // paragraph changes anything: the start moves forward one, and every other case
                // keeps both offsets.
                if (uiComponentData.startIndex == startParaIndex + startBuilder.length || uiComponentData.endIndex == endParaIndex) {
                    if (startBuilder.length > 0 && endBuilder.length > 0) {
                        textIndexData.startIndex = uiComponentData.startIndex
                        textIndexData.endIndex = uiComponentData.endIndex
                        textIndexData.positions = toPositionRange(textIndexData.startIndex, textIndexData.endIndex, textBody)
                    } else if (startBuilder.length == 0 && endBuilder.length > 0) {
                        // With a first paragraph holding one empty-text portion and a second
                        // paragraph "ab", the range 0..3 resolves across paragraphs 0 and 1. Since
                        // 0 == 0 + 0, it becomes 1..3, skipping the empty paragraph's break.
                        textIndexData.startIndex = uiComponentData.startIndex + 1
                        textIndexData.endIndex = uiComponentData.endIndex
                        textIndexData.positions = toPositionRange(textIndexData.startIndex, textIndexData.endIndex, textBody)
                    } else if (startBuilder.length > 0 && endBuilder.length == 0) {
                        textIndexData.startIndex = uiComponentData.startIndex
                        textIndexData.endIndex = uiComponentData.endIndex
                        textIndexData.positions = toPositionRange(textIndexData.startIndex, textIndexData.endIndex, textBody)
                    } else {
                        textIndexData.startIndex = uiComponentData.startIndex
                        textIndexData.endIndex = uiComponentData.endIndex
                        textIndexData.positions = toPositionRange(textIndexData.startIndex, textIndexData.endIndex, textBody)
                    }
                } else {
                    textIndexData.startIndex = uiComponentData.startIndex
                    textIndexData.endIndex = uiComponentData.endIndex
                    textIndexData.positions = toPositionRange(textIndexData.startIndex, textIndexData.endIndex, textBody)
                }
            }
        } else {
            // Not whole-text: offsets pass through unchanged and only positions are resolved; a
            // shape of any other type throws at textBody!!.
            var textBody: TextBody? = null
            if (uiComponentData.shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                textBody = uiComponentData.shapeObject.shape.textBody
            }

            textIndexData.positions = toPositionRange(uiComponentData.startIndex, uiComponentData.endIndex,textBody!!)
            textIndexData.startIndex = uiComponentData.startIndex
            textIndexData.endIndex = uiComponentData.endIndex
        }

        return textIndexData
    }

    /**
     * Builds one UiComponentData per selected shape id, in selection order. The first element that
     * is not a SHAPE clears the list and returns it empty, even if earlier shapes were added.
     * SHAPE elements without a text body are skipped. The lookup result's second value is forced
     * non-null and cast, so a missing element or one that is not a ShapeObject throws.
     */
    fun buildTextSelections(selectedShapesList: List<String>, elements: List<DocumentProtos.Document.ScreenOrShapeElement>, slideState: SlideState) : List<UiComponentData> {
        val selectedTextSelection: TextSelection = slideState.textSelection
        var uiArray: MutableList<UiComponentData> = mutableListOf()
        var sameShapeTypes = true
        // Once a shape without text has been met, later shapes are no longer marked as whole-text selections
        var selectWholeText = true
        selectedShapesList.forEach {
            val p = WhiteBoardShapeUtil.findShapeWithIndex(elements, it)
            val modifiedClone = p.second!! as ShapeObject
            sameShapeTypes = if (sameShapeTypes && modifiedClone.type == ShapeNodeType.SHAPE) true else false
            if (!sameShapeTypes) {
                uiArray.clear()
                return uiArray
            }
            if (modifiedClone.type == ShapeNodeType.SHAPE && modifiedClone.shape.hasTextBody()) {
                val hasNoSelectedPortions: Boolean
                // A single paragraph counts as having no text when its first portion has no t
                // field, an empty t, or when the paragraph has no portions at all.
                if (modifiedClone.shape.textBody.parasCount == 1 && modifiedClone.shape.textBody.parasList[0].portionsCount > 0) {
                    val portion = modifiedClone.shape.textBody.parasList[0].portionsList[0]
                    hasNoSelectedPortions = !portion.hasT() || (portion.t != null && portion.t.length == 0)
                } else if (modifiedClone.shape.textBody.parasCount == 1 && modifiedClone.shape.textBody.parasList[0].portionsCount == 0) {
                    hasNoSelectedPortions = true
                } else {
                    hasNoSelectedPortions = false
                }
                val hasSelectedPortions: Boolean
                if (modifiedClone.shape.textBody.parasCount == 1 && modifiedClone.shape.textBody.parasList[0].portionsCount == 0) {
                    hasSelectedPortions = false
                } else {
                    hasSelectedPortions = true
                }
                // Shapes with no text get a collapsed 0..0 range that is never whole-text, and all
                // later shapes are then no longer whole-text either.
                if (hasNoSelectedPortions) {
                    val componentData = UiComponentData(modifiedClone)
                    componentData.startIndex = 0
                    componentData.endIndex = 0
                    componentData.wholeText = false
                    uiArray.add(componentData)
                    sameShapeTypes = true
                    selectWholeText = false
                } else if (hasSelectedPortions) {
                    val componentData = UiComponentData(modifiedClone)
                    // A single shape with a cursor selection takes the slide's live selection
                    // offsets. Otherwise the whole text is selected from 0 to its total length.
                    if (selectedShapesList.size == 1 && slideState.selectionType is SelectionType.Cursor) {
                        componentData.startIndex = selectedTextSelection.startIndex
                        componentData.endIndex = selectedTextSelection.endIndex
                        componentData.wholeText = selectWholeText
                        uiArray.add(componentData)
                    } else {
                        val textBody = modifiedClone.shape.textBody
                        var selectionEndIndex = 0
                        // Total flat length, with breaks only between paragraphs. For "abc" and
                        // "de" this is 3 + 1 + 2 = 6, matching the offsets toPositionRange walks.
                        for ((paraIndex, selectedParas) in textBody.parasList.withIndex()) {
                            for (portion in selectedParas.portionsList) {
                                val portionText = TextBodyUtils.getText(portion)
                                selectionEndIndex += portionText.length
                            }
                            if (paraIndex != textBody.parasCount - 1) {
                                selectionEndIndex += 1
                            }
                        }
                        componentData.startIndex = 0
                        componentData.endIndex = selectionEndIndex
                        componentData.wholeText = selectWholeText
                        uiArray.add(componentData)
                        sameShapeTypes = true
                    }
                } else {
                    val componentData = UiComponentData(modifiedClone)
                    componentData.startIndex = 0
                    componentData.endIndex = 0
                    componentData.wholeText = false
                    uiArray.add(componentData)
                    sameShapeTypes = true
                    selectWholeText = false
                }
            }
        }
        return uiArray

    }

    /**
     * Splits text on the separator; each empty line becomes its own "\n" element. For example,
     * "ab\ncd" becomes ["ab", "cd"]. If the text contains no newline, it returns a single
     * element holding the whole text, so "" becomes [""].
     */
    fun splitText(text: String, seperator: String): Array<String> {
        val valuesList: MutableList<String> = ArrayList()

        // The newline test uses a literal "\n" whatever separator is passed, so the loop only runs
        // for text that holds a newline.
        if (text.contains("\n")) {
            var currentIndex: Int = 0
            var lastUsedIndex: Int = 0
            var searchedServiceFragment: String = text

            // lastUsedIndex is reset to 0 after each match, so each pass searches from the start
            // of the shrinking remainder. "a\n\nb" yields "a", then "\n" for the empty line, then
            // "b" left over.
            while (currentIndex != -1 && searchedServiceFragment.length > 0) {
                currentIndex = searchedServiceFragment.indexOf(seperator, lastUsedIndex)
                if (currentIndex != -1) {
                    if (currentIndex > 0) {
                        // Add element before the separator and skip the separator
                        val before: String = searchedServiceFragment.substring(0, currentIndex)
                        valuesList.add(before)
                        searchedServiceFragment = searchedServiceFragment.substring(currentIndex + seperator.length)
                    } else {
                        // Separator at the beginning: add a line break and skip the separator
                        valuesList.add("\n")
                        searchedServiceFragment = searchedServiceFragment.substring(currentIndex + seperator.length)
                    }
                    lastUsedIndex = 0
                }
            }

            // Add any remaining text after the last separator, or an empty line if none is left
            if (searchedServiceFragment.length > 0) {
                valuesList.add(searchedServiceFragment)
            } else {
                // Text ending in a separator gets a final "\n" element. "a\n" becomes ["a", "\n"]
                // and "\n" becomes ["\n", "\n"], which buildInsertOperations turns into exactly
                // one newline insert.
                valuesList.add("\n")
            }
        } else {
            valuesList.add(text)
        }

        return valuesList.toTypedArray()
    }

    /**
     * True when any paragraph has at least one portion, even one with empty text. A null shape or
     * any type other than SHAPE throws at textBody!!, and a body with no paragraphs gives false.
     */
    fun hasTextPortions(shapeObject: ShapeObject?): Boolean {
        val textBody: TextBody? = if (shapeObject != null && shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
            shapeObject.shape.textBody
        } else {
            null
        }

        if (textBody!!.parasCount > 0) {
            if (textBody.parasCount == 1) {
                return textBody.parasList[0].portionsCount > 0
            } else {
                var portionCounts = 0
                for (para in textBody.parasList) {
                    portionCounts += para.portionsCount
                }

                return portionCounts > 0
            }
        }

        return false
    }

    /**
     * Splits a range into one TextIndexData per paragraph from the start paragraph to the end
     * paragraph. Each entry's startIndex and endIndex are the collapsed offset of that paragraph's
     * first character. Its positions cover the whole paragraph through TextRangeUtil.getRange, not
     * just the selected part.
     */
    fun splitByParagraph(uiComponentData: UiComponentData): List<TextIndexData> {
        val textBody: TextBody? = if (uiComponentData.shapeObject.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
            uiComponentData.shapeObject.shape.textBody
        } else {
            null
        }
        val paragraphs: List<Paragraph> = textBody!!.parasList

        val rangePositions: TextRange = toPositionRange(uiComponentData.startIndex, uiComponentData.endIndex, textBody)
        val textIndexDataList: MutableList<TextIndexData> = ArrayList()

        var startParagraphIndex: Int = rangePositions.start!!.paragraphIndex
        val endParagraphIndex: Int = rangePositions.end!!.paragraphIndex

        var startIndex = 0
        var endIndex: Int = 0

        var sum: Int = 0

        // sum becomes the offset where the start paragraph begins. For "abc" and "de" with the
        // range 1..5, sum is 0 and the entries are 0..0 over 0..3 and 4..4 over 4..6.
        if (startParagraphIndex != 0) {
            val endPara: Int = startParagraphIndex - 1
            if (endPara >= 0) {
                for (i in 0..endPara) {
                    for (portion in paragraphs[i].portionsList) {
                        val portionText: String = TextBodyUtils.getText(portion)
                        sum += portionText.length
                    }
                    sum += paragraphBreakLength
                }
            }
        }

        endIndex = sum
        startIndex = sum


        while (startParagraphIndex <= endParagraphIndex) {
            val indexData: TextIndexData = TextIndexData()
            indexData.startIndex = startIndex
            indexData.endIndex = endIndex

            // Without any portions, the offsets never advance, so every paragraph in the span gets
            // the same offsets and the original resolved range.
            if (!hasTextPortions(uiComponentData.shapeObject)) {
                indexData.positions = rangePositions
                textIndexDataList.add(indexData)
            } else {
                if (startParagraphIndex >= 0) {
                    var sum_i: Int = 0
                    for (portion in paragraphs[startParagraphIndex].portionsList) {
                        val portionText: String = TextBodyUtils.getText(portion)
                        sum_i += portionText.length
                    }
                    indexData.positions = TextRangeUtil.getRange(startIndex, startIndex + sum_i, textBody)
                    textIndexDataList.add(indexData)

                    for (portion in paragraphs[startParagraphIndex].portionsList) {
                        val portionText: String = TextBodyUtils.getText(portion)
                        sum += portionText.length
                    }
                    // Moving past this paragraph and its break gives the next paragraph's starting
                    // offset.
                    sum += paragraphBreakLength
                    startIndex = sum
                    endIndex = sum
                }
            }

            if (startParagraphIndex == endParagraphIndex) {
                break
            }
            startParagraphIndex += 1
        }

        return textIndexDataList
    }

    /**
     * Resolves positions for the range as given, but shifts only the flat startIndex forward by
     * one. A cursor at 3 gives startIndex 4, endIndex 3 and positions for offset 3. The text body
     * is read without checking that the shape is a SHAPE.
     */
    fun getNextIndexData(uiComponentData: UiComponentData): TextIndexData {
        val textIndexData: TextIndexData = TextIndexData()
        val startIndex: Int = uiComponentData.startIndex
        val endIndex: Int = uiComponentData.endIndex
        val textBody: TextBody = uiComponentData.shapeObject.shape.textBody

        val rangePositions: TextRange  = toPositionRange(startIndex, endIndex, textBody)

        textIndexData.positions = rangePositions
        textIndexData.startIndex = uiComponentData.startIndex + 1
        textIndexData.endIndex = uiComponentData.endIndex

        return textIndexData
    }
}
