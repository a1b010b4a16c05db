/*
 * Renders shape text bodies into off-screen ShapeEditText views in order to measure text size,
 * compare line counts and pick autofit scales. Rendering takes two passes over the paragraphs and
 * portions: the first joins their text with line breaks, and the second sets character spans
 * (font, size, color, decoration) and then paragraph spans (alignment, indent, direction, spacing,
 * bullets) over the same offsets. Margins and gravity are set last from the body properties, and
 * the measured view size plus the explicit insets is returned. The object holds shared state that
 * calls overwrite: pathInfo, written by setPathInfo, getPathInfo and getTextBox and read by the
 * margin logic, so geometry must be generated before text-body margins are applied; and scaleList
 * and the LineChange singleton, which are reused on every call.
 */
package com.zoho.shapes.view.data

import Show.Fields
import Show.Fields.FillField
import Show.Fields.FillField.FillType
import Show.Fields.GeometryField.ShapeGeometryType
import Show.Fields.ShapeField.PlaceHolderType

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.ParagraphStyle
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import com.zoho.common.HorizontalAlignTypeProtos.HorizontalAlignType
import com.zoho.common.SpacingProtos.Spacing
import com.zoho.common.VerticalAlignTypeProtos.VerticalAlignType
import com.zoho.shapes.AutoFitProtos.AutoFit.AutoFitType
import com.zoho.shapes.LineTypeProtos.LineType
import com.zoho.shapes.MarginProtos.Margin
import com.zoho.shapes.ParaStyleProtos.ParaStyle
import com.zoho.shapes.ParaStyleProtos.ParaStyle.ListStyle
import com.zoho.shapes.ParagraphProtos.Paragraph
import com.zoho.shapes.PortionPropsProtos.PortionProps
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.PropertiesProtos.Properties
import com.zoho.shapes.ShapeApiImpl
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.ShapeProtos.Shape
import com.zoho.shapes.TextBodyProtos.TextBody
import com.zoho.shapes.TextBoxPropsProtos.TextBoxProps
import com.zoho.shapes.editor.renderer.TextUpdateType
import com.zoho.shapes.text.FontHandler
import com.zoho.shapes.text.TypeFaceStore
import com.zoho.shapes.text.spans.CharBulletSpan
import com.zoho.shapes.text.spans.FontTypefaceSpan
import com.zoho.shapes.text.spans.PatternFillSpan
import com.zoho.shapes.util.BulletUtil
import com.zoho.shapes.util.ColorUtil
import com.zoho.shapes.util.Constants
import com.zoho.shapes.util.PaintUtil
import com.zoho.shapes.util.PathGenerator
import com.zoho.shapes.util.PresetShapeCreator
import com.zoho.shapes.util.ProtoMigrationUtil
import com.zoho.shapes.util.ShapeUtil
import com.zoho.shapes.util.TextBodyUtils
import com.zoho.shapes.util.TextStyleUtil
import com.zoho.shapes.util.PropertiesHeightUtil
import com.zoho.shapes.util.PropertiesWidthUtil
import com.zoho.shapes.view.ShapeEditText
import com.zoho.shapes.view.ShapeView

import java.util.Locale

import kotlin.math.abs

/**
 * Singleton. Its fields are shared by every caller, and each method that generates path info
 * replaces what the previous call left there.
 */
internal object TextRender {

    /**
     * Path info of the last shape handled. setPathInfo and getTextBox write it, and
     * getConsolidatedMargin and the shape overload of getTextBodyHeight read it. It is null until
     * a writer runs, and the !! reads throw NullPointerException in that case.
     */
    private var pathInfo: PathInfo? = null
    /**
     * Backing list for getScaleList. It is cleared and refilled on each call, so every caller
     * receives this same instance.
     */
    private val scaleList = ArrayList<Pair<Float, Float>>()

    /**
     * Returns height of shape container when it is assigned with textbody
     */
     fun getTextBodyHeight(
        context: Context,
        textBody: TextBody,
        textBoxWidth: Float,
        scaleFactor: Float
    ): PointF {
        // The range covers the whole body: from portion 0 of paragraph 0 to one past the last
        // paragraph. With no paragraphs the render loops run zero times and the text is empty.
        val start = TextCharData().apply {
            paraNum = 0
            portionNum = 0
        }

        val end = TextCharData().apply {
            paraNum = textBody.parasCount
            // The end portion is the last paragraph's portion count, or 0 for a body with no
            // paragraphs.
            portionNum =
                if (textBody.parasCount > 0) textBody.getParas(textBody.parasCount - 1).portionsCount else 0
        }

        // Off-screen view with no background, focus, cursor or padding, so the measured size
        // reflects only the text.
        val editText = ShapeEditText(context, textDraw = ShapeView.TextDraw.NORMAL_DRAW).apply {
            background = null
            isFocusable = false
            isCursorVisible = false
            setPadding(0, 0, 0, 0)
            // RelativeLayout params are required here: setTextbodyPropsForChartAndComments casts
            // layoutParams to that type to store the scaled margins.
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

        }

        // This path takes margins straight from the inset scaled by scaleFactor and never reads
        // pathInfo, so it needs no shape geometry.
        renderChartAndCommentsText(start, end, textBody, editText, scaleFactor)
        // The margins subtracted from the width limit are scaled by scaleFactor. The insets added
        // to the result are not scaled.
        return getHeight(textBody, editText, textBoxWidth, scaleFactor)

    }

    /**
     * Measures a shape's text inside its geometry text box. Here textBoxWidth acts as a
     * multiplier: getEditText scales the shape's dimensions and font sizes by it.
     */
    fun getTextBodyHeight(
        context: Context?,
        shapeObject: ShapeObject,
        textBoxWidth: Float
    ): PointF {
        val editText = getEditText(context, shapeObject, textBoxWidth)
        val textBody = shapeObject.shape.textBody
        // getEditText has just regenerated pathInfo for this shape, so its text box width becomes
        // the measuring width. The textBoxWidth argument goes into getHeight's scale slot and
        // multiplies the margins. Example: a box 300 wide, argument 1, default insets → measured
        // at most 280 (300 − 19.2, truncated).
        return getHeight(textBody, editText, pathInfo!!.textBox.width(), textBoxWidth)
    }

    /**
     * Builds the text margins, adjusted to the text box size and the vertical alignment.
     */
    private fun getConsolidatedMargin(textBody: TextBody): Margin {
        // Reads the shared path info, so setPathInfo or getTextBox must run first. Otherwise the
        // !! throws.
        val textBox = pathInfo!!.textBox
        val textInset = textBody.props.inset
        // autoFit holds the vertical alignment, which is MIDDLE when the body does not set one.
        val autoFit = getVerticalAlignType(textBody)
        val consolidatedMarginBuilder = Margin.newBuilder()

        var consolidatedTopMargin = 0f
        var consolidatedLeftMargin: Float
        var consolidatedRightMargin: Float
        var consolidatedBottomMargin = 0f
        // Any inset side that is not set takes getMargin's defaults: 9.6 for left and right, 4.8
        // for top and bottom.
        val margin = getMargin(textInset)
        var tempTopMargin = margin.top
        var tempBottomMargin = margin.bottom
        var tempLeftMargin = margin.left
        var tempRightMargin = margin.right

        val textBoxHeight = textBox.height()
        val textBoxWidth = textBox.width()


        // In every alignment branch at least one of top and bottom ends as 0, so only one vertical
        // edge keeps an offset.
        if (autoFit != null) {
            when (autoFit) {
                VerticalAlignType.BOTTOM -> {
                    // When the insets are taller than the box, half of the overflow is taken off
                    // the bottom. Example: top 4.8, bottom 4.8, height 6 → bottom = 4.8 − (9.6 −
                    // 6) / 2 = 3.0, top 0.
                    if (tempTopMargin + tempBottomMargin > textBoxHeight) {

                        consolidatedBottomMargin =
                            tempBottomMargin - ((tempTopMargin + tempBottomMargin) - textBoxHeight) / 2
                        consolidatedTopMargin = 0f


                    } else if (tempTopMargin + tempBottomMargin <= textBoxHeight) {
                        consolidatedTopMargin = 0f
                        consolidatedBottomMargin = tempBottomMargin


                    } else {
                        consolidatedTopMargin = 0f
                        consolidatedBottomMargin = 0f

                    }


                }

                VerticalAlignType.TOP -> {


                    if (tempTopMargin + tempBottomMargin > textBoxHeight) {
                        // With overflowing insets, the top becomes half of (top − bottom +
                        // height). Example: top 10, bottom 4, height 8 → (10 − 4 + 8) / 2 = 7.
                        // When the insets fit, the top inset is kept as is.
                        consolidatedTopMargin =
                            (tempTopMargin - tempBottomMargin + textBoxHeight) / 2
                        consolidatedBottomMargin = 0f

                    } else {

                        consolidatedTopMargin = tempTopMargin
                        consolidatedBottomMargin = 0f

                    }


                }

                VerticalAlignType.MIDDLE -> {
                    // Only the difference between top and bottom survives, as a top offset. It is
                    // halved when positive and kept whole otherwise. Examples: top 10, bottom 4 →
                    // 3; equal insets → 0; top 2, bottom 6 → −4, which setMargins clamps to 0.
                    if (tempTopMargin - tempBottomMargin > 0) {
                        consolidatedTopMargin = (tempTopMargin - tempBottomMargin) / 2f
                        consolidatedBottomMargin = 0f
                    } else {
                        consolidatedTopMargin = tempTopMargin - tempBottomMargin
                        consolidatedBottomMargin = 0f

                    }

                }
                // An unrecognized alignment gets no vertical margin.
                VerticalAlignType.UNRECOGNIZED -> {
                    consolidatedTopMargin = 0f
                    consolidatedBottomMargin = 0f

                }


                else -> {}
            }
        } else {
            consolidatedTopMargin = 0f
            consolidatedBottomMargin = 0f


        }

        // Left and right are kept when together they fit the box width. Otherwise the right side
        // is dropped and the left kept. Example: width 15 with 9.6 on each side → left 9.6, right
        // 0.
        if (tempLeftMargin + tempRightMargin <= textBoxWidth) {
            consolidatedLeftMargin = margin.left
            consolidatedRightMargin = margin.right


        } else {

            consolidatedLeftMargin = margin.left
            consolidatedRightMargin = 0f
        }


        return (consolidatedMarginBuilder.setTop(consolidatedTopMargin)
            .setLeft(consolidatedLeftMargin).setRight(consolidatedRightMargin)
            .setBottom(consolidatedBottomMargin)).build()


    }

