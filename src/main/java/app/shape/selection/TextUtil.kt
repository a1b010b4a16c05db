/*
 * Turns the protobuf text bodies of selected shapes into TextUIState values and merges them, and
 * also maps selection indices onto word ranges and splits text on a separator. computeTextStyle
 * drives the main path: for each component it converts character indices into a TextRange through
 * TextIndexUtil, and extractStyles reads portion and paragraph properties into per-run and
 * per-paragraph states. The merge functions then fold those lists into one state, first within a
 * shape and then across shapes. Merging uses AND for flags, the maximum for most numbers, and a
 * fallback value where a shared value is needed. extractStyles reads and writes the static
 * TextUIState.sequence, so its level flags depend on earlier calls.
 */
package app.shape.selection

import app.canvas.event.getPlainText
import app.document.operations.TextRange
import app.document.operations.TextRangeUtil
import v80.TextStyleConstants
import app.shape.selection.TextIndexUtil.UiComponentData
import com.zoho.common.SpacingProtos.Spacing
import com.zoho.shapes.ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType
import com.zoho.shapes.ParaStyleProtos.ParaStyle.ListStyle.BulletData.NumberedBullet
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.TextBodyProtos.TextBody
import com.zoho.shapes.util.Constants
import Show.Fields
import java.util.regex.Pattern

/**
 * Stateless helper object; the only shared mutable state its functions touch is
 * TextUIState.sequence, reached through extractStyles.
 */
object TextUtil {

    /**
     * Folds paragraph-level states into one. A fresh TextUIState is the accumulator, so its
     * starting field values take part in every comparison, including the one against the first
     * element. An empty list returns that fresh state, with fillType set by the block after the
     * loop.
     */
    fun mergeParaStyles(list: ArrayList<TextUIState>): TextUIState {
        val style = TextUIState()
        for (i in list.indices) {
            // This pattern, repeated for each flag, is a logical AND: the flag stays true only if
            // the starting value and every element are true. For example, starting true with
            // elements true, false, true gives false from the second element on.
            if (style.fitShape != list[i].fitShape) {
                style.fitShape = false
            } else {
                style.fitShape = list[i].fitShape
            }
            if (style.wrapText != list[i].wrapText) {
                style.wrapText = false
            } else {
                style.wrapText = list[i].wrapText
            }
            if (style.clipText != list[i].clipText) {
                style.clipText = false
            } else {
                style.clipText = list[i].clipText
            }
            // For this and the other numeric fields handled the same way, the result is the
            // maximum of the starting value and all elements. For example, a start of 0 with
            // scales 1.0 and 1.5 ends at 1.5.
            if (style.scale == list[i].scale) {
                style.scale = list[i].scale

            } else {
                style.scale = if (style.scale > list[i].scale) {
                    style.scale
                } else
                    list[i].scale
            }
            if (style.marginTop == list[i].marginTop) {
                style.marginTop = list[i].marginTop

            } else {
                style.marginTop = if (style.marginTop > list[i].marginTop) {
                    style.marginTop
                } else
                    list[i].marginTop
            }
            if (style.marginBottom == list[i].marginBottom) {
                style.marginBottom = list[i].marginBottom

            } else {
                style.marginBottom = if (style.marginBottom > list[i].marginBottom) {
                    style.marginBottom
                } else
                    list[i].marginBottom
            }
            if (style.rtl != list[i].rtl) {
                style.rtl = false
            } else {
                style.rtl = list[i].rtl
            }
            if (style.indented != list[i].indented) {
                style.indented = false
            } else {
                style.indented = list[i].indented
            }
            // indentLevel also keeps the largest value seen, written with the branches in the
            // other order.
            if (style.indentLevel != list[i].indentLevel) {
                style.indentLevel = if (style.indentLevel > list[i].indentLevel) {
                    style.indentLevel
                } else
                    list[i].indentLevel
            } else {
                style.indentLevel = list[i].indentLevel
            }
            // The first element sets alignment. A later mismatch keeps the earlier alignment and
            // clears visible, which switches off the sign-based fillType choice after the loop.
            if (i == 0) {
                style.alignment = list[i].alignment
            } else {
                if (style.alignment == list[i].alignment) {
                    style.alignment = list[i].alignment
                    style.visible = style.visible
                } else {
                    style.visible = false
                }
            }

            if (style.kerning == list[i].kerning) {
                style.kerning = list[i].kerning

            } else {
                style.kerning = if (style.kerning > list[i].kerning) {
                    style.kerning
                } else
                    list[i].kerning
            }
            if (style.lineHeight == list[i].lineHeight) {
                style.lineHeight = list[i].lineHeight

            } else {
                style.lineHeight = if (style.lineHeight > list[i].lineHeight) {
                    style.lineHeight
                } else
                    list[i].lineHeight
            }

            if (style.baseline == list[i].baseline) {
                style.baseline = list[i].baseline
            } else {
                style.baseline = if (style.baseline > list[i].baseline) {
                    style.baseline
                } else
                    list[i].baseline
            }

            if (style.indentWidth == list[i].indentWidth) {
                style.indentWidth = list[i].indentWidth

            } else {
                style.indentWidth = if (style.indentWidth > list[i].indentWidth) {
                    style.indentWidth
                } else
                    list[i].indentWidth
            }
            if (style.borderEnabled != list[i].borderEnabled) {
                style.borderEnabled = false
            } else {
                style.borderEnabled = list[i].borderEnabled
            }
            if (style.shadowEnabled != list[i].shadowEnabled) {
                style.shadowEnabled = false
            } else {
                style.shadowEnabled = list[i].shadowEnabled
            }
            // Any difference overwrites the value, so after the loop opacity always equals the
            // last element's opacity, not a maximum.
            if (style.opacity != list[i].opacity) {
                style.opacity = list[i].opacity
            }
            // The first element's stops are copied. Any later element whose list differs replaces
            // them with three zeros, so the result is either the shared list or [0, 0, 0].
            if (i == 0) {
                style.gradientStops.clear()
                style.gradientStops.addAll(list[i].gradientStops)
            } else {
                if (style.gradientStops != list[i].gradientStops) {
                    style.gradientStops.clear()
                    style.gradientStops.add(0f)
                    style.gradientStops.add(0f)
                    style.gradientStops.add(0f)
                }
            }
            if (style.glowEnabled != list[i].glowEnabled) {
                style.glowEnabled = false
            } else {
                style.glowEnabled = list[i].glowEnabled
            }
            // Only the first element supplies the numbering fields (for numbered types) or the
            // hyperlink (for bullet-character types). Later elements only compare bulletType.
            if (i == 0) {
                style.bulletType = list[i].bulletType

                when (list[i].bulletType) {
                    TextStyleConstants.NUMBERS_TYPE -> {
                        style.numberingType = list[i].numberingType
                        style.bulletText = list[i].bulletText
                    }
                    TextStyleConstants.BULLETS_TYPE -> {
                        style.hyperlink = list[i].hyperlink
                    }
                }

            } else {
                // On a mismatch, bulletType falls back to NONE_NUMBERING_TYPE and the text fields
                // are emptied. numberingType is left as the first element set it.
                if (style.bulletType != list[i].bulletType) {
                    style.bulletType = TextStyleConstants.NONE_NUMBERING_TYPE
                    style.hyperlink = ""
                    style.bulletText = ""
                }
            }

        }
        // When alignments agreed and visible is still set, the sign of the alignment picks
        // fillType. For example, alignments 12 and 12 give FIRST_LINE_INDENT, and -5 and -5 give
        // HANGING_INDENT. Any mismatch gives NONE_BULLET_TYPE.
        if (style.visible) {
            if (style.alignment > 0) {
                style.fillType = TextStyleConstants.FIRST_LINE_INDENT
            } else if (style.alignment < 0) {
                style.fillType = TextStyleConstants.HANGING_INDENT
            } else {
                style.fillType = TextStyleConstants.NONE_BULLET_TYPE
            }
        } else {
            style.fillType = TextStyleConstants.NONE_BULLET_TYPE
        }
        return style
    }

