/*
 * Enumerates fourteen named shape kinds and exposes them through a cached EnumEntries list.
 */
package com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Indicates custom shapes */
public enum CustomShapeName {
    ARC,
    ARROW,
    LINE,
    RECT,
    OVAL,
    ISOSCELES_TRIANGLE,
    SEMI_CIRCLE,
    PARALLELOGRAM,
    PENTAGON,
    HEXAGON,
    RHOMBUS,
    CLOUD,
    HEART,
    FIVE_POINT_STAR;

    /**
     * Wraps values() once, in declaration order: ARC is index 0 and FIVE_POINT_STAR is index 13.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<CustomShapeName> getEntries() {
        return $ENTRIES;
    }
}
