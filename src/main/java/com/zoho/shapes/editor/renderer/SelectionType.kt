/*
 * Distinguishes a shape selection from a text cursor selection.
 */
package com.zoho.shapes.editor.renderer

sealed class SelectionType {

    object Shape : SelectionType()
    class Cursor : SelectionType()

    override fun equals(other: Any?): Boolean {
        /**
         * Equality goes by subtype hash code, so any two Cursor instances are equal even though
         * Cursor is a class rather than an object.
         */
        if (other is SelectionType && other.hashCode() == hashCode()) {
            return true
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return when (this) {
            is Shape -> 0
            is Cursor -> 1
            else -> super.hashCode()
        }
    }
}