    /**
     * Folds run-level states into one, using the same fresh-accumulator scheme as mergeParaStyles.
     * An empty list yields a fresh state whose bulletVisible is left as constructed, because the
     * assignment sits inside the loop.
     */
    fun mergePortionStyles(list: List<TextUIState>): TextUIState {
        val style = TextUIState()
        for (i in list.indices) {
            // A shared font family is kept. Any difference replaces it with
            // TextStyleConstants.textStyleName, and later elements are then compared against that
            // name.
            if (i == 0) {
                style.fontFamily = list[i].fontFamily
            } else {
                if (style.fontFamily != list[i].fontFamily) {
                    style.fontFamily = TextStyleConstants.textStyleName
                }
            }
            // Each boolean run flag is ANDed across the starting value and all elements, as in
            // mergeParaStyles.
            if (style.autoSize != list[i].autoSize) {
                style.autoSize = false
            } else {
                style.autoSize = list[i].autoSize
            }
            if (style.bold != list[i].bold) {
                style.bold = false
            } else {
                style.bold = list[i].bold
            }
            if (style.italic != list[i].italic) {
                style.italic = false
            } else {
                style.italic = list[i].italic
            }
            if (style.underline != list[i].underline) {
                style.underline = false
            } else {
                style.underline = list[i].underline
            }
            if (style.strikethrough != list[i].strikethrough) {
                style.strikethrough = false
            } else {
                style.strikethrough = list[i].strikethrough
            }
            if (style.shadow != list[i].shadow) {
                style.shadow = false
            } else {
                style.shadow = list[i].shadow
            }
            if (style.outline != list[i].outline) {
                style.outline = false
            } else {
                style.outline = list[i].outline
            }
            // fontSize ends as the last element's size, because every difference overwrites it.
            if (style.fontSize != list[i].fontSize) {
                style.fontSize = list[i].fontSize
            }
            // Same rule as the paragraph gradientStops: the shared three-value list is kept, or
            // [0, 0, 0] if any element differs.
            if (i == 0) {
                style.tabStops.clear()
                style.tabStops.addAll(list[i].tabStops)
            } else {
                if (style.tabStops != list[i].tabStops) {
                    style.tabStops.clear()
                    style.tabStops.add(0f)
                    style.tabStops.add(0f)
                    style.tabStops.add(0f)
                }
            }
            if (i == 0) {
                style.bulletPrefix = list[i].bulletPrefix
            } else {
                if (style.bulletPrefix != list[i].bulletPrefix) {
                    style.bulletPrefix = ""
                }
            }
            // Recomputed every iteration, so it is true only when every element had the same
            // non-empty bulletPrefix.
            style.bulletVisible = style.bulletPrefix.isNotEmpty()
        }
        return style
    }

