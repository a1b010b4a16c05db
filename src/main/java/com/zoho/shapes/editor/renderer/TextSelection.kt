/*
 * Start and end indices of a text selection, each defaulting to -1.
 */
package com.zoho.shapes.editor.renderer

data class TextSelection(val startIndex: Int = -1, val endIndex: Int = -1)
