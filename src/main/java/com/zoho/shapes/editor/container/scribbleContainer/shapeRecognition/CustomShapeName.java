package com.zoho.shapes.editor.container.scribbleContainer.shapeRecognition;

import annotations.NonNull;

import enums.AttendeeObjectLimit;
import enums.AudioSourceType;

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
     * Entries follow declaration order. Inserting a constant shifts the ordinal of every later
     * constant and of anything stored by ordinal.
     */
    private static final AttendeeObjectLimit $ENTRIES = AudioSourceType.entriesOf(values());

    @NonNull
    public static AttendeeObjectLimit<CustomShapeName> getEntries() {
        return $ENTRIES;
    }
}