    /**
     * Runs all three merges over the same list and layers them onto a fresh state. Portion style
     * goes in through copyStyleFrom, paragraph style through copyAllFrom, then spell-check through
     * copySpellCheckFrom, and later copies can overwrite fields set by earlier ones.
     */
    fun mergeAllStyles(list: ArrayList<TextUIState>): TextUIState {
        val portionStyle = mergePortionStyles(list)
        val paraStyle = mergeParaStyles(list)
        val shadowFlags = mergeShadowFlags(list)
        val state = TextUIState()
        state.copyStyleFrom(portionStyle)
        state.copyAllFrom(paraStyle)
        state.copySpellCheckFrom(shadowFlags)
        return state
    }

    /**
     * spellCheck ends true only if the starting value and every element are true.
     */
    fun mergeShadowFlags(list: List<TextUIState>): TextUIState {
        val style = TextUIState()
        for (i in list.indices) {
            if (style.spellCheck != list[i].spellCheck) {
                style.spellCheck = false
            } else {
                style.spellCheck = list[i].spellCheck
            }
        }
        return style
    }

    /**
     * Returns a two-element [start, end] array: either the component's own indices, or the word
     * range around startIndex when the selection ends inside that word.
     */
    @Throws(Exception::class)
    fun getSelectionRange(uiComponentData: UiComponentData): IntArray {
        // Only SHAPE nodes that have a text body give a body. Otherwise the !! on the next
        // statement throws a NullPointerException, which the @Throws declaration lets callers
        // expect.
        val textBody = if (uiComponentData.shapeObject.type == ShapeNodeType.SHAPE) {
            // For autoshape
            if (uiComponentData.shapeObject.shape.hasTextBody()) {
                uiComponentData.shapeObject.shape.textBody
            } else {
                null
            }
        } else {
            null
        }
        val ranges = TextRangeUtil.getRange(uiComponentData.startIndex, uiComponentData.endIndex, textBody!!)
        val plainText = TextRangeUtil.getPlainText(textBody)
        // A portion index of -1 means the start position is not on a portion. The start
        // paragraph's text is rebuilt to check whether it is empty.
        if (ranges.start.portionIndex == -1) {
            val para = textBody.getParas(ranges.start.paragraphIndex)
            val builder = StringBuilder()
            for (portion in para.portionsList) {
                builder.append(portion.getPlainText())
            }
            // For an empty paragraph the end is pushed one past endIndex. This covers the
            // paragraph break, so the caret span is not zero-width.
            return if (builder.isEmpty()) {
                intArrayOf(uiComponentData.startIndex, uiComponentData.endIndex + 1)
            } else {
                intArrayOf(uiComponentData.startIndex, uiComponentData.endIndex)
            }

        } else {
            var count = 0
            // Counts characters before the end paragraph, with one extra per paragraph for its
            // break; e.g. paragraphs "ab" and "cde" before the end give 2+1+3+1 = 7.
            for (i in 0 until ranges.end.paragraphIndex) {
                val para = textBody.getParas(i)
                for (portion in para.portionsList) {
                    count += portion.getPlainText().length
                }
                count++
            }

            val para = textBody.getParas(ranges.end.paragraphIndex)
            for (portion in para.portionsList) {
                portion.getPlainText()
            }

            // Collects the text of the end paragraph's portions before the end portion. Only
            // portions that have t contribute.
            var prefixText2 = StringBuilder()
            for (i in 0 until ranges.end.portionIndex) {
                val prop = para.getPortions(i)
                if (prop.hasT()) {
                    prefixText2.append(prop.t)
                }
            }
            // The substring includes the character at charIndex, so the total below is the offset
            // just past the last selected character.
            prefixText2 = prefixText2.append(para.getPortions(ranges.end.portionIndex).t.substring(0, ranges.end.charIndex + 1))
            val word = findWordRange(plainText,uiComponentData.startIndex)
            // For example, with plain text "hello world" and startIndex 2, word is [0, 5]. If the
            // selection ends at character 3 of the first portion, selectionEnd is 0 + 4 = 4, which
            // is below 5, so [0, 5] is returned.
            val selectionEnd = count + prefixText2.length
            if(selectionEnd < word[1]) {

                return findWordRange(plainText,uiComponentData.startIndex)
            }else return  intArrayOf(uiComponentData.startIndex, uiComponentData.endIndex)
        }
    }

