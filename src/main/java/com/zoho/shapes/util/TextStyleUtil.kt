package com.zoho.shapes.util

import com.zoho.shapes.ParaStyleProtos
import com.zoho.shapes.ParagraphProtos
import com.zoho.shapes.PortionPropsProtos
import com.zoho.shapes.PortionProtos
import com.zoho.shapes.TextBodyProtos

/**
 * The text styles a portion and a paragraph are drawn with: a portion's own properties over its
 * paragraph's default portion properties (the paragraph style's defPrProps).
 */
object TextStyleUtil {

    @JvmStatic
    fun getConsolidatedPortionProps(
        portion: PortionProtos.Portion,
        textBody: TextBodyProtos.TextBody,
        paraIndex: Int
    ): PortionPropsProtos.PortionProps {
        val builder = if (paraIndex < textBody.parasCount) {
            textBody.getParas(paraIndex).style.defPrProps.toBuilder()
        } else {
            PortionPropsProtos.PortionProps.newBuilder()
        }
        return builder.mergeFrom(portion.props).build()
    }

    @JvmStatic
    fun getConsolidatedParaStyle(
        paragraph: ParagraphProtos.Paragraph.Builder,
        textBody: TextBodyProtos.TextBody
    ): ParaStyleProtos.ParaStyle = paragraph.style
}
