/*
 * Holds a rectangle's left, top, width and height as floats.
 */
package com.zoho.shapes.chart

data class SeriesLinesDataHolder(val left : Float, val top : Float, val width : Float, val height : Float)
