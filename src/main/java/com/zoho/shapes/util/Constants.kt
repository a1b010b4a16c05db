/*
 * Holds shared keys, font-weight display names, script names and tags, and maps a weight name to
 * the Fields.PortionField.FontWeight enum. The weight names are mutable vars that getFieldForName
 * reads on each call, so reassigning one changes which input string selects that weight.
 */
package com.zoho.shapes.util

import Show.Fields

object Constants {
    @JvmStatic
    val bgShapeId = "_BG_Shape"

    var isSamsungFlavour=false;
    var THIN = "Thin"
    var EXTRA_LIGHT = "Extra Light"
    var LIGHT = "Light"
    var NORMAL = "Normal"
    var MEDIUM = "Medium"
    var SEMI_BOLD = "Semi Bold"
    var BOLD = "Bold"
    var BLACK = "Black"
    var HEAVY = "Heavy"
    const val UNSUPPORTED_SHAPES_RENDER_COUNT = "UNSUPPORTED_SHAPES_RENDER_COUNT"
    const val FONT_DOWNLOAD_EXCEPTION = "FONT_DOWNLOAD_EXCEPTION"
    const val UNRECOGNISED_SMART_ELEMENT = "UNRECOGNISED_SMART_ELEMENT"
    const val EXCEPTIONS = "EXCEPTIONS"
    const val STREAM_OBJECT = "STREAM_OBJECT"
    var WINGDINGS = "Wingdings"
    var BULLET167 = "167"
    var BULLET9642 = "9642"
    val TAMIL = "tamil"
    val DEVNAGRI = "devnagri"
    val TELUGU = "telugu"
    val MALAYALAM = "malayalam"
    val KANNADA = "kannada"
    val govCloud = "static.portal.example"

    val CHART_SERIES_LINE = "CHART_SERIES_LINE"
    val legendShapeObjects = "legendShapeObjects"
    val chartTitle = "chartTitle"

    val BG = "_bg"
    val LOADER_TAG = "loader"
    val CONTROLLER_TAG = "controller"
    @JvmStatic
    var staticCdnUrl = ""
    /**
     * Compares case-sensitively against the current values of the weight vars above, in the order
     * shown. "Semi Bold" yields DEMI_BOLD, and any unmatched string, such as "bold" in lower case,
     * falls back to NORMAL.
     */
    fun getFieldForName(fontWeight: String): Fields.PortionField.FontWeight {
        return if (fontWeight.equals(THIN)) {
            Fields.PortionField.FontWeight.THIN
        } else if (fontWeight.equals(EXTRA_LIGHT)) {
            Fields.PortionField.FontWeight.EXTRA_LIGHT
        } else if (fontWeight.equals(LIGHT)) {
            Fields.PortionField.FontWeight.LIGHT
        } else if (fontWeight.equals(NORMAL)) {
            Fields.PortionField.FontWeight.NORMAL
        } else if (fontWeight.equals(MEDIUM)) {
            Fields.PortionField.FontWeight.MEDIUM
        } else if (fontWeight.equals(SEMI_BOLD)) {
            Fields.PortionField.FontWeight.DEMI_BOLD
        } else if (fontWeight.equals(BOLD)) {
            Fields.PortionField.FontWeight.BOLD
        } else if (fontWeight.equals(HEAVY)) {
            Fields.PortionField.FontWeight.HEAVY
        } else if (fontWeight.equals(BLACK)) {
            Fields.PortionField.FontWeight.BLACK
        } else {
            Fields.PortionField.FontWeight.NORMAL
        }
    }

    /**
     * Appends the "_bg" suffix, so "img42" becomes "img42_bg"; no separator is added and the input
     * is not checked.
     */
    fun getBGResourceId(resourceId: String): String {
        return resourceId + BG
    }


    enum class TableEditActions {
        NONE,
        ROW,
        COLUMN,
        STATE_CHANGER,
        COLUMN_DELETE,
        ROW_DELETE,
        ADD_COLUMN_LEFT,
        ADD_COLUMN_RIGHT,
        ADD_ROW_ABOVE,
        ADD_ROW_BELOW
    }
}