    /**
     * Creates and configures an EditText based on a ShapeObject.
     */
    private fun getEditText(
        context: Context?,
        shapeObject: ShapeObject,
        textBoxWidth: Float
    ): ShapeEditText {
        // Builds a fully styled view for the shape's whole body. It also replaces pathInfo with
        // this shape's geometry.
        val textBody = shapeObject.shape.textBody

        val start = TextCharData().apply {
            paraNum = 0
            portionNum = 0
        }

        val end = TextCharData().apply {
            paraNum = textBody.parasCount
            portionNum =
                if (textBody.parasCount > 0) textBody.getParas(textBody.parasCount - 1).portionsCount else 0
        }

        // context!! throws when null. getTextBodyHeight and hasLineWrap pass their nullable
        // context straight through.
        val editText = ShapeEditText(context!!, textDraw = ShapeView.TextDraw.NORMAL_DRAW).apply {
            background = null
            isFocusable = false
            isCursorVisible = false
            setPadding(0, 0, 0, 0)
        }

        // Must come before renderText, because setTextbodyProps → setMargins →
        // getConsolidatedMargin reads pathInfo.
        setPathInfo(shapeObject.shape, textBoxWidth)

        // The params are set before rendering because setMargins casts them to
        // RelativeLayout.LayoutParams.
        editText.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // textBoxWidth is passed as the scale factor, so font sizes, bullet sizes and line spacing
        // all scale with it.
        renderText(start, end, textBody, editText, textBoxWidth)
        // renderPlaceHolder sets a hint only when the body holds exactly one empty portion. Any
        // other body keeps its rendered text and no hint.
        if (shapeObject.shape.nvOProps.nvProps.hasPlaceHolder()) {
            renderPlaceHolder(shapeObject, editText)

        }
        return editText
    }

    /**
     * Calculates and returns the size of the text body based on its shape, width, and scale factor.
     *
     * @param textBody The [TextBody] object containing both the text content and properties that influence its layout.
     * @param editText The [ShapeEditText] which displays the text and manages its wrapping, ensuring accurate height measurement.
     * @param textBoxWidth The width available for the text box within which the text must fit.
     * @param scaleFactor A scaling factor applied to the margins.
     *
     * @return A [PointF] representing the width and height of the measured text body.
     *
     * The text is measured with the text box width minus the margins; text rotation decides
     * which margins are used. The insets are then added to the measured size.
     */