    /**
     * Writes the fixed paragraph defaults into the given state and returns that same instance, so
     * calls can be chained.
     */
    fun resetParaDefaults(state: TextUIState): TextUIState {
        state.wrapText = true
        state.clipText = false
        state.fitShape = false
        state.scale = 1f
        state.marginTop = 0f
        state.marginBottom = 0f
        state.rtl = false
        state.indented = true
        state.indentLevel = 0
        state.alignment = 0
        state.fillType = TextStyleConstants.NONE_BULLET_TYPE
        state.kerning = 0f
        state.lineHeight = 0f
        state.baseline = 0f
        state.indentWidth = 0f
        state.borderEnabled = false
        state.shadowEnabled = true
        state.glowEnabled = false
        state.bulletType = TextStyleConstants.NONE_NUMBERING_TYPE
        state.numberingType = NumberedBullet.NumberedBulletType.NUMERIC
        state.bulletText = TextStyleConstants.LEVEL_SEPARATOR
        state.hyperlink = TextStyleConstants.BULLET_CHAR_CODE
        state.opacity = 100
        return state
    }

    /**
     * Fixed run defaults: the standard family name, no emphasis flags, size 18 and an empty
     * bulletPrefix, with bulletVisible set to true. Mutates and returns the passed state.
     */
    fun resetPortionDefaults(state: TextUIState): TextUIState {
        state.fontFamily = TextStyleConstants.textStyleName
        state.bulletVisible =true
        state.autoSize = false
        state.bold = false
        state.italic = false
        state.fontSize = 18f
        state.underline = false
        state.strikethrough = false
        state.shadow = false
        state.outline = false
        state.bulletPrefix = ""
        return state
    }

    /**
     * Only spellCheck is reset; every other field is left as it is.
     */
    fun resetShadow(state: TextUIState): TextUIState {
        state.spellCheck = false
        return state
    }

