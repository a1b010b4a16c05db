/*
 * Reads text and text-direction data out of shape and text-body protobuf messages. The rotation
 * lookups all end in the text-body overload, which returns the rotate value only for vertical
 * writing mode. The group overload either walks the group's children in order or resolves one
 * nested object by index path or shape id. The string helpers turn portions into text, with
 * line-break portions becoming newlines; convertToString, getTextLength and hasText share getText,
 * so they treat portions alike. Nothing is stored between calls.
 */
package com.zoho.shapes.util

import com.zoho.shapes.ParaStyleProtos
import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.ShapeProtos
import com.zoho.shapes.TextBodyProtos
import com.zoho.shapes.TextBoxPropsProtos

/**
 * A utility class to handle the text body.
 */
object TextBodyUtils {

    /**
     * Returns 0 when the shape has no text body; otherwise the text-body overload decides.
     */
    @JvmStatic
    fun getTextRotation(shape: ShapeProtos.Shape): Float {
        if (shape.hasTextBody()) {
            val textRotation = getTextRotation(shape.textBody)
            return textRotation
        }
        return 0F
    }

    /**
     * With both lists empty, the children are scanned in order. The first direct SHAPE child ends
     * the scan, even when its rotation is 0, and so does the first nested group that yields
     * non-null; other types are skipped, and null means nothing was found. For example, children
     * [empty group, vertical shape rotated 90] give null and then 90. Otherwise the index path
     * wins over the id list, and only the first id is used.
     */
    @JvmStatic
    fun getTextRotation(
        groupShape: ShapeObjectProtos.ShapeObject.GroupShape,
        innerIndexList: List<Int> = emptyList(),
        innerShapeIdList: List<String> = emptyList()
    ): Float? {
        if (innerIndexList.isEmpty() && innerShapeIdList.isEmpty()) {
            groupShape.shapesList.forEach { shapeObject ->
                when (shapeObject.type) {
                    ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE -> {
                        getTextRotation(shapeObject.groupshape)?.let {
                            return it
                        }
                    }

                    ShapeNodeTypeProtos.ShapeNodeType.SHAPE -> {
                        return getTextRotation(shapeObject.shape)
                    }

                    else -> {

                    }
                }
            }
            return null
        } else {
            // The group is wrapped as a GROUPSHAPE object so that the lookup starts from the group
            // itself.
            val innerShape = if (innerIndexList.isNotEmpty()) {
                ShapeObjectUtil.getInnerShapeObject(
                    innerIndexList,
                    ShapeObjectProtos.ShapeObject.newBuilder().apply {
                        type = ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
                        groupshape = groupShape
                    }.build()
                )
            } else {
                ShapeObjectUtil.getInnerShapeObject(ShapeObjectProtos.ShapeObject.newBuilder().apply {
                    type = ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
                    groupshape = groupShape
                }.build(), innerShapeIdList.first())
            }
            // A resolved object that is not a plain shape gives 0 here, not null as in the
            // scanning branch.
            return if (innerShape.type == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                getTextRotation(innerShape.shape)
            } else
                0F
        }
    }

    @JvmStatic
    fun getTextRotation(textBody: TextBodyProtos.TextBody): Float {
        // All four checks must pass; for example, horizontal mode with rotate 90 gives 0.
        if (textBody.hasProps()
            && textBody.props.hasWritingMode()
            && textBody.props.writingMode == TextBoxPropsProtos.TextBoxProps.TextWritingMode.VERTICAL
            && textBody.props.hasRotate()
        ) {
            return textBody.props.rotate
        }
        return 0F
    }

    /**
     * Paragraphs are joined with a newline between them but none after the last. For example,
     * paragraphs "ab" and "c" give "ab\nc", and no paragraphs give "".
     */
    fun convertToString(textBody: TextBodyProtos.TextBody): String {
        val sb = StringBuilder()
        for (i in 0 until textBody.parasCount) {
            textBody.parasList[i].portionsList.forEach {
                sb.append(
                    getText(it)
                )
            }
            if (i != textBody.parasCount - 1) {
                sb.append("\n")
            }
        }
        return sb.toString()
    }

    fun getParaText(paragraph: ParagraphProtos.Paragraph): String {
        val sb = StringBuilder()
        if (paragraph.portionsCount == 0) return ""
        // Unlike getText, a non-line-break portion appends t directly, with no hasT check.
        paragraph.portionsList.forEach {
            if (it.hasType() && it.type == PortionProtos.Portion.PortionType.LINEBREAK) {
                sb.append("\n")
            } else {
                sb.append(it.t)
            }
        }
        return sb.toString()
    }

    fun getText(portion: PortionProtos.Portion): String {
        // A line-break portion yields "\n" even if it also carries t, and a portion without t
        // yields "".
        return if (portion.hasType() && portion.type == PortionProtos.Portion.PortionType.LINEBREAK) {
            "\n"
        } else if (portion.hasT() && portion.t.isNotEmpty()) {
            portion.t
        } else {
            ""
        }
    }

    fun getTextBodyWithoutChk(textBody: TextBodyProtos.TextBody): TextBodyProtos.TextBody {
        // The edits go to a builder copy, so the message passed in keeps its chk values.
        val resultBuilder = textBody.toBuilder()
        resultBuilder.parasBuilderList.forEach { paragraph ->
            paragraph.portionsBuilderList.forEach { portion ->
                if (portion.hasProps() && portion.props.hasChk()) {
                    portion.propsBuilder.clearChk()
                }
            }
        }
        return resultBuilder.build()
    }

    fun getTextLength(textBody: TextBodyProtos.TextBody): Int {
        // Line-break portions count as 1 each, but no newline is counted between paragraphs. For
        // paragraphs "ab" and "c" this gives 3, while convertToString gives a length of 4.
        return textBody.parasList.sumOf { paragraph ->
            paragraph.portionsList.sumOf { portion ->
                getText(portion).length
            }
        }
    }

    fun hasBullet(paraStyle: ParaStyleProtos.ParaStyle): Boolean {
        // True only when a list style exists, a bullet is set and its type is not NONE.
        return ProtoMigrationUtil.hasListStyle(paraStyle) && paraStyle.listStyle.hasBullet()
                && paraStyle.listStyle.bullet.type != ParaStyleProtos.ParaStyle.ListStyle.BulletData.BulletType.NONE
    }

    fun hasText(body: TextBodyProtos.TextBody?): Boolean {
        // A null body or one with no paragraphs gives false.
        return body?.let {
            if (it.parasCount > 0) {
                it.parasList.forEach { para ->
                    if (para.portionsCount > 0) {
                        para.portionsList.forEach { portion ->
                            if (portion.hasT() && getText(portion).isNotEmpty()) {
                                return true
                            }
                        }
                    } else {
                        // A paragraph with no portions is skipped and the scan goes on to the
                        // later paragraphs.
                        return@forEach
                    }
                }
                // No portion in any paragraph had text.
                false
            } else {
                false
            }
        } ?: false
    }

}
