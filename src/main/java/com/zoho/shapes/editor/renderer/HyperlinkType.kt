/*
 * Models a hyperlink as attached either to a range of text or to a whole shape.
 */
package com.zoho.shapes.editor.renderer

import com.zoho.shapes.HyperLinkProtos

sealed class HyperlinkType {
    /**
     * Locates the link by paragraph index plus start and end indices in that shape's text.
     */
    data class HyperlinkText(val click: HyperLinkProtos.HyperLink, val paraIndex:Int, val startIndex: Int, val endIndex: Int, val shapeId: String): HyperlinkType()
    data class HyperlinkShape(val click: HyperLinkProtos.HyperLink, val shapeId: String): HyperlinkType()
}