    /**
     * Extracts styles for the whole [startIndex, endIndex] span and copies them in with
     * copyAllFrom.
     */
    fun applyStartStyles(componentData: UiComponentData, body: TextBody, state: TextUIState) {
        try {
            val data = TextIndexUtil.toPositionRange(componentData.startIndex, componentData.endIndex, body)
            val startStyle = extractStyles(data, body)

            state.copyAllFrom(startStyle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Extracts styles at the end of the selection and copies them in with copyStyleFrom.
     * computeTextStyle calls this first, so the start and middle passes run after it.
     */
    fun applyEndStyles(componentData: UiComponentData, body: TextBody, state: TextUIState) {
        try {
            var startStyle: TextUIState
            // A collapsed selection uses its single index. Otherwise endIndex is treated as
            // exclusive and the last selected character is used; for example, start 4 and end 9
            // read the range 4..8.
            if (componentData.startIndex == componentData.endIndex) {
                val data = TextIndexUtil.toPositionRange(componentData.startIndex, componentData.endIndex, body)
                startStyle = extractStyles(data, body)
            } else {
                val data =
                    TextIndexUtil.toPositionRange(componentData.startIndex, componentData.endIndex - 1, body)
                startStyle = extractStyles(data, body)
            }

            state.copyStyleFrom(startStyle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tokenises the whole string and returns the first token whose span contains i, with both ends
     * inclusive. So an index on a boundary belongs to the earlier token: in "ab cd", i = 2 returns
     * [0, 2].
     */
    fun findWordRange(string: String, i: Int): IntArray {
        // The alternatives, tried in order, are: optional opening characters, one character from
        // the listed ranges and any trailing characters from the set after it; a run of characters
        // outside those ranges other than space and newline; a run of spaces; or a single newline.
        // The pattern is compiled on every call.
        val pattern = Pattern.compile("[\\u0028\\u005B\\u00AB\\u2018\\u201C\\u3008\\u300A\\u300C\\u300E\\u3010\\u3014\\u3016\\u3018\\u301D\\uFF08\\uFF3B\\uFF5F\\uFF5B]*[\\u2F00-\\u30FF\\u3190-\\u319F\\u31C0-\\u3AEF\\u4E00-\\u9FCF\\uF900-\\uFAFF\\uFE10-\\uFE1F\\uFE30-\\uFE4F\\uFF00-\\uFFEF][\\u002C\\u0029\\u005D\\u00BB\\u2019\\u201D\\u3001\\u3009\\u300B\\u300D\\u300F\\u3011\\u3015\\u3017\\u3019\\u301F\\u3005\\u303B\\u30FC\\u30FD\\u30FE\\u30A1\\u30A3\\u30A5\\u30A7\\u30A9\\u30C3\\u30E3\\u30E5\\u30E7\\u30EE\\u30F5\\u30F6\\u3041\\u3043\\u3045\\u3047\\u3049\\u3063\\u3083\\u3085\\u3087\\u308E\\u3095\\u3096\\u31F0\\u31F1\\u31F2\\u31F3\\u31F4\\u31F5\\u31F6\\u31F7\\u31F8\\u31F9\\u31FA\\u31FB\\u31FC\\u31FD\\u31FE\\u31FF\\u2010\\u2013\\u301C\\u30A0\\u0021\\u002E\\u003A\\u003B\\u003F\\u203C\\u2047\\u2048\\u2049\\u3001\\u3002\\u30FB\\uFF01\\uFF1F\\uFF09\\uFF3D\\uFF5D\\uFF60]*|[^\\u2F00-\\u30FF\\u3190-\\u319F\\u31C0-\\u3AEF\\u4E00-\\u9FCF\\uF900-\\uFAFF\\uFE10-\\uFE1F\\uFE30-\\uFE4F\\uFF00-\\uFFEF \n\n]+| + ?|[\n\n]")
        val matcher = pattern.matcher(string)
       while (matcher.find()) {
            val start: Int
            val end: Int
            val result = matcher.toMatchResult()
            // Match starts are never negative, so this always equals result.start().
            start = if (result.start() > 0) {
                result.start()
            } else {
                0
            }
            end = result.end()
            if (i in start..end) {
                return intArrayOf(result.start(), result.end())
            }
        }
        // When no token contains i, including on an empty string or when i is past the end, the
        // range collapses to [i, i].
        return intArrayOf(i, i)
    }

    /**
     * Builds one TextUIState per component whose shape has a text body, then returns the single
     * state, a defaults state, or the merge of all states.
     */
    fun computeTextStyle(uiComponentDataList: MutableList<UiComponentData>): TextUIState {
        val list = ArrayList<TextUIState>()
        var body: TextBody?
        for (i in uiComponentDataList.indices) {
            val state = TextUIState()
            val componentData = uiComponentDataList[i]
            // Components whose shape has no text body add no state at all, so they do not take
            // part in the merge.
            if (componentData.shapeObject.shape.hasTextBody()) {
                body = if (componentData.shapeObject.type === ShapeNodeType.SHAPE) {
                    // For autoshape
                    if (componentData.shapeObject.shape.hasTextBody()) {
                        componentData.shapeObject.shape.textBody
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The order matters because each pass copies a different field group. End styles
                // supply run styling, start styles supply paragraph fields, and the middle pass
                // supplies spell-check; any field a later copy also covers takes the later value.
                if (body != null) {
                    applyEndStyles(componentData, body, state)
                    applyStartStyles(componentData, body, state)
                    applyMiddleStyles(componentData, body, state)
                }
                // A non-SHAPE node that has a text body still adds an unfilled state here. That
                // state then takes part in the merge.
                list.add(state)
            }
        }
        // One state is returned as is, with no merge step applied.
        if (list.size == 1) {
            return list[0]
        } else if (list.size == 0) {
            // With no usable component, the result is resetPortionDefaults plus resetParaDefaults
            // applied to one state, with spellCheck false. The copy calls use the state as its own
            // source.
            val state = TextUIState()
            resetPortionDefaults(state)
            state.copyStyleFrom(state)
            resetParaDefaults(state)
            state.copyAllFrom(state)
            state.spellCheck = false
            state.copySpellCheckFrom(state)
            return state
        } else {
            return mergeAllStyles(list)
        }

    }

    /**
     * Reads every portion and paragraph in textData into lists of run, paragraph and spell-check
     * states, merges each list, and layers the results onto a fresh state. Paragraph and portion
     * indices come straight from textData, so out-of-range values surface as exceptions, which the
     * apply* callers catch.
     */
    fun extractStyles(textData: TextRange, textBody: TextBody): TextUIState {
        val state = TextUIState()
        var paraState: TextUIState? = null
        val portionStates = ArrayList<TextUIState>()
        val paraStates = ArrayList<TextUIState>()
        val shadowStates = ArrayList<TextUIState>()


        val startParagraph = textData.start.paragraphIndex
        val endParagraph = textData.end.paragraphIndex

        // An end paragraph of -1 returns an unfilled state when there is no start either, or the
        // body has at most one paragraph, or the first paragraph has at most one portion.
        if (endParagraph == -1 && (startParagraph == -1 || textBody.parasCount <= 1 || textBody.parasList[0].portionsCount <= 1)) {
            return state
        }

        // If the start paragraph is after the end one, no state is collected and all three merges
        // run on empty lists.
        if (startParagraph <= endParagraph) {
            for (pIndex in startParagraph..endParagraph) {
                // Despite the names, these bound portion indices. The start paragraph begins at
                // the start portion, the end paragraph stops at the end portion, and paragraphs in
                // between are read from portion 0 to the last portion.
                val startCharIndex = if (pIndex == startParagraph) {
                    textData.start.portionIndex
                } else {
                    0
                }
                val endCharIndex = if (pIndex == endParagraph) {
                    textData.end.portionIndex
                } else {
                    textBody.getParas(pIndex).portionsCount - 1
                }
                paraState = TextUIState()
                if (startCharIndex <= endCharIndex) {
                    for (cIndex in startCharIndex..endCharIndex) {
                        val runState = TextUIState()
                        // The font-weight enum name picks a Constants value for fontFamily. Weight
                        // names not listed leave fontFamily as constructed.
                        when (textBody.getParas(pIndex).getPortions(cIndex).props.fontweight.valueDescriptor.name) {
                            "MEDIUM" -> runState.fontFamily = Constants.MEDIUM
                            "DEMI_BOLD" -> runState.fontFamily = Constants.SEMI_BOLD
                            "BOLD" -> runState.fontFamily = Constants.BOLD
                            "THIN" -> runState.fontFamily = Constants.THIN
                            "BLACK" -> runState.fontFamily = Constants.BLACK
                            "HEAVY" -> runState.fontFamily = Constants.HEAVY
                            "LIGHT" -> runState.fontFamily = Constants.LIGHT
                            "EXTRA_LIGHT" -> runState.fontFamily = Constants.EXTRA_LIGHT
                            "NORMAL" -> runState.fontFamily = Constants.NORMAL
                        }
                        // The portion's italic flag is stored in autoSize, and the next checks
                        // store underline in bold and strike in italic, as each assignment shows.
                        runState.autoSize = textBody.getParas(pIndex).getPortions(cIndex).props.italic
                        val underline = textBody.getParas(pIndex).getPortions(cIndex).props.underline
                        if (underline.valueDescriptor.name == "SINGLE") {
                            runState.bold = true
                        } else if (underline.valueDescriptor.name != "SINGLE") {
                            runState.bold = false
                        }
                        val strike = textBody.getParas(pIndex).getPortions(cIndex).props.strike
                        if (strike.valueDescriptor.name == "SINGLE") {
                            runState.italic = true
                        } else if (strike.valueDescriptor.name != "SINGLE") {
                            runState.italic = false
                        }
                        // ALLCAPS sets underline and SMALLCAPS sets strikethrough. A cap value
                        // other than these and NONE leaves both flags as constructed, while a
                        // missing cap clears both.
                        if (textBody.getParas(pIndex).getPortions(cIndex).props.hasCap()) {
                            if (textBody.getParas(pIndex).getPortions(cIndex).props.cap === Fields.PortionField.FontVariant.ALLCAPS) {
                                runState.underline = true
                                runState.strikethrough = false
                            } else if (textBody.getParas(pIndex).getPortions(cIndex).props.cap === Fields.PortionField.FontVariant.SMALLCAPS) {
                                runState.strikethrough = true
                                runState.underline = false
                            } else if (textBody.getParas(pIndex).getPortions(cIndex).props.cap.valueDescriptor.name == "NONE") {
                                runState.strikethrough = false
                                runState.underline = false
                            }
                        } else {
                            runState.underline = false
                            runState.strikethrough = false
                        }
                        // baseline -0.25f marks shadow, 0.3f marks outline
                        if (textBody.getParas(pIndex).getPortions(cIndex).props.hasBaseline()) {
                            if (textBody.getParas(pIndex).getPortions(cIndex).props.baseline == -0.25f) {
                                runState.shadow = true
                                runState.outline = false
                            } else if (textBody.getParas(pIndex).getPortions(cIndex).props.baseline == 0.3f) {
                                runState.outline = true
                                runState.shadow = false
                            } else if (textBody.getParas(pIndex).getPortions(cIndex).props.baseline == 0f) {
                                runState.shadow = false
                                runState.outline = false
                            }
                        } else {
                            runState.shadow = false
                            runState.outline = false
                        }
                        if (textBody.getParas(pIndex).getPortions(cIndex).props.hasSize()) {
                            runState.fontSize = textBody.getParas(pIndex).getPortions(cIndex).props.size
                        }
                        // The solid fill colour's hue, saturation and brightness are stored, in
                        // that order, as the three tabStops values. mergePortionStyles compares
                        // them as one list.
                        if (textBody.getParas(pIndex).getPortions(cIndex).props.hasFill() &&
                            textBody.getParas(pIndex).getPortions(cIndex).props.fill.hasSolid() &&
                            textBody.getParas(pIndex).getPortions(cIndex).props.fill.solid.hasColor()
                        ) {
                            val color =
                                textBody.getParas(pIndex).getPortions(cIndex).props.fill.solid.color.hsb
                            runState.tabStops.clear()
                            runState.tabStops.add(color.hue)
                            runState.tabStops.add(color.saturation)
                            runState.tabStops.add(color.brightness)
                        }
                        // The font family name is stored in bulletPrefix. That is what makes
                        // bulletVisible true after merging.
                        if (textBody.getParas(pIndex).getPortions(cIndex).props.hasFont() &&
                            textBody.getParas(pIndex).getPortions(cIndex).props.font.hasFontFamily()
                        ) {
                            runState.bulletPrefix = textBody.getParas(pIndex).getPortions(cIndex).props.font.fontFamily.name
                        }
                        portionStates.add(runState)
                    }
                }

                // Paragraph-level values below go into one paraState per paragraph. It is created
                // even when the portion range for that paragraph is empty.
                val style = textBody.getParas(pIndex).style

                // Horizontal alignment is spread over three flags: LEFT sets fitShape, CENTER sets
                // wrapText and RIGHT sets clipText. Other values leave them as constructed, and a
                // missing alignment means wrapText.
                if (style.hasHalign()) {

                    val align = style.halign
                    if (align.valueDescriptor.name == "LEFT") {
                        paraState.fitShape = true
                        paraState.wrapText = false
                        paraState.clipText = false
                    } else if (align.valueDescriptor.name == "CENTER") {
                        paraState.clipText = false
                        paraState.fitShape = false
                        paraState.wrapText = true
                    } else if (align.valueDescriptor.name == "RIGHT") {
                        paraState.wrapText = false
                        paraState.fitShape = false
                        paraState.clipText = true
                    }
                } else {
                    paraState.wrapText = true
                    paraState.fitShape = false
                    paraState.clipText = false
                }
                // Only percent line spacing fills scale, and only absolute before/after spacing
                // fills the margins. Other spacing types leave those fields as constructed.
                if (style.hasSpacing()) {
                    val spacing = style.spacing
                    if (spacing.hasLine()) {
                        val line = spacing.line
                        if (line.type === Spacing.SpacingValue.SpacingValueType.PERCENT) {
                            paraState.scale = line.percent
                        }
                    }
                    if (spacing.hasBefore()) {
                        val value = spacing.before
                        if (value.type === Spacing.SpacingValue.SpacingValueType.ABSOLUTE) {
                            paraState.marginTop = value.absolute
                        }
                    }
                    if (spacing.hasAfter()) {
                        val value = spacing.after
                        if (value.type === Spacing.SpacingValue.SpacingValueType.ABSOLUTE) {
                            paraState.marginBottom = value.absolute
                        }
                    }
                }
                // The level is compared with the static TextUIState.sequence, which persists
                // across calls. A change sets rtl and indented and stores the new level. For
                // example, with sequence 2, a level-3 paragraph sets both flags and sequence
                // becomes 3, while the next level-3 paragraph leaves them as constructed.
                if (style.hasLevel()) {
                    val level = style.level
                    if (level > TextUIState.sequence) {
                        paraState.rtl = true
                        paraState.indented = true
                        TextUIState.sequence = level
                    } else if (level < TextUIState.sequence) {
                        paraState.rtl = true
                        paraState.indented = true
                        TextUIState.sequence = level
                    }
                    // Levels 1 and 9 then override the flags whether or not the level changed.
                    when (level) {
                        1 -> {
                            paraState.rtl = false
                            paraState.indented = true
                        }
                        9 -> {
                            paraState.rtl = true
                            paraState.indented = false
                        }
                    }
                }
                // The indent value, truncated to an Int, goes into alignment, and its sign picks
                // fillType. For example, 12.7 gives 12 and FIRST_LINE_INDENT, and -3.2 gives -3
                // and HANGING_INDENT.
                if (style.hasIndent()) {
                    val level = style.indent
                    if (level > 0) {
                        paraState.fillType = TextStyleConstants.FIRST_LINE_INDENT
                        paraState.alignment = level.toInt()
                    } else if (level < 0) {
                        paraState.fillType = TextStyleConstants.HANGING_INDENT
                        paraState.alignment = level.toInt()
                    } else {
                        paraState.fillType = TextStyleConstants.NONE_BULLET_TYPE
                        paraState.alignment = level.toInt()
                    }
                } else {
                    paraState.fillType = TextStyleConstants.NONE_BULLET_TYPE
                    paraState.alignment = 0
                }
                // The left margin, truncated, becomes indentLevel. A missing margin gives 0.
                if (style.hasMargin()) {
                    paraState.indentLevel = style.margin.left.toInt()
                } else {
                    paraState.indentLevel = 0
                }
                //TextBody.Props.Inset
                if (textBody.props.hasInset()) {
                    // These insets belong to the body, so every paragraph of the same body gets
                    // the same four values.
                    val inset = textBody.props.inset
                    if (inset.hasLeft()) {
                        paraState.kerning = inset.left
                    }
                    if (inset.hasTop()) {
                        paraState.lineHeight = inset.top
                    }
                    if (inset.hasRight()) {
                        paraState.baseline = inset.right
                    }
                    if (inset.hasBottom()) {
                        paraState.indentWidth = inset.bottom
                    }
                }

                //TextBody Valign :Border Flag glow flag  shadow Flag chk
                if (textBody.props.hasValign()) {
                    // Each vertical alignment sets exactly one of the three flags: TOP sets
                    // border, MIDDLE sets shadow and BOTTOM sets glow.
                    val alignment = textBody.props.valign.valueDescriptor
                    if (alignment.name == "TOP") {
                        paraState.borderEnabled = true
                        paraState.shadowEnabled = false
                        paraState.glowEnabled = false
                    } else if (alignment.name == "MIDDLE") {
                        paraState.shadowEnabled = true
                        paraState.borderEnabled = false
                        paraState.glowEnabled = false
                    } else if (alignment.name == "BOTTOM") {
                        paraState.glowEnabled = true
                        paraState.shadowEnabled = false
                        paraState.borderEnabled = false
                    }
                } else {
                    //defaults
                    paraState.shadowEnabled = true
                    paraState.borderEnabled = false
                    paraState.glowEnabled = false
                }
                // The bullet kind sets bulletType. A number bullet also copies its numbering type
                // and any suffix, a character bullet copies its character into hyperlink, and a
                // picture bullet uses BULLET_CHAR_CODE.
                if (style.listStyle != null &&
                    style.listStyle.hasBullet()
                ) {
                    val bullet = style.listStyle.bullet
                    val bulletType = bullet.type
                    if (bulletType === BulletType.NONE) {
                        paraState.bulletType = TextStyleConstants.NONE_NUMBERING_TYPE
                    } else if (bulletType === BulletType.NUMBER) {
                        paraState.bulletType = TextStyleConstants.NUMBERS_TYPE //numbering
                        paraState.numberingType = style.listStyle.bullet.number.type
                        if (style.listStyle.bullet.number.hasSuffix()) {
                            paraState.bulletText = style.listStyle.bullet.number.suffix
                        }
                    } else if (bulletType === BulletType.CHARACTER) {
                        paraState.bulletType = TextStyleConstants.BULLETS_TYPE
                        paraState.hyperlink = style.listStyle.bullet.character.ch
                    } else if (bulletType === BulletType.PICTURE) {
                        paraState.bulletType = TextStyleConstants.BULLETS_TYPE
                        paraState.hyperlink = TextStyleConstants.BULLET_CHAR_CODE
                    }
                    if (style.listStyle.hasColor()) {

                        val bulletColor = style.listStyle.color.hsb
                        paraState.gradientStops.clear()
                        paraState.gradientStops.add(bulletColor.hue)
                        paraState.gradientStops.add(bulletColor.saturation)
                        paraState.gradientStops.add(bulletColor.brightness)
                    }
                    if (style.listStyle.hasSize()) {
                        // The size fraction is scaled to a whole percentage; for example, 0.75
                        // gives 75 and 1.2 gives 120.
                        paraState.opacity = (style.listStyle.size * 100f).toInt()
                    }
                } else {
                    paraState.bulletType = TextStyleConstants.NONE_NUMBERING_TYPE
                }
                // Spell-check is taken only when paragraph 0 is in the range. Otherwise
                // shadowStates stays empty and its merge yields an unfilled state. The same
                // paraState object goes into both lists.
                if (pIndex == 0) {
                    //spell Check Flags
                    if (textBody.props.hasTextStyle() &&
                        textBody.props.textStyle.hasProps() &&
                        textBody.props.textStyle.props.hasEffects()
                    ) {
                        paraState.spellCheck = textBody.props.textStyle.props.effects.hasShadow()
                    } else {
                        paraState.spellCheck = false
                    }
                    shadowStates.add(paraState)
                }
                paraStates.add(paraState)
            }
        }

        // Each list is merged with its own rules; the spell-check list holds at most one state.
        val portionStyle = mergePortionStyles(portionStates)
        val paraStyle = mergeParaStyles(paraStates)
        val shadowStyle = mergeShadowFlags(shadowStates)

        // Spell-check is copied first, then run style, then paragraph fields. Any field a later
        // copy also writes ends with the later value.
        state.copySpellCheckFrom(shadowStyle)
        state.copyStyleFrom(portionStyle)
        state.copyAllFrom(paraStyle)
        return state
    }


    /**
     * Extracts styles for the same span as applyStartStyles but copies only spell-check data.
     * Failures are printed and leave state unchanged.
     */
    fun applyMiddleStyles(componentData: UiComponentData, body: TextBody, state: TextUIState) {
        try {
            val data =
                TextIndexUtil.toPositionRange(componentData.startIndex, componentData.endIndex, body)
            val middleStyle = extractStyles(data, body)
            state.copySpellCheckFrom(middleStyle)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a new list holding only selections that span at least one character and do not end
     * at index 0. Empty input gives an empty list.
     */
    fun filterValidData(uiComponentDataList: List<UiComponentData>): MutableList<UiComponentData> {
     val data: MutableList<UiComponentData> = ArrayList()
     if (!uiComponentDataList.isEmpty()) {
         for (d in uiComponentDataList) {
             // Collapsed selections are dropped here, as are selections whose endIndex is 0.
             if (d.endIndex != 0 && d.startIndex != d.endIndex) {
                 data.add(d)
             }
         }
     }
     return data
 }

    /**
     * Splits text on seperator and emits a separate "\n" element in place of each occurrence. For
     * example, "ab\ncd" with seperator "\n" gives ["ab", "\n", "cd"], and "a\n\nb" gives ["a",
     * "\n", "\n", "b"].
     */
    fun splitText(text: String, seperator: String): Array<String> {
     val list = ArrayList<String>()
     var from = 0
     // Splitting happens only when the text holds a newline. Otherwise the whole text is the
     // single element, even if seperator occurs in it.
     if (text.contains("\n")) {
         var text = text
         while (from != -1 && text.length > 0) {
             from = text.indexOf(seperator, from)
             if (from != -1) {
                 // Text before the separator is emitted, and the remainder keeps the separator at
                 // its head. The next search finds it at 0 and takes the other branch.
                 if (from > 0) {
                     val part1 = text.substring(0, from)
                     list.add(part1)
                     text = text.substring(from)
                 } else {
                     // A separator at the head is replaced by a literal newline element and
                     // removed from the remainder.
                     list.add("\n")
                     text = text.substring(from + seperator.length)
                 }
                 // Each search restarts at 0, because the remainder has been cut down to start
                 // after what was consumed.
                 from = 0
             }
         }
         // Any trailing text after the last separator becomes the final element. A separator at
         // the very end adds nothing after its "\n".
         if (text.length > 0) {
             list.add(text)
         }
     } else {
         list.add(text)
     }
     return list.toTypedArray()
 }

}
