/*
 * Collects snap lines in four sorted maps: horizontal and vertical lines at shape edges ("corner")
 * and at shape centres. Each map keys a line by its coordinate on one axis and stores the span it
 * covers on the other; adding at an existing coordinate widens that span instead of adding a line.
 */
package com.zoho.shapes.editor

import java.util.TreeMap

class GridLines {

    val cornerHLines = GridLines.Line()
    val centerHLines = GridLines.Line()
    val cornerVLines = GridLines.Line()
    val centerVLines = GridLines.Line()

    class Line : TreeMap<Float, Pair<Float, Float>>() {

        // Stores the span [a, b] at k, widening an existing span to cover both
        fun add(k: Float, a: Float, b: Float) {
            if (!containsKey(k)) {
                put(k, Pair(a, b))
                return
            }
            val existingStart = getValue(k).first
            val existingEnd = getValue(k).second
            // e.g. span (10, 50) plus (30, 80) leaves (10, 80).
            put(k, Pair(if (existingStart > a) a else existingStart, if (existingEnd < b) b else existingEnd))

        }

    }

    /**
     * A rectangle (10, 20, 100, 40) gives corner H lines at 20 and 60, centre H at 40, corner V at
     * 10 and 110, centre V at 60.
     */
    internal fun add(x: Float, y: Float, w: Float, h: Float) {
        cornerHLines.add(y, x, x + w)
        centerHLines.add(y + h / 2, x, x + w)
        cornerHLines.add(y + h, x, x + w)
        cornerVLines.add(x, y, y + h)
        centerVLines.add(x + w / 2, y, y + h)
        cornerVLines.add(x + w, y, y + h)
    }

    /**
     * Adds zero-length centre lines halfway between the point and every existing corner line, then
     * the point itself as zero-length corner lines.
     */
    internal fun add(x: Float, y: Float) {

        for (e in cornerHLines.entries) {

            centerHLines.add((e.key + y) / 2, 0f, 0f)

        }

        for (e in cornerVLines.entries) {

            centerVLines.add((e.key + x) / 2, 0f, 0f)

        }

        cornerHLines.add(y, x, x)
        cornerVLines.add(x, y, y)
    }

    fun addAll(gridLines: GridLines) {
        for (e in gridLines.cornerHLines.entries) {
            cornerHLines.add(e.key, e.value.first, e.value.second)
        }
        for (e in gridLines.centerHLines.entries) {
            centerHLines.add(e.key, e.value.first, e.value.second)
        }

        for (e in gridLines.cornerVLines.entries) {
            cornerVLines.add(e.key, e.value.first, e.value.second)
        }
        for (e in gridLines.centerVLines.entries) {
            centerVLines.add(e.key, e.value.first, e.value.second)
        }
    }

    fun addHorizontalGuides(x: Float, y: Float, x2: Float) {
        cornerHLines.add(x, y, x2)
    }

    fun addVerticalGuides(x: Float, y: Float, x2: Float) {
        cornerVLines.add(x, y, x2)
    }

    fun clearAllLines() {

        cornerHLines.clear()
        centerHLines.clear()
        cornerVLines.clear()
        centerVLines.clear()
    }

}
