/*
 * A spacing value that is either an absolute amount or a ratio applied to a font size.
 */
package com.zoho.shapes.view.data

sealed class LineSpaceType {
    data class Absolute(val value: Float) : LineSpaceType()
    data class Percentage(val value: Float) : LineSpaceType()
}