    private fun getHeight(
        textBody: TextBody,
        editText: ShapeEditText,
        textBoxWidth: Float,  //TextBox width
        scaleFactor: Float
    ): PointF {

        // Missing sides take the defaults here. The insets added after measuring use 0 for missing
        // sides instead.
        val measuredMargin = getMargin(textBody.props.inset)
        val textRotation = TextBodyUtils.getTextRotation(textBody)
        var insetWidth = 0f
        var insetHeight = 0f
        // Handle non-rotated and rotated text layouts
        val horizontalMargin: Float
        val verticalMargin:Float
        // Unrotated text subtracts left and right from the width limit. Rotated text subtracts top
        // and bottom. verticalMargin holds the right or bottom inset, and only its sum with
        // horizontalMargin is used. Example: width 200, scale 1, default insets → an AT_MOST limit
        // of 180 (180.8 truncated).
        if (textRotation == 0f){
            horizontalMargin = measuredMargin.left * scaleFactor
            verticalMargin = (measuredMargin.right ) * scaleFactor
        } else {
            horizontalMargin = measuredMargin.top * scaleFactor
            verticalMargin =   measuredMargin.bottom*  scaleFactor
        }
        // Width is limited to the available space so the text can wrap; height is unconstrained
        editText.measure(
            View.MeasureSpec.makeMeasureSpec((textBoxWidth - (verticalMargin + horizontalMargin)).toInt(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.UNSPECIFIED)
        // Insets are added only for sides that are explicitly set, unscaled and with no defaults.
        // Example: measured 150×40 with left 10, right 10, top 5 and no bottom → 170×45.
        if (textBody.hasProps()) {
            val bodyProps = textBody.props
            if (bodyProps.hasInset()) {
                val innerInset = bodyProps.inset

                if (textRotation == 0f) {
                    insetWidth +=
                        (if (innerInset.hasLeft()) innerInset.left else 0f) + (if (innerInset.hasRight()) innerInset.right else 0f)
                    insetHeight +=
                        (if (innerInset.hasTop()) innerInset.top else 0f) + (if (innerInset.hasBottom()) innerInset.bottom else 0f)

                }
                else {

                    // For rotated text, left and right count toward the height and top and bottom
                    // toward the width, matching the swapped margins used for the width limit.
                    insetHeight += (if (innerInset.hasLeft()) innerInset.left else 0f) + (if (innerInset.hasRight()) innerInset.right else 0f)
                    insetWidth += (if (innerInset.hasTop()) innerInset.top else 0f) +
                            (if (innerInset.hasBottom()) innerInset.bottom else 0f)

                }
            }
        }

        // The measured size of a view excludes its layout margins, so the insets added above are
        // the only margin in the returned size.
        val rt = PointF(editText.measuredWidth + insetWidth  , editText.measuredHeight + insetHeight )
        return rt
    }


    /**
     * Retrieves the vertical alignment setting from the provided [TextBody].
     *
     * @param textBody The [TextBody] object containing text properties including alignment.
     * @return The [VerticalAlignType] specifying how the text should be vertically aligned within its container.
     *
     * This function checks whether vertical alignment is set in the text properties. If not set,
     * it defaults to [VerticalAlignType.MIDDLE].
     */

    private fun getVerticalAlignType(textBody: TextBody): VerticalAlignType? {
        val textBox = textBody.props
        // Presence is tested through ProtoMigrationUtil rather than directly on the proto.
        val verticalAlignType: VerticalAlignType = if (ProtoMigrationUtil.hasVAlign(textBox)) {
            textBox.valign

        } else {
            VerticalAlignType.MIDDLE
        }
        // The return type is nullable, but both branches produce a value.
        return verticalAlignType
    }

    /**
     * Renders text for chart and comment elements by setting the text content and styles.
     *
     * @param start The starting position of the text in terms of paragraph and portion indices.
     * @param end The ending position of the text, indicating the last paragraph and portion.
     * @param textBody The [TextBody] containing text and styling properties.
     * @param editText The [ShapeEditText] component where the text will be rendered.
     * @param scaleFactor A factor to adjust text size, allowing for scaling of fonts.
     *
     * This function iterates through paragraphs and portions from the starting to the ending position,
     * appending them into a [SpannableStringBuilder]. It then applies various text properties such as font styles,
     * paragraph alignment, and text box properties to the [ShapeEditText].
     */

    private fun renderChartAndCommentsText(
        start: TextCharData, end: TextCharData, textBody: TextBody, editText: ShapeEditText,
        scaleFactor: Float
    ) {

        // First pass, plain text only. Paragraphs are joined by one "\n" with none after the last,
        // so the offsets in the second pass must count each break.
        val spannedText = SpannableStringBuilder()


        val paras = textBody.parasList
        // Portions start at start.portionNum inside start.paraNum, and the loop runs through the
        // last paragraph of the body.
        for (i in start.paraNum until paras.size) {
            if (i != start.paraNum) {
                spannedText.append("\n")
            }
            val portions = paras[i].portionsList
            var j = 0
            if (i == start.paraNum) {
                j = start.portionNum
            } else if (i == end.paraNum) {
                j = end.portionNum
            }
            while (j < portions.size) {
                val portion = portions[j]
                val text = TextBodyUtils.getText(portion)
                spannedText.append(text)
                j++
            }


        }
        // Replaces the whole editable with the built text through the view's diff-match update.
        // All spans are then rebuilt from scratch.
        editText.updateText(0,editText.editableText.length,spannedText,TextUpdateType.UPDATE_TEXT_DIFF_MATCH)
        val editable = editText.editableText


        // Old character and paragraph spans are removed first, so styles from an earlier render do
        // not stack with the new ones.
        for (span in editable.getSpans(
            0, editable.length,
            CharacterStyle::class.java
        )) {
            editable.removeSpan(span)
        }

        for (span in editable.getSpans(
            0, editable.length,
            ParagraphStyle::class.java
        )) {
            editable.removeSpan(span)
        }

        // The second pass walks the same paragraphs and portions in the same order as the first,
        // so startPos stays equal to each portion's offset in the built text.
        var startPos = 0
        for (i in start.paraNum until paras.size) {
            var j = 0
            val paragraph = paras[i]
            val portions = paragraph.portionsList
            if (i == start.paraNum) {
                j = start.portionNum
            } else if (i == end.paraNum) {
                j = end.portionNum
            }

            // The paragraph range runs from paraStart to the final startPos, and for every
            // paragraph but the last it ends just after the "\n". Example: paragraphs "Hi"+"yo"
            // and "ok" build "Hiyo\nok". The portions get 0–2 and 2–5, paragraph 0 gets 0–5, and
            // paragraph 1 gets 5–7.
            val paraStart = startPos

            val portionCount = portions.size

            while (j < portionCount) {
                val portion = portions[j]
                var spanLength = TextBodyUtils.getText(portion).length
                // The last portion of every paragraph except the final one also covers the "\n"
                // appended between paragraphs. That keeps startPos in step with the built text and
                // makes paragraph spans end on the line break.
                if (j == portions.size - 1) {
                    if (i != paras.size - 1) {
                        spanLength += 1
                    }
                }
                val portionProps =
                    TextStyleUtil.getConsolidatedPortionProps(portion, textBody, i)
                // Character spans are set before the paragraph spans of the same paragraph.
                // setSpacing reads the AbsoluteSizeSpans in the paragraph range to find the
                // largest size.
                setPortionProps(textBody, portionProps, editable, startPos, startPos + spanLength, scaleFactor)
                startPos += spanLength
                j++
            }


            val paraStyle =
                TextStyleUtil.getConsolidatedParaStyle(paragraph.toBuilder(), textBody)
            // setParaProps returns early on an empty range, so a paragraph that adds no characters
            // gets no paragraph spans.
            setParaProps(
                textBody,
                paraStyle,
                editable,
                paraStart,
                startPos,
                i,
                scaleFactor,
                paras.size
            )

        }


        // Margins and gravity for this path come from the inset and valign directly, without shape
        // geometry.
        setTextbodyPropsForChartAndComments(textBody, editText, scaleFactor)
    }

    /**
     * Displays a placeholder text based on the type of the placeholder if the shape object does not contain text.
     *
     * @param shapeObject The [ShapeObject] that may contain a placeholder and its associated properties.
     * @param editText The [ShapeEditText] where the placeholder text will be displayed.
     *
     * This function checks if the argument has a placeholder, its type, and whether the text is empty.
     * If conditions are satisfied, it sets a hint text (e.g., "Double tap to add title") on the [editText].
     */
    private fun renderPlaceHolder(shapeObject: ShapeObject, editText: ShapeEditText) {

        // Renders Placeholder field if the argument doesnt have text

        val placeHolder = shapeObject.shape.nvOProps.nvProps.placeHolder
        // PICT placeholders get no hint. The hint text depends only on the type: TITLE, SUBTITLE,
        // or any other type.
        if (placeHolder != null && placeHolder.type != PlaceHolderType.PICT) {
            val spannedText = SpannableStringBuilder()
            when (placeHolder.type) {
                PlaceHolderType.TITLE -> {
                    spannedText.append("Double tap to add title")
                }
                PlaceHolderType.SUBTITLE -> {
                    spannedText.append("Double tap to add subtitle")
                }
                else -> {
                    spannedText.append("Double tap to add text")
                }
            }
            val shape = shapeObject.shape
            val textBody = shape.textBody
            // The hint is set only when the body is exactly one paragraph holding one portion with
            // empty text.
            if (shape.nvOProps.nvProps.hasPlaceHolder() && shape.textBody.parasCount == 1 && shape.textBody.getParas(0).portionsCount == 1) {
                val portion = shape.textBody.getParas(0).getPortions(0)
                if (TextBodyUtils.getText(portion).isEmpty()) {
                    val paragraph: Paragraph = textBody.getParas(0)
                    val portions = paragraph.portionsList
                    // Each portion's consolidated props are applied at scale 1 over the whole hint
                    // string, not at the multiplier used for the body text.
                    for (por in portions) {
                        val portionProps =
                            TextStyleUtil.getConsolidatedPortionProps(por, textBody, 0)
                        setPortionProps(
                            textBody,
                            portionProps,
                            spannedText,
                            0,
                            spannedText.length,
                            1f
                        )
                    }

                    val paraStyle =
                        TextStyleUtil.getConsolidatedParaStyle(paragraph.toBuilder(), textBody)
                    // Position 0 with a paragraph count of 1 makes this both the first and the
                    // last paragraph, so setSpacing skips the space before and the space after.
                    setParaProps(textBody, paraStyle, spannedText, 0, spannedText.length, 0, 1f, 1)
                    // Besides styling the hint spans, this sets the view's margins (which reads
                    // pathInfo) and its gravity.
                    setTextbodyProps(textBody, spannedText, editText)
                    editText.hint = spannedText
                }
            }
        }


    }

    /**
     * Renders the text content of a text body into an EditText view.
     *
     * @param start The starting position of the text in terms of paragraph and portion indices.
     * @param end The ending position of the text, similar to start.
     * @param textBody The [TextBody] containing the text and formatting properties.
     * @param editText The [ShapeEditText] view where the text will be displayed.
     * @param scaleFactor A factor to adjust text size, allowing scaling of fonts.
     *
     * This function builds a [SpannableStringBuilder] to combine the text from the given paragraphs and portions,
     * applies text styles (fonts, sizes, colors), and sets paragraph properties (e.g., alignment, spacing).
     * Styles are applied only when the updated text matches the text body's content.
     */

    private fun renderText(
        start: TextCharData,
        end: TextCharData,
        textBody: TextBody,
        editText: ShapeEditText,
        scaleFactor: Float
    ) {

        // First pass, built exactly as in renderChartAndCommentsText: portion text joined with
        // "\n" between paragraphs.
        val spannedText = SpannableStringBuilder()

        val paras = textBody.parasList
        for (i in start.paraNum until paras.size) {
            if (i != start.paraNum) {
                spannedText.append("\n")
            }
            val portions = paras[i].portionsList
            var j = 0
            if (i == start.paraNum) {
                j = start.portionNum
            } else if (i == end.paraNum) {
                j = end.portionNum
            }
            while (j < portions.size) {
                val portion = portions[j]
                val text = TextBodyUtils.getText(portion)
                spannedText.append(text)
                j++
            }


        }
        editText.updateText(0,editText.editableText.length,spannedText,TextUpdateType.UPDATE_TEXT_DIFF_MATCH)

        val editable = editText.editableText

        // Spans are rebuilt only when the editable now equals the body's string form from
        // TextBodyUtils.convertToString. Otherwise the existing spans, margins and gravity stay as
        // they were.
        if (editable.toString() == TextBodyUtils.convertToString(textBody)) {
            // Remove character-level styles (e.g. fonts, sizes)
            for (span in editable.getSpans(
                0, editable.length,
                CharacterStyle::class.java
            )) {
                editable.removeSpan(span)
            }

            // Remove paragraph-level styles (e.g. alignment, indents)
            for (span in editable.getSpans(
                0, editable.length,
                ParagraphStyle::class.java
            )) {
                editable.removeSpan(span)
            }

            // startPos marks the start of each paragraph, and portionEndPos advances through that
            // paragraph's portions.
            var startPos = 0
            for (i in start.paraNum until paras.size) {
                var j = 0
                val paragraph = paras[i]
                val portions = paragraph.portionsList
                if (i == start.paraNum) {
                    j = start.portionNum
                } else if (i == end.paraNum) {
                    j = end.portionNum
                }
                val portionStartPos = startPos
                val portionCount = portions.size
                var portionEndPos = startPos

                while (j < portionCount) {
                    val portion = portions[j]
                    val portionLength = TextBodyUtils.getText(portion).length
                    // portionPos is where this portion starts. For the last portion of a non-final
                    // paragraph, the range also takes in the "\n".
                    val portionPos = portionEndPos
                    portionEndPos += portionLength
                    if (j == portions.size - 1) {
                        if (i != paras.size - 1) {
                            portionEndPos += 1
                        }
                    }
                    val portionProps =
                        TextStyleUtil.getConsolidatedPortionProps(portion, textBody, i)
                    setPortionProps(textBody, portionProps, editable, portionPos, portionEndPos, scaleFactor)
                    j++
                }
                // A paragraph with no portions still added a "\n" when it is not the last, so its
                // range is that one character and later offsets stay aligned. Example: "A", "",
                // "B" gives "A\n\nB", with paragraph ranges 0–2, 2–3 and 3–4.
                if (portionCount == 0 && i != paras.size - 1) {
                    portionEndPos += 1
                }

                val paraStyle =
                    TextStyleUtil.getConsolidatedParaStyle(paragraph.toBuilder(), textBody)
                setParaProps(
                    textBody,
                    paraStyle,
                    editable,
                    portionStartPos,
                    portionEndPos,
                    i,
                    scaleFactor,
                    paras.size
                )
                // The next paragraph starts where this one ended, after its break.
                startPos = portionEndPos

            }


            // Runs after all paragraph spans. setTextStyle covers the whole editable length, and
            // setMargins reads pathInfo.
            setTextbodyProps(textBody, editable, editText)
        }


    }

    /**
     * Applies baseline shifts (superscript/subscript) based on portion properties.
     */
    private fun setBaseLine(portionProps: PortionProps,start: Int, end: Int, editable: Editable,flag: Int) {

        // Only the sign of baseline matters. Negative sets SubscriptSpan and positive sets
        // SuperscriptSpan, both built with 0f; zero adds nothing.
        if (ProtoMigrationUtil.hasBaseline(portionProps)){

            if (portionProps.baseline == 0f){

            } else if (portionProps.baseline < 0){
                //subscript
                editable.setSpan(SubscriptSpan(0f), start, end, flag)

            } else{
                //superscript
                editable.setSpan(SuperscriptSpan(0f), start, end, flag)

            }


        }
    }

    /**
     * Marks the paragraph range with a gravity value for its language direction (RTL or LTR).
     */
    private fun setDir(paraStyle: ParaStyle, start: Int, end: Int, editable: Editable) {

        // The direction is stored as a plain Integer span holding Gravity.RIGHT for RTL and
        // Gravity.LEFT for any other value. It is neither a CharacterStyle nor a ParagraphStyle,
        // so the span-clearing loops in the render methods do not remove it.
        if (ProtoMigrationUtil.hasDir(paraStyle)){
            when(paraStyle.dir){
                ParaStyle.LangDirection.RTL -> {
                    editable.setSpan(java.lang.Integer(Gravity.RIGHT), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


                }
                else ->{
                    editable.setSpan(java.lang.Integer(Gravity.LEFT), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                }
            }
        }
    }

    /**
     * Sets text color using the solid fill properties of the portion.
     */
    private fun setFill(
        portionProps: PortionProps,
        start: Int,
        end: Int,
        editable: Editable,
        flag: Int
    ) {
        if (ProtoMigrationUtil.hasFill(portionProps)){
            val portionFill = portionProps.fill
            // A group fill with grp set adds no color span, so the text keeps whatever color it
            // already has.
            if (portionFill.type == FillField.FillType.GRP && portionFill.grp){
                //group fill
            }
            else{
                if (ProtoMigrationUtil.hasSolid(portionProps) && ProtoMigrationUtil.hasColor(portionProps)){
                    var rgb: MutableList<Int> = ArrayList()
                    // More than one RGB entry is taken as an explicit color. Color.rgb below reads
                    // entries 0, 1 and 2.
                    if (portionFill.solid.color.rgbCount > 1) {
                        rgb = portionFill.solid.color.rgbList
                    } else if (portionFill.solid.color.hasHsb()) {
                        //HSB To RGB conversion
                        val color = portionFill.solid.color.hsb
                        // HSB is converted with PaintUtil.HSVtoRGB, and each component is
                        // multiplied by 255 and truncated, so the output is read as a 0–1 range.
                        // Example: 0.5 → 127.
                        val HSV_list = floatArrayOf(color.hue, color.saturation, color.brightness)
                        val rgbFloat: FloatArray =
                            PaintUtil.HSVtoRGB(HSV_list[0], HSV_list[1], HSV_list[2])
                        rgb.add((rgbFloat[0] * 255).toInt())
                        rgb.add((rgbFloat[1] * 255).toInt())
                        rgb.add((rgbFloat[2] * 255).toInt())
                    }
                    // A color with a single RGB entry and no HSB leaves the list empty and throws
                    // here.
                    if (rgb.isEmpty()){
                        throw IndexOutOfBoundsException("RGB empty")
                    }
                    if (portionFill.solid.color.hasTweaks()){
                        // Tweaks run on the 0–255 values after any HSB conversion. An empty result
                        // also throws.
                        rgb = ColorUtil.applyTweaks(rgb, portionFill.solid.color.tweaks)
                        if (rgb.isEmpty()){
                            throw IndexOutOfBoundsException("RGB Empty (After tweaks)")
                        }
                    }
                    // Color.rgb produces an opaque color, so no alpha is carried into the span.
                    val fontProp =
                        ForegroundColorSpan(Color.rgb(rgb[0], rgb[1], rgb[2]))
                    editable.setSpan(fontProp, start, end, flag)

                }

            }

        }


    }

    /**
     * Applies font family to the text, determined from the portion properties.
     */
    private fun setFont(props: PortionProps, start:Int,end: Int, editText: Editable,flag: Int) {
        //FONT
        if (ProtoMigrationUtil.hasFont(props) && ProtoMigrationUtil.hasFontFamily(props) && ProtoMigrationUtil.hasName(props)) {
            // The weight stays null when it is unset. Together with the italic flag, it selects
            // the styled font name.
            var weight: Fields.PortionField.FontWeight? = null// default it
            if (props.hasFontweight()) {
                weight = props.fontweight
            }
            val italic = props.hasItalic() && props.italic
            // FontHandler builds the styled name from the family, weight and italic flag.
            // TypeFaceStore resolves it, with the plain family name passed as well.
            val completeFontName = FontHandler.getFontNameWithDefaultStyle(props.font.fontFamily.name, weight, italic)
            val typeface = TypeFaceStore.getTypeFace(
                completeFontName, props.font.fontFamily.name,null,null
            )
            // If no typeface resolves, no span is set and the view's default typeface applies to
            // this range.
            if (typeface != null) {
                editText.setSpan(
                    FontTypefaceSpan(
                        completeFontName,
                        typeface
                    ),
                    start,
                    end,
                    flag
                )
            }
        }
    }

    /**
     * Applies font weight (e.g., bold) to the text based on portion properties.
     */
    private fun setFontWeight(
        portionProps: PortionProps,
        start: Int,
        end: Int,
        editable: Editable,
        flag: Int
    ) {
        // Only BOLD adds a StyleSpan. Any other weight adds nothing here, although setFont may
        // already have chosen a weighted face for the same range.
        if (ProtoMigrationUtil.hasFontweight(portionProps)){
            when(portionProps.fontweight){
                Fields.PortionField.FontWeight.BOLD -> {
                    editable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        flag
                    )
                }
                else ->{

                }

            }

        }
    }

    /**
     * Sets paragraph alignment from the paragraph's horizontal alignment.
     */
    private fun setHalign(paraStlye: ParaStyle, start: Int, end: Int, editable: Editable) {


            if (ProtoMigrationUtil.hasHalign(paraStlye)) {

                // RIGHT maps to ALIGN_OPPOSITE, which is the right edge for left-to-right text,
                // and CENTER maps to ALIGN_CENTER. Any other value, LEFT included, maps to
                // ALIGN_NORMAL.
                val paraAlignment: Layout.Alignment = when (paraStlye.halign) {
                    HorizontalAlignType.RIGHT -> {
                        Layout.Alignment.ALIGN_OPPOSITE

                    }

                    HorizontalAlignType.CENTER -> {
                        Layout.Alignment.ALIGN_CENTER
                    }

                    else -> {

                        Layout.Alignment.ALIGN_NORMAL
                    }
                }



                // With SPAN_PARAGRAPH, Android rejects a range that does not start at a paragraph
                // start and end after a line break or at the text end. The range arithmetic in the
                // render methods keeps to this.
                editable.setSpan(
                    AlignmentSpan.Standard(paraAlignment),
                    start,
                    end,
                    Spannable.SPAN_PARAGRAPH
                )

            }


    }

    /**
     * Sets indentation for paragraphs based on paragraph style.
     */
    private fun setIndent(paraStlye: ParaStyle, start: Int, end: Int, editable: Editable) {

        // LeadingMarginSpan.Standard takes the first-line margin, then the margin for the
        // remaining lines. In this branch the second value is the paragraph's left margin,
        // truncated to an Int.
        if (ProtoMigrationUtil.hasIndent(paraStlye)){
            val indentAmount = paraStlye.indent
            val margin = paraStlye.margin
            var leftMarginAmount = 0
            var margin2 = 0
            if (margin.hasLeft()){
                leftMarginAmount = margin.left.toInt()
            }
            // A negative indent is a hanging first line: the first line gets left − |indent|,
            // floored at 0. Example: left 36, indent −18 → first 18, rest 36. Left 10, indent −18
            // → first 0, rest 10.
            if (indentAmount < 0f) {
                if (leftMarginAmount == 0) {
                     margin2 = 0
                } else if (leftMarginAmount <= abs(paraStlye.indent)) {

                    margin2 = 0
                } else if (leftMarginAmount > abs(paraStlye.indent)) {

                    margin2 = (leftMarginAmount - abs(paraStlye.indent)).toInt()
                }

            } else {


                // A zero or positive indent adds to the left margin for the first line only.
                // Example: left 20, indent 12 → first 32, rest 20.
                margin2 = (leftMarginAmount + abs(paraStlye.indent)).toInt()

            }

            editable.setSpan(
                    LeadingMarginSpan.Standard(margin2, leftMarginAmount),
                    start,
                    end,
                    Spannable.SPAN_PARAGRAPH
                )

        } else if (paraStlye.hasMargin() && !paraStlye.hasIndent()){
            // Without an indent, the left margin applies to every line. A margin with no left side
            // adds no span.
            val margin = paraStlye.margin
            if (ProtoMigrationUtil.hasMarginLeft(margin)){
                editable.setSpan(
                    LeadingMarginSpan.Standard(margin.left.toInt(), 0),
                    start,
                    end,
                    Spannable.SPAN_PARAGRAPH
                )

            }
        }


    }

    /**
     * Sets italic styling if the portion is marked as italic.
     */
    private fun setItalic(portionProps: PortionProps, start: Int, end: Int, editable: Editable, flag: Int) {
        // Adds ITALIC only when italic is present and true. False or unset adds nothing.
        if (ProtoMigrationUtil.hasItalic(portionProps) && portionProps.italic){
            editable.setSpan(StyleSpan(Typeface.ITALIC), start, end, flag)

        }
    }

    /**
     * Configures bullet lists with styles,size,fill and character.
     *
     * Retrieves list style from props and applies the bullet based on its type.
     */
    private fun setListStyle(
        paraStyle: ParaStyle,
        start: Int,
        end: Int,
        editable: Editable,
        textBody: TextBody,
        paraPosition: Int,
        paraScale: Float
    ) {


        // A bullet is added only when the list style has a bullet whose type is not NONE.
        if (ProtoMigrationUtil.hasListStyle(paraStyle)) {
            val listStyle = paraStyle.listStyle
            if (listStyle.hasBullet()) {
                val bullet: ListStyle.BulletData = listStyle.bullet
                if (bullet.type != ListStyle.BulletData.BulletType.NONE) {
                    val type = bullet.type
                    var paraIndent = 0
                    if (paraStyle.hasIndent()) {
                        // Only the size of the indent is used. Its sign does not change the bullet
                        // indent below.
                        paraIndent = abs(paraStyle.indent).toInt()
                    }
                    // The bullet's font family from the list style, or null to keep the paint's
                    // default typeface.
                    val listFont: String?
                    if (listStyle.hasFont() && listStyle.font.hasFontFamily()) {
                        listFont = listStyle.font.fontFamily.name
                    }
                    else {
                        listFont = null
                    }

                    var basicBulletUsed : Boolean
                    var fontWeight : Fields.PortionField.FontWeight?
                    var fullPortionProps : PortionProps

                    var defaultSize : Float
                    // With portions, italic and weight come from the first portion's own props,
                    // not the consolidated ones. Color and the fallback size come from its
                    // consolidated props.
                    if(textBody.getParas(paraPosition).portionsCount != 0) {
                        basicBulletUsed = textBody.getParas(paraPosition)?.getPortions(0)!!.props.hasItalic() && textBody.getParas(paraPosition).getPortions(0).props.italic
                        fontWeight = if(textBody.getParas(paraPosition).getPortions(0).props.hasFontweight()) textBody.getParas(paraPosition).getPortions(0).props.fontweight else null

                        fullPortionProps = TextStyleUtil.getConsolidatedPortionProps(textBody.getParas(paraPosition).getPortions(0), textBody,paraPosition)
                        // Size is the first portion's own size times listStyle.size when both
                        // exist, or the own size alone. Without an own size, the consolidated size
                        // is used, scaled the same way. Example: size 20 with listStyle.size 0.8 →
                        // 16.
                        defaultSize = if (textBody.getParas(paraPosition).getPortions(0).props.hasSize()) {
                            if (listStyle.hasSize()) {
                                run {
                                    textBody.getParas(paraPosition).getPortions(0).props.size *
                                            listStyle.size
                                }
                            } else run { textBody.getParas(paraPosition)?.getPortions(0)?.props?.size!! }
                        } else {
                            if (listStyle.hasSize()) fullPortionProps.size * listStyle.size else fullPortionProps.size


                        }


                    }  else{

                        basicBulletUsed = false
                        fontWeight = null
                        // Empty paragraph: use the consolidated properties of a default portion
                        fullPortionProps = TextStyleUtil.getConsolidatedPortionProps(PortionProtos.Portion.newBuilder().defaultInstanceForType, textBody,paraPosition)
                        // An empty paragraph takes the consolidated size of a default portion,
                        // times listStyle.size if set, or 18 when no size resolves.
                        defaultSize = if (fullPortionProps.hasSize()) {
                            if (listStyle.hasSize()) {
                                run {
                                    fullPortionProps.size *
                                            listStyle.size
                                }
                            } else run { fullPortionProps?.size!! }
                        } else {
                            18f


                        }


                    }

                    var fontSize = defaultSize
                    // Resolved from the list font using the first portion's weight and italic
                    // flag. When it is null, no typeface is set on the paint or the span.
                    var font =  if (listFont != null) {
                        TypeFaceStore.getTypeFace(
                            FontHandler.getFontNameWithDefaultStyle(
                                listFont,
                                fontWeight,
                                basicBulletUsed
                            ), listFont
                        ,null,null)
                    } else {
                        null
                    }



                    /**
                     * The bullet size is scaled by 1.33 and the paragraph scale, and with autofit also by the autofit font scale
                     */
                    if (textBody.props.hasAutoFit()){

                        // Uses the same font-scale rule as setSize, so bullets shrink with the
                        // text. Example: size 16, paraScale 1, NORMAL autofit with fontScale 0.9 →
                        // 16 × 1.33 × 0.9 ≈ 19.15. Other autofit settings use a factor of 1.
                        fontSize = fontSize * (1.33f * paraScale *
                                (if (textBody.props.autoFit.hasType() && textBody.props.autoFit.type == AutoFitType.NORMAL &&
                                    textBody.props.autoFit.hasNormal() && textBody.props.autoFit.normal.hasFontScale()) textBody.props.autoFit.normal.fontScale else 1f))

                    } else {
                        fontSize = fontSize * (1.33f * paraScale)
                    }

                    var color: Int
                    // The bullet color starts from the first portion's consolidated solid fill,
                    // reading RGB entries 0–2, and is black otherwise.
                    if (fullPortionProps.fill.hasSolid() && fullPortionProps.fill.solid
                            .hasColor() && !fullPortionProps.fill.solid.color.rgbList.isEmpty()
                    ) {
                        val r = fullPortionProps.fill.solid.color.rgbList[0]
                        val g = fullPortionProps.fill.solid.color.rgbList[1]
                        val b = fullPortionProps.fill.solid.color.rgbList[2]
                        color = Color.rgb(r, g, b)
                    } else {
                        color = Color.rgb(0, 0, 0)
                    }
                    // A list-style color, after its tweaks, overrides the portion color.
                    if (listStyle.hasColor() && !listStyle.color.rgbList.isEmpty()){
                        val RGB: List<Int> = ColorUtil.applyTweaks(listStyle.color.rgbList, listStyle.color.tweaks)
                        color = Color.rgb(RGB[0], RGB[1], RGB[2])
                    }

                    // The paint only measures the bullet glyph. The glyph's bounds set the indent
                    // passed to the span.
                    val bound = Rect()
                    val textPaint = TextPaint()
                    textPaint.textSize = fontSize
                    if (font != null) {
                        textPaint.typeface = (font)
                    }


                    // Empty text in the last paragraph: the bullet is set at the start position
                    if (editable.length == 0 && (paraPosition == textBody.getParasCount() - 1)) {


                        // In this branch the NUMBER span covers start–end, while the CHARACTER and
                        // PICTURE spans are zero-length at start.
                        when (type) {
                            ListStyle.BulletData.BulletType.NUMBER -> {

                                // The label text comes from BulletUtil.getNumberChar, given this
                                // paragraph's position and the full paragraph list.
                                val text = BulletUtil.getNumberChar(
                                    paraPosition,
                                    paraStyle,
                                    textBody.parasList
                                )
                                textPaint.getTextBounds(text, 0, text.length, bound)
                                var indent = 0
                                // When the paragraph indent is narrower than the glyph width w,
                                // the indent becomes 2w − paraIndent (the abs() is of a positive
                                // value); otherwise the paragraph indent is used. Example: w 10
                                // with indent 4 → 16, 0 → 20, 30 → 30.
                                if (paraIndent < bound.width()) {
                                    indent = abs(bound.width() - paraIndent) + bound.width()
                                } else {
                                    indent = paraIndent
                                }
                                // The fifth argument is false here. The non-empty branch passes
                                // emptyCharacter in that place.
                                val span = CharBulletSpan(
                                    text, indent, color, paraStyle, false, paraPosition,
                                    textBody.parasList, true, ShapeApiImpl.SlideType.EDITOR
                                )
                                span.bulletSize = fontSize
                                if (font != null) {
                                    span.typeface = font
                                }
                                editable.setSpan(span, start, end, Spannable.SPAN_PARAGRAPH)

                            }

                            ListStyle.BulletData.BulletType.CHARACTER -> {

                                var character = bullet.character.ch
                                // A code starting with 'x' is hexadecimal and is turned into its
                                // decimal string. Other codes are used as given. Example: "x1F" →
                                // getDecimal("1F") = 31 → "31". An empty code throws on
                                // character[0].
                                if (character[0] == 'x') {
                                        character =
                                            getDecimal(character.substring(1)).toString()  //hexadecimal
                                }
                                if (listFont != null) {
                                    // With the Constants.WINGDINGS list font, Constants.BULLET167
                                    // is replaced by Constants.BULLET9642 before the lookup.
                                    if (listFont == Constants.WINGDINGS && character == Constants.BULLET167) {
                                        character = Constants.BULLET9642
                                    }
                                }
                                var text: String = if (BulletUtil.bulletMap[character.toInt()] != null) {
                                    BulletUtil.bulletMap[character.toInt()]!!
                                } else {
                                    "\u2022"
                                }
                                textPaint.getTextBounds(text, 0, text.length, bound)
                                var indent = 0
                                if (paraIndent < bound.width()) {
                                    indent = abs(bound.width() - paraIndent) + bound.width()
                                } else {
                                    indent = paraIndent
                                }

                                val span = CharBulletSpan(
                                    text, indent, color, paraStyle,
                                    false, paraPosition,
                                    textBody.parasList, true, ShapeApiImpl.SlideType.EDITOR
                                )
                                span.bulletSize = fontSize
                                if (font != null) {
                                    span.typeface = font
                                }
                                // A zero-length span at start, unlike the NUMBER case above.
                                editable.setSpan(span, start, start, Spannable.SPAN_PARAGRAPH)

                            }

                            ListStyle.BulletData.BulletType.PICTURE -> {
                                var indent = 0
                                val imageCharacter = '\u2022'.toString()
                                textPaint.getTextBounds(
                                    imageCharacter,
                                    0,
                                    imageCharacter.length,
                                    bound
                                )
                                if (paraIndent < bound.width()) {
                                    indent = abs(bound.width() - paraIndent) + bound.width()
                                } else {
                                    indent = paraIndent
                                }

                                val span = CharBulletSpan(
                                    imageCharacter, indent, color, paraStyle, false, paraPosition,
                                    textBody.parasList, true, ShapeApiImpl.SlideType.EDITOR
                                )
                                span.bulletSize = fontSize
                                if (font != null) {
                                    span.typeface = font
                                }
                                editable.setSpan(span, start, start, Spannable.SPAN_PARAGRAPH)



                            }

                            else -> {

                            }
                        }


                    } else{
                        if (start != end){

                            // emptyCharacter is true only for the second-to-last of two or more
                            // paragraphs, and only when the last paragraph's text is empty. It is
                            // passed to every bullet span in this branch.
                            val isLastTwo = textBody.parasCount > 1 && (paraPosition == textBody.parasCount - 2)
                            val emptyCharacter = if (isLastTwo) {
                                val lastPara = textBody.getParas(textBody.parasCount - 1)
                                TextBodyUtils.getParaText(lastPara).length == 0
                            } else {
                                false
                            }

                            // The same three bullet kinds as above, but here every span covers
                            // start–end.
                            when(type){
                                ListStyle.BulletData.BulletType.NUMBER ->{

                                    val text = BulletUtil.getNumberChar(
                                        paraPosition,
                                        paraStyle,
                                        textBody.parasList
                                    )
                                    textPaint.getTextBounds(
                                        text,
                                        0,
                                        text.length,
                                        bound
                                    )

                                    var indent = 0
                                    if (paraIndent < bound.width()) {
                                        indent = abs(bound.width() - paraIndent) + bound.width()
                                    } else {
                                        indent = paraIndent
                                    }
                                    val span = CharBulletSpan(
                                        text,
                                        indent,
                                        color, paraStyle, emptyCharacter,
                                        paraPosition, textBody.parasList,
                                        true, ShapeApiImpl.SlideType.EDITOR
                                    )
                                    span.bulletSize = fontSize
                                    if (font != null) {
                                        span.typeface = font
                                    }
                                    editable.setSpan(span, start, end, Spannable.SPAN_PARAGRAPH)



                                }
                                ListStyle.BulletData.BulletType.PICTURE ->{

                                    var indent = 0
                                    val imageCharacter = '\u2022'.toString()
                                    textPaint.getTextBounds(imageCharacter, 0, imageCharacter.length, bound)
                                    if (paraIndent < bound.width()) {
                                        indent = abs(bound.width() - paraIndent) + bound.width()
                                    } else {
                                        indent = paraIndent
                                    }

                                    val span = CharBulletSpan(
                                        imageCharacter, indent, color, paraStyle, emptyCharacter, paraPosition,
                                        textBody.parasList,
                                        true, ShapeApiImpl.SlideType.EDITOR
                                    )
                                    span.bulletSize = fontSize
                                    if (font != null) {
                                        span.typeface = font
                                    }
                                    editable.setSpan(span, start, end, Spannable.SPAN_PARAGRAPH)




                                }
                                ListStyle.BulletData.BulletType.CHARACTER -> {
                                    // The same hexadecimal conversion, font substitution and
                                    // bulletMap lookup as in the empty-text branch.
                                    var character = bullet.character.ch
                                    if (character[0] == 'x') {
                                            character = getDecimal(character.substring(1)).toString() //hexadecimal
                                    }

                                    if (listFont != null) {
                                        if (listFont == Constants.WINGDINGS && character == Constants.BULLET167) {
                                            character =
                                                Constants.BULLET9642
                                        }
                                    }
                                    var text: String = if (BulletUtil.bulletMap[character.toInt()] != null) {
                                        BulletUtil.bulletMap[character.toInt()]!!
                                    } else {
                                        "\u2022"
                                    }
                                    textPaint.getTextBounds(text, 0, text.length, bound)
                                    var indent = 0
                                    if (paraIndent < bound.width()) {
                                        indent = abs(bound.width() - paraIndent) + bound.width()
                                    } else {
                                        indent = paraIndent
                                    }

                                    val span = CharBulletSpan(text, indent,
                                        color, paraStyle,emptyCharacter,
                                        paraPosition, textBody.parasList,
                                        true, ShapeApiImpl.SlideType.EDITOR
                                    )
                                    span.bulletSize = fontSize
                                    if (font != null) {
                                        span.typeface = font
                                    }
                                    editable.setSpan(span, start, end, Spannable.SPAN_PARAGRAPH)


                                }
                                else ->{

                                }

                            }
                        }


                    }

                }
            }

        }
    }

    /**
     * Sets the margins for a [ShapeEditText] based on its associated text body properties.
     *
     * @param textBody The [TextBody] containing margin information.
     * @param editText The [ShapeEditText] where the margins will be applied.
     *
     * This function extracts consolidated margin values from the text body and sets them as layout margins
     * for the provided [ShapeEditText] view.
     */
    private fun setMargins(textBody: TextBody, editText: ShapeEditText) {
        // Margin
        val layoutParams =
            editText.layoutParams as RelativeLayout.LayoutParams
        // Reads pathInfo through getConsolidatedMargin, so this shape's geometry must already be
        // generated.
        val consolidatedMargin = getConsolidatedMargin(textBody)
         // A negative top or bottom, which the MIDDLE and TOP arithmetic can produce, is clamped
         // to 0. Left and right are only truncated to whole pixels.
         val topMargin = if (consolidatedMargin.top < 0) {
            0
        } else {
            consolidatedMargin.top.toInt()
        }
        val bottomMargin = if (consolidatedMargin.bottom < 0){
            0
        } else {
            consolidatedMargin.bottom.toInt()
        }
        layoutParams.setMargins(
            consolidatedMargin.left.toInt(),
            topMargin,
            consolidatedMargin.right.toInt(),
            bottomMargin
        )
        // Reassigning the params makes the view lay out again with the new margins.
        editText.setLayoutParams(layoutParams)

        // Margin Ends
    }

    /**
     * Applies paragraph-level styles such as alignment, indentation, spacing, and list styles to a specific text range.
     */
    private fun setParaProps(
        textBody: TextBody,
        paraStyle: ParaStyle,
        editable: Editable,
        start: Int,
        end: Int,
        position: Int,
        paraScale: Float,
        paraCount: Int
    ) {
        // An empty range returns before any span is set, so zero-length paragraphs get no
        // alignment, indent, direction, spacing or bullet.
        if (start == end) {
            return
        } else {
            setHalign(paraStyle, start, end, editable) //HALIGN

            setIndent(paraStyle, start, end, editable) //INDENT
            setDir(paraStyle, start, end, editable) //DIR

            //Spacing
            setSpacing(paraStyle, start, end, editable, textBody, position, paraScale, paraCount)

            // paraScale is the render scale factor. It also scales the bullet size and absolute or
            // percentage line spacing.
            setListStyle(paraStyle, start, end, editable, textBody, position, paraScale)
        }
    }

    /**
     * Regenerates the shared pathInfo for the shape at its transform size times textBoxWidth,
     * which acts as a multiplier here. Width and height are swapped when the text is rotated.
     * Throws RuntimeException if no path info is produced.
     */
    private fun setPathInfo(shape: Shape, textBoxWidth: Float) {
        val shapeProps =
            shape.props
        val shapeGeometry = shapeProps.geom

        val geometryType = shapeGeometry.type
        val transformDim = shapeProps.transform.dim
        if (geometryType == ShapeGeometryType.PRESET) {
            val preset = shapeProps.geom.preset
            val presetType = preset.type
            var modifiersList = ArrayList(preset.modifiersList)
            // A preset without modifiers takes those of the default preset from
            // PresetShapeCreator. A preset type missing from that map throws NullPointerException
            // on the !!.
            if (modifiersList.size == 0) {
                val presetShape = PresetShapeCreator.getPresetShapesMap()[presetType.toString()]
                modifiersList = ArrayList(presetShape!!.modifiersList)
            }
            // Example: dimensions 100×50 with textBoxWidth 2 → a path for 200×100 at the origin
            // without rotation, or 100×200 with rotation.
            pathInfo = if (TextBodyUtils.getTextRotation(shape) == 0f) {
                PathGenerator.getPathInfo(
                    presetType,
                    0f,
                    0f,
                    transformDim.width * textBoxWidth,
                    transformDim.height * textBoxWidth,
                    modifiersList,
                    0
                )
            } else {
                PathGenerator.getPathInfo(
                    presetType,
                    0f,
                    0f,
                    transformDim.height * textBoxWidth,
                    transformDim.width * textBoxWidth,
                    modifiersList,
                    0
                )
            }
        } else {

            val customGeom = shapeProps.geom.custom

            pathInfo =
                if (TextBodyUtils.getTextRotation(shape) == 0f) {
                    ShapeUtil.getPathInfo(
                        customGeom, transformDim.width * textBoxWidth,
                        transformDim.height * textBoxWidth
                    )
                } else {
                    ShapeUtil.getPathInfo(
                        customGeom, transformDim.height * textBoxWidth,
                        transformDim.width * textBoxWidth
                    )
                }
        }

        if (pathInfo == null) throw RuntimeException("Path Info Not Generated.. Check with setPathInfo(int touchModifier)")

    }

    /**
     * Applies consolidated font, size, color, and decoration properties to a specific text range.
     */
    private fun setPortionProps(
        textBody: TextBody,
        portionProps: PortionProps,
        editText: Editable,
        start: Int,
        end: Int,
        scaleFactor: Float
    ) {
        // Zero-length ranges use INCLUSIVE_INCLUSIVE, so the span still covers text later inserted
        // at that point. Other ranges use EXCLUSIVE_INCLUSIVE: text typed at a portion's end takes
        // its style, while text typed at its start does not.
        val flag = if (start == end) Spannable.SPAN_INCLUSIVE_INCLUSIVE else Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        // Each setter checks its own field and adds nothing when that field is unset.
        setFont(portionProps, start, end, editText, flag)
        setSize(portionProps, start, end, editText, flag, textBody, scaleFactor)
        setFill(portionProps, start, end, editText, flag)
        setItalic(portionProps, start, end, editText, flag)
        setUnderLine(portionProps, start, end, editText, flag)
        setStrike(portionProps, start, end, editText, flag)
        setBaseLine(portionProps, start, end, editText, flag)

        setFontWeight(portionProps, start, end, editText, flag)

    }

    /**
     * Applies the font size, scaled by the scale factor and the autofit font scale.
     */
    private fun setSize(
        portionProps: PortionProps,
        start: Int,
        end: Int,
        editable: Editable,
        flag: Int,
        textBody: TextBody,
        scaleFactor: Float
    ) {
        //SIZE
        if (ProtoMigrationUtil.hasSize(portionProps)){
            // Example: size 18, scale 1, no autofit → 18 × 1.33 = 23.94 → 23 px. With NORMAL
            // autofit and fontScale 0.9 → 21.546 → 21.
            val fontHint = portionProps.size
            val fontScaleFactor = if (textBody.props.autoFit.hasType() && textBody.props.autoFit.type == AutoFitType.NORMAL &&
                textBody.props.autoFit.hasNormal() && textBody.props.autoFit.normal.hasFontScale()) textBody.props.autoFit.normal.fontScale else 1f
            val size = (scaleFactor * 1.33f * fontScaleFactor * fontHint).toInt()
            // AbsoluteSizeSpan(int) is in pixels. setSpacing reads these values back to find the
            // largest size in a paragraph.
            val fontProp = AbsoluteSizeSpan(size)
            editable.setSpan(fontProp, start, end, flag)

        }


    }

    /**
     * Applies spacing (before, after, and line spacing) for a given paragraph.
     */
    private fun setSpacing(
        paraStyle: ParaStyle,
        start: Int,
        end: Int,
        editable: Editable,
        textBody: TextBody,
        paraPosition: Int,
        paraScale: Float,
        paraCount: Int
    ) {

        // Runs only when the paragraph has spacing. Otherwise no CustomLineSpaceSpan2 is set for
        // the paragraph.
        if (ProtoMigrationUtil.hasSpacing(paraStyle)){
            // Defaults are no space before or after and a line percentage of 1.
            var before: LineSpaceType = LineSpaceType.Absolute(0f)
            var after: LineSpaceType = LineSpaceType.Absolute(0f)
            var absolute = 0f
            var line: LineSpaceType =
                LineSpaceType.Percentage(
                    1f
                )
            var lineScale = 1f
            if (ProtoMigrationUtil.hasLine(paraStyle)) {
                if (ProtoMigrationUtil.hasType(paraStyle, paraStyle.spacing.line)) {
                    // Line spacing is scaled by the autofit lineSpaceScale only for NORMAL autofit
                    // with that value set. Otherwise lineScale stays 1.
                    when (textBody.props.autoFit.type) {
                        AutoFitType.NORMAL -> {
                            if (textBody.props.autoFit.hasNormal() && textBody.props.autoFit.normal.hasLineSpaceScale()) {
                                lineScale = textBody.props.autoFit.normal.lineSpaceScale
                            }
                        }

                        else -> {

                        }
                    }

                    when (paraStyle.spacing.line.type) {
                        Spacing.SpacingValue.SpacingValueType.ABSOLUTE -> {
                            // Example: absolute 20, lineScale 0.9, paraScale 2 → 36.
                            absolute = paraStyle.spacing.line.absolute
                            line =
                                LineSpaceType.Absolute(
                                    absolute * lineScale * paraScale
                                )
                        }

                        // AUTO keeps the default percentage of 1.
                        Spacing.SpacingValue.SpacingValueType.AUTO -> {
                        }

                        Spacing.SpacingValue.SpacingValueType.PERCENT -> {
                            val percentageHint = paraStyle.spacing.line.percent
                            line =
                                LineSpaceType.Percentage(
                                    percentageHint * lineScale * paraScale
                                )
                        }

                        else -> {}
                    }
                }
            }

            //SpacingBefore
            if (paraPosition != 0) {
                // Space before is ignored for the first paragraph, and space after for the last.
                // Neither is scaled by lineScale or paraScale.
                if (ProtoMigrationUtil.hasBefore(paraStyle)) {
                    if (paraStyle.spacing.before.hasType()) {
                        when (paraStyle.spacing.before.type) {
                            Spacing.SpacingValue.SpacingValueType.ABSOLUTE -> {
                                val absolute = paraStyle.spacing.before.absolute
                                before = LineSpaceType.Absolute(absolute)
                            }

                            Spacing.SpacingValue.SpacingValueType.AUTO -> {
                            }

                            Spacing.SpacingValue.SpacingValueType.PERCENT -> {
                                val percentageHint = paraStyle.spacing.before.percent
                                before = LineSpaceType.Percentage(percentageHint)
                            }
                            else -> {}
                        }
                    }
                }
            }

            //SpacingAfter
            if (paraPosition != paraCount - 1) {
                if (ProtoMigrationUtil.hasAfter(paraStyle)) {
                    if (paraStyle.spacing.after.hasType()) {
                        when (paraStyle.spacing.after.type) {
                            Spacing.SpacingValue.SpacingValueType.ABSOLUTE -> {
                                val absolute = paraStyle.spacing.after.absolute
                                after = LineSpaceType.Absolute(absolute)
                            }

                            Spacing.SpacingValue.SpacingValueType.AUTO -> {
                            }

                            Spacing.SpacingValue.SpacingValueType.PERCENT -> {
                                val percentageHint = paraStyle.spacing.after.percent
                                after = LineSpaceType.Percentage(percentageHint)
                            }
                            else -> {}
                        }
                    }
                }
            }

            // Largest font size in the range
            var fontSize = 0
            // getSpans returns the size spans overlapping the range, and the largest wins; with
            // none, the value stays 0. This is why portion spans must be set before paragraph
            // spans.
            for (sp in editable.getSpans(
                start, end,
                AbsoluteSizeSpan::class.java
            )) {
                if (sp.size > fontSize) {
                    fontSize = sp.size
                }
            }

            // Covers the whole paragraph range, including its trailing break.
            editable.setSpan(
                CustomLineSpaceSpan2(fontSize, line, before, after),
                start,
                (end),
                Spannable.SPAN_PARAGRAPH
            )


        }


    }



    /**
     * Applies strikethrough styling if the portion is marked for strikethrough.
     */
    private fun setStrike(portionProps: PortionProps, start: Int, end: Int, editable: Editable, flag: Int) {
        // Only SINGLE adds a StrikethroughSpan. Any other line type adds nothing.
        if (ProtoMigrationUtil.hasStrike(portionProps)){
            when(portionProps.strike){
                LineType.SINGLE ->{
                    editable.setSpan(
                        StrikethroughSpan(),
                        start,
                        end,
                        flag
                    )

                }
                else -> {

                }
            }
        }
    }

    /**
     * Sets a pattern text fill from the text box text style, if one is defined.
     */
    private fun setTextStyle(textBoxProperty: TextBoxProps, editable: Editable) {
        //TextBoxStyle
        if (ProtoMigrationUtil.hasTextboxProps(textBoxProperty)){
            val textBoxProp = textBoxProperty.textStyle
            if (ProtoMigrationUtil.hasProps(textBoxProp) && ProtoMigrationUtil.hasFill(textBoxProp.props)){

                val portionStyleFill = textBoxProperty.textStyle.props.fill
                // Only a pattern fill from the text box text style is applied. Other fill types
                // add nothing.
                if (portionStyleFill.type == FillType.PATTERN){

                    val paint = PaintUtil.getPatternPaints(
                        portionStyleFill.pattern,
                        Matrix(),
                        null, null
                    )

                    // Only the first paint returned by PaintUtil.getPatternPaints is used, built
                    // with an identity Matrix.
                    if (paint.size > 0) {
                        val patternSpan = PatternFillSpan(paint[0])
                        // Spans the whole current text, inclusive at both ends, so text inserted
                        // anywhere in it also gets the pattern.
                        editable.setSpan(patternSpan, 0, editable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }

            }


        }
    }

    /**
     * Configures [ShapeEditText] appearance and behavior based on text body properties.
     */
    private fun setTextbodyProps(
        textBody: TextBody,
        editable: Editable,
        editText: ShapeEditText
    ) {
        val textBodyProps = textBody.props
        // setMargins depends on pathInfo, so the caller must have generated this shape's geometry.
        setMargins(textBody, editText) //TextBodyMargin
        setValign(textBodyProps, editText)
        setTextStyle(textBodyProps, editable)
    }

    /**
     * Sets text body properties specific to charts and comments rendering.
     */
    private fun setTextbodyPropsForChartAndComments(
        textBody: TextBody,
        editText: ShapeEditText,
        scaleFactor: Float?
    ) {
        val textBodyProps = textBody.props
        // Unset insets take the defaults, and each side is multiplied by scaleFactor and
        // truncated. Example: the default left 9.6 at scale 2 → 19.
        val margin = getMargin(textBodyProps.inset)
        val layoutParams =
            editText.layoutParams as RelativeLayout.LayoutParams
        // scaleFactor!! throws if a null is passed. The one caller in this object passes a
        // non-null Float.
        layoutParams.setMargins(
            (scaleFactor!! * margin.left).toInt(),
            (scaleFactor * margin.top).toInt(),
            (scaleFactor * margin.right).toInt(),
            (scaleFactor * margin.bottom).toInt()
        )

        editText.layoutParams = layoutParams

        // Without a valign, gravity is left unchanged. Unlike getVerticalAlignType, no MIDDLE
        // default is applied here.
        if (ProtoMigrationUtil.hasVAlign(textBodyProps)){
            when(textBodyProps.valign){
                VerticalAlignType.TOP -> {
                    editText.gravity = Gravity.TOP
                }
                VerticalAlignType.MIDDLE -> {
                    editText.gravity = Gravity.CENTER_VERTICAL
                }
                VerticalAlignType.BOTTOM -> {
                    editText.gravity = Gravity.BOTTOM
                }
                else -> {
                    // UNRECOGNIZED and any other value fall back to TOP.
                    editText.gravity = Gravity.TOP

                }
            }

        }


    }

    /**
     * Applies underline formatting if the portion is marked for underline.
     */
    private fun setUnderLine(portionProps: PortionProps,start: Int, end: Int, editable: Editable, flag: Int) {
        // NONE and any type other than SINGLE add nothing.
        if (ProtoMigrationUtil.hasUnderline(portionProps)){
            val portionProp = portionProps.underline
            when(portionProp){
                LineType.NONE ->{

                }
                LineType.SINGLE -> {
                    editable.setSpan(
                        UnderlineSpan(),
                        start,
                        end,
                        flag
                    )

                }

                else -> {

                }
            }

        }
    }

    /**
     * Sets the vertical alignment (top, middle, bottom) of the text within [ShapeEditText].
     */
    private fun setValign(textBoxProperty: TextBoxProps, editText: ShapeEditText) {
        // Same mapping as the chart path. Without a valign, the view's gravity is not changed.
        if (ProtoMigrationUtil.hasVAlign(textBoxProperty)){
            when(textBoxProperty.valign){

                VerticalAlignType.TOP -> {
                    editText.gravity = Gravity.TOP
                }
                VerticalAlignType.MIDDLE -> {
                    editText.gravity = Gravity.CENTER_VERTICAL
                }
                VerticalAlignType.BOTTOM -> {
                    editText.gravity = Gravity.BOTTOM
                }
                else -> {
                    editText.gravity = Gravity.TOP

                }
            }

        }

    }



    /**
     * Parses an unprefixed hexadecimal string by repeating decimal = 16 × decimal + digit.
     * Example: "1f" → "1F" → 1 × 16 + 15 = 31. A character outside 0–9 and A–F adds indexOf's −1
     * as its digit, and values beyond the Int range wrap.
     */
    fun getDecimal(hex: String): Int {
        var hex = hex
        hex = hex.uppercase(Locale.getDefault())
        var decimal = 0
        for (i in 0 until hex.length) {
            val c = hex[i]
            val digit = "0123456789ABCDEF".indexOf(c)
            decimal = 16 * decimal + digit
        }
        return decimal
    }

    /**
     * Singleton result holder. hasLineWrap writes these fields and returns this same object each
     * time, so a caller keeping it sees the values of the next call.
     */
    object LineChange {
        var hasLineWrap: Boolean = false
        var oldLineCount: Int = 0
        var newLineCount: Int = 0

    }

    /**
     * Pair compares by value, so any pair with equal floats matches, and −1 means absent. The
     * scaleList parameter shadows the field.
     */
    fun getIndexOf(scaleList: ArrayList<Pair<Float, Float>>, scale: Pair<Float, Float>):Int{
        return scaleList.indexOf(scale)
    }


    /**
     * Returns a Margin proto with default values if not set
     */
    fun getMargin(margin: Margin): Margin {
        // Example: an inset with only left 5 set → left 5, right 9.6, top 4.8, bottom 4.8.
        val marginBuilder = Margin.newBuilder()
        marginBuilder.left = if (margin.hasLeft()) margin.left else 9.6f
        marginBuilder.right = if (margin.hasRight()) margin.right else 9.6f
        marginBuilder.top = if (margin.hasTop()) margin.top else 4.8f
        marginBuilder.bottom = if (margin.hasBottom()) margin.bottom else 4.8f

        return marginBuilder.build()

    }

    /**
     * Generates and returns the path info of the shape
     */
    fun getPathInfo(shape: Shape, textBoxWidth: Float): PathInfo? {
        // The returned object stays as it is, but the field is replaced the next time any method
        // generates path info.
        setPathInfo(shape,textBoxWidth)
        return pathInfo
    }

    /**
     * Return fixed scales as Pair
     */
    fun getScaleList(): ArrayList<Pair<Float, Float>>{
        // Clears and refills the shared list, discarding anything a caller added. There are 13
        // pairs of (lineSpaceScale, fontScale) as getScalePair applies them. Line scale goes 1 →
        // 0.9 → 0.8; after the third pair, font scale falls by 0.075 per step down to 0.25.
        scaleList.clear()
        scaleList.add(Pair(1f,1f))
        scaleList.add(Pair(0.9f,1.0f))
        scaleList.add(Pair(0.9f,0.925f))
        scaleList.add(Pair(0.8f,0.925f))
        scaleList.add(Pair(0.8f,0.85f))
        scaleList.add(Pair(0.8f,0.775f))
        scaleList.add(Pair(0.8f,0.7f))
        scaleList.add(Pair(0.8f,0.625f))
        scaleList.add(Pair(0.8f,0.55f))
        scaleList.add(Pair(0.8f,0.475f))
        scaleList.add(Pair(0.8f,0.4f))
        scaleList.add(Pair(0.8f,0.325f))
        scaleList.add(Pair(0.8f,0.25f))
        return scaleList
    }

    /**
     * Returns the first pair, from index i on, at which the shape's measured text height is no
     * more than textBoxWidth, which is compared with a height here. Past the end of the list, the
     * last pair is returned without measuring. Example: heights 130, 112 and 98 against 100 for
     * pairs 0–2 → pair 2, (0.9, 0.925). Recursion depth is at most the list size.
     */
    fun getScalePair(textBoxWidth: Float,
                     mergedShape: ShapeObject,
                     i: Int,
                     scaleList: ArrayList<Pair<Float, Float>>,
                     context: Context
    ): Pair<Float, Float> {

        return if (i < scaleList.size) {
            val modifiedShape = mergedShape.toBuilder()
            // Clearing first drops any earlier autofit, including the values from the previous
            // attempt, which is the shape passed on in the recursion.
            modifiedShape.shapeBuilder.textBodyBuilder.propsBuilder.clearAutoFit()
            modifiedShape.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.type =
                AutoFitType.NORMAL
            // first becomes the autofit lineSpaceScale, read by setSpacing, and second becomes the
            // fontScale, read by setSize and setListStyle.
            modifiedShape.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.normalBuilder.lineSpaceScale =
                scaleList[i].first
            modifiedShape.shapeBuilder.textBodyBuilder.propsBuilder.autoFitBuilder.normalBuilder.fontScale =
                scaleList[i].second

            val modifiedShapeBuild = modifiedShape.build()

            // Measures with multiplier 1, so the shape is laid out at its own transform size.
            val pointF = getTextBodyHeight(context, modifiedShapeBuild, 1f)
            if (pointF.y > textBoxWidth) {
                getScalePair(textBoxWidth, modifiedShapeBuild, i + 1, scaleList, context)
            } else {
                scaleList[i]
            }
        } else {
            scaleList[scaleList.size - 1]
        }
    }

    /**
     * Returns the text box of the shape geometry and stores its path info
     */
    fun getTextBox(shapeProps: Properties, textBoxWidth: Float): RectF {

        val shapeGeometry = shapeProps.geom

        // Also replaces the shared pathInfo, which later margin calculations read. The path is
        // placed at the transform position.
        if (shapeGeometry.type == ShapeGeometryType.PRESET) {
            val preset = shapeProps.geom.preset
            val presetType = preset.type
            var modifiersList = ArrayList(preset.modifiersList)
            if (modifiersList.size == 0) {
                val presetShape = PresetShapeCreator.getPresetShapesMap()[presetType.toString()]
                // Unlike setPathInfo, a preset missing from the map keeps its empty modifier list
                // instead of throwing.
                if(presetShape!=null) modifiersList = ArrayList(presetShape.modifiersList)
            }
            // textBoxWidth only chooses the argument order. With 0, width then height are passed;
            // any other value passes the height in the width slot and the width in the height
            // slot.
            pathInfo = if(textBoxWidth==0f){
                PathGenerator.getPathInfo(presetType, shapeProps.transform.pos.left,
                    shapeProps.transform.pos.top,  PropertiesWidthUtil.getWidth2(shapeProps),
                    PropertiesHeightUtil.getHeight2(shapeProps), modifiersList, 0)
            } else {
                PathGenerator.getPathInfo(presetType, shapeProps.transform.pos.left, shapeProps.transform.pos.top,
                    PropertiesHeightUtil.getHeight2(shapeProps), PropertiesWidthUtil.getWidth2(shapeProps), modifiersList, 0)

            }
            return pathInfo!!.textBox

        } else {

            val customGeom =
                shapeProps.geom.custom

            // For custom geometry, 0 uses getWidth2 and dim.height; any other value uses
            // getHeight2 and dim.width.
            pathInfo = if(textBoxWidth==0f){
                ShapeUtil.getPathInfo(customGeom, PropertiesWidthUtil.getWidth2(shapeProps),
                    shapeProps.transform.dim.height)
            }else{
                ShapeUtil.getPathInfo(customGeom, PropertiesHeightUtil.getHeight2(shapeProps),
                    shapeProps.transform.dim.width)
            }
            return pathInfo!!.textBox

        }

    }

    /**
     * Renders the old and the new shape and measures each at its own text box width minus its
     * scaled left and right insets. It reports in the shared LineChange object whether their line
     * counts differ.
     */
    fun hasLineWrap(oldShape: ShapeObject, newShape: ShapeObject, context: Context?, textBoxWidth: Float): LineChange {


        // theShape is the LineChange singleton, not a shape.
        val theShape = LineChange
        val measuredMargin1 = getMargin(oldShape.shape.textBody.props.inset)
        // Each inset is multiplied by textBoxWidth, and verticalMargin1 holds left + right.
        // Example: default insets with textBoxWidth 2 → 38.4.
        val horizontalMargin1 = measuredMargin1.left * textBoxWidth
        val verticalMargin1 = (measuredMargin1.right) * textBoxWidth + horizontalMargin1
        val measuredMargin2 = getMargin(newShape.shape.textBody.props.inset)
        val horizontalMargin2 = measuredMargin2.left * textBoxWidth
        val verticalMargin2 = (measuredMargin2.right) * textBoxWidth + horizontalMargin2

        // Each getEditText call regenerates pathInfo, and so does each getPathInfo call below.
        // After this method, pathInfo belongs to the new shape.
        val shape1EditText = getEditText(context, oldShape, textBoxWidth)
        val shape2EditText = getEditText(context, newShape, textBoxWidth)
        // A height spec of 0 equals UNSPECIFIED with size 0, so the height is unbounded and only
        // the width limit decides wrapping.
        shape1EditText.measure(
            View.MeasureSpec.makeMeasureSpec(
                (getPathInfo(oldShape.shape, textBoxWidth)!!.textBox.width() - verticalMargin1).toInt(),
                View.MeasureSpec.AT_MOST
            ), 0
        )
        shape2EditText.measure(
            View.MeasureSpec.makeMeasureSpec(
                (getPathInfo(newShape.shape, textBoxWidth)!!.textBox.width() - verticalMargin2).toInt(),
                View.MeasureSpec.AT_MOST
            ), 0
        )

        // The line counts are taken from the layouts built by the measure calls above.
        theShape.oldLineCount = shape1EditText.layout.lineCount
        theShape.newLineCount = shape2EditText.layout.lineCount
        // Only the number of lines is compared. A change in wrapping that keeps the count the same
        // reports false.
        theShape.hasLineWrap = theShape.oldLineCount != theShape.newLineCount
        return theShape
    }


}
